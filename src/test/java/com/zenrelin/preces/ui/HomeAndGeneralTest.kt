package com.zenrelin.preces.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zenrelin.preces.AppStart
import com.zenrelin.preces.R
import com.zenrelin.preces.ui.activity.GeneralActivity
import com.zenrelin.preces.utils.ConstantesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * Starts the app through AppStart, then taps home cards and follows each started Intent by hand.
 * Robolectric records started activities instead of launching them, so tap returns the recorded
 * Intent and AppStart.open builds the next screen from it. The tests check the topic extra that
 * each card sends, what GeneralActivity shows for a topic, the download button's view Intent, and
 * that the toolbar's home item finishes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAndGeneralTest {

    /**
     * Built per test instance, so every test begins on a freshly started screen opened after the
     * splash delay.
     */
    private val main = AppStart.start(RuntimeEnvironment.getApplication()).get()

    private fun tap(activity: Activity, id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        // nextStartedActivity removes the oldest recorded Intent, so each tap must be read before
        // the next one, or the Intents come back out of order.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachHomeCardOpensGeneralActivityWithItsTopic() {
        mapOf(
            R.id.cardview_what_spiritism to ConstantesUtil.WHAT_SPIRITISM,
            R.id.cardview_quality_prayer to ConstantesUtil.QUALITY_PRAYER,
            R.id.cardview_gospel_home to ConstantesUtil.GOSPEL_HOME,
            R.id.cardview_science_spiritism to ConstantesUtil.SCIENCE_SPIRITISMO,
            R.id.cardview_allan_kardec to ConstantesUtil.ALLAN_KARDEC
        ).forEach { (card, topic) ->
            val intent = tap(main, card)
            assertEquals(GeneralActivity::class.java.name, intent.component!!.className)
            assertEquals(topic, intent.getStringExtra(ConstantesUtil.GENERAL))
        }
    }

    @Test
    fun topicScreenShowsItsTextAndDownloadOpensItsDocument() {
        val general = AppStart.open(tap(main, R.id.cardview_gospel_home)).get()
        assertNotNull(general.findViewById<ImageView>(R.id.iv_header_general_home).drawable)
        assertEquals(general.getString(R.string.text_evangelho_lar), general.findViewById<TextView>(R.id.tv_title_general).text)
        assertEquals(general.getString(R.string.large_text_evangelho_lar), general.findViewById<TextView>(R.id.tv_description_general).text)

        val download = tap(general, R.id.btn_download)
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://www.febnet.org.br/ba/file/Campanhas%20CFN/Evangelho.pdf", download.dataString)

        // The toolbar's up arrow arrives as android.R.id.home; handling it must finish the
        // activity.
        general.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(general.isFinishing)
    }

    @Test
    fun scienceHidesTheButtonAndAllanKardecOpensTheBiography() {
        val science = AppStart.open(tap(main, R.id.cardview_science_spiritism)).get()
        // For the science topic the button is removed from the layout (GONE), not just hidden.
        assertEquals(View.GONE, science.findViewById<View>(R.id.btn_download).visibility)

        val kardec = AppStart.open(tap(main, R.id.cardview_allan_kardec)).get()
        val button = kardec.findViewById<Button>(R.id.btn_download)
        assertEquals(kardec.getString(R.string.text_biografia_completa), button.text)
        assertEquals("https://www.febnet.org.br/ba/file/oqueespiritismo/AllanKardec.pdf", tap(kardec, R.id.btn_download).dataString)
    }
}
