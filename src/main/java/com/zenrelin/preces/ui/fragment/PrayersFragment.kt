/*
 * Lists the distinct prayer categories in a RecyclerView and opens PrayerCategoryActivity for the
 * tapped category, passing its name under the CATEGORY extra.
 */
package com.zenrelin.preces.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import com.zenrelin.preces.R
import com.zenrelin.preces.ui.activity.PrayerCategoryActivity
import com.zenrelin.preces.ui.adapter.PrayerAdapter
import com.zenrelin.preces.utils.ConstantesUtil
import kotlinx.android.synthetic.main.fragment_prayers.*
import org.jetbrains.anko.internals.AnkoInternals

class PrayersFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_prayers, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        configureRecyclerView()
    }

    private fun configureRecyclerView() {
        recycleview_prayers.itemAnimator = DefaultItemAnimator()
        // The RecyclerView's own size does not change with the adapter's contents, so it can skip
        // a full layout pass when items change.
        recycleview_prayers.setHasFixedSize(true)
        // The categories are loaded from the DAO each time the view is set up. Their first-seen
        // order decides which color and icon each row gets in PrayerAdapter.
        recycleview_prayers.adapter = PrayerAdapter(prayerSet(true)) { name ->
            activity?.let {
                AnkoInternals.internalStartActivity(it, PrayerCategoryActivity::class.java,
                    arrayOf(ConstantesUtil.CATEGORY to name))
            }
        }
    }

}
