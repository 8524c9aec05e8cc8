/*
 * Displays one prayer, passed as a Prece parcelable under PRAYER. Its title goes in the toolbar,
 * its text in the body, and its category sets the theme.
 */
package com.zenrelin.preces.ui.activity

import android.os.Bundle
import android.view.MenuItem
import com.zenrelin.preces.R
import com.zenrelin.preces.model.Prece
import com.zenrelin.preces.utils.ConstantesUtil.PRAYER
import kotlinx.android.synthetic.main.activity_prayer.*

class PrayerActivity : BaseActivity()
{

    // Read lazily on first access in onCreate; a missing PRAYER extra makes the cast throw.
    private val mPrayer: Prece by lazy {
        intent.getParcelableExtra<Prece>(PRAYER) as Prece
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the category theme applies to the window and the
        // inflated layout. This line is also the first read of the intent extra.
        setTheme(mPrayer.categoria)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prayer)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        configureViews(mPrayer)

    }

    private fun configureViews(mPrayer: Prece?)
    {
        mPrayer?.let {
            tv_description_prayer.text = it.descricao
            toolbar_title_prayer.text = it.titulo
        }
    }

    // The up arrow finishes the activity, and super still handles the item.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home)
            finish()

        return super.onOptionsItemSelected(item)
    }
}
