/*
 * Turns the home screen's five cards into launchers of GeneralActivity, each passing its own
 * ConstantesUtil key under the GENERAL extra. Listeners are attached in onActivityCreated, after
 * onCreateView has inflated the layout, because every setup method reads the layout through
 * requireView.
 */
package com.zenrelin.preces.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.zenrelin.preces.R
import com.zenrelin.preces.ui.activity.GeneralActivity
import com.zenrelin.preces.utils.ConstantesUtil
import org.jetbrains.anko.internals.AnkoInternals

class HomeFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureViews()
    }

    /**
     * The order of these calls has no effect, because each one only attaches a listener to a
     * different card. requireView throws if it runs before the view exists or after it is
     * destroyed.
     */
    private fun configureViews() {
        gospelHomeOnClick()
        qualityPrayerOnClick()
        whatSpiritismOnClick()
        sciencePrayerOnClick()
        allanKardecOnClick()
    }

    private fun whatSpiritismOnClick() {
        requireView().findViewById<CardView>(R.id.cardview_what_spiritism).setOnClickListener {
            gotoGeneralActivity(ConstantesUtil.WHAT_SPIRITISM)
        }
    }

    private fun qualityPrayerOnClick() {
        requireView().findViewById<CardView>(R.id.cardview_quality_prayer).setOnClickListener {
            gotoGeneralActivity(ConstantesUtil.QUALITY_PRAYER)
        }
    }

    private fun gospelHomeOnClick() {
        requireView().findViewById<CardView>(R.id.cardview_gospel_home).setOnClickListener {
            gotoGeneralActivity(ConstantesUtil.GOSPEL_HOME)
        }
    }

    private fun sciencePrayerOnClick() {
        requireView().findViewById<CardView>(R.id.cardview_science_spiritism).setOnClickListener {
            gotoGeneralActivity(ConstantesUtil.SCIENCE_SPIRITISMO)
        }
    }

    private fun allanKardecOnClick() {
        requireView().findViewById<CardView>(R.id.cardview_allan_kardec).setOnClickListener {
            gotoGeneralActivity(ConstantesUtil.ALLAN_KARDEC)
        }
    }

    /**
     * activity is null once the fragment is detached, so a tap that arrives then starts nothing.
     * AnkoInternals builds the Intent and adds each pair as an extra, here a single GENERAL entry
     * holding the chosen key.
     */
    private fun gotoGeneralActivity(general: String) {
        activity?.let {
            AnkoInternals.internalStartActivity(it, GeneralActivity::class.java,
                arrayOf(ConstantesUtil.GENERAL to general))
        }
    }

}
