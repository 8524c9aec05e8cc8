package com.zenrelin.preces.ui

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrelin.preces.AppStart
import com.zenrelin.preces.R
import com.zenrelin.preces.ui.activity.ProfileUpdateActivity
import com.zenrelin.preces.utils.ConstantesUtil
import com.zenrelin.preces.utils.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Covers the You tab and ProfileUpdateActivity, which share the name and avatar code through
 * PrefsUtil. The profile screen writes them, and the tab reads them back when MainActivity
 * resumes. Avatar images come through Picasso, which delivers on a delay, so shown() polls until a
 * new bitmap lands and maps it back to the drawable resource it was decoded from. The link tests
 * only inspect the recorded Intents, so no browser, store or mail app is needed.
 */
@RunWith(RobolectricTestRunner::class)
class YouTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The controller is kept alongside the activity so a test can pause and resume it, as
     * returning from another screen would.
     */
    private val controller = AppStart.start(app)
    private val main = controller.get()

    private fun youTab() {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_notifications
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(view: View): Intent {
        view.performClick()
        return shadowOf(main).nextStartedActivity
    }

    /** The drawable that Picasso (which delivers on a delay) decoded and resized into the image. */
    private fun shown(image: ImageView, before: Any?): Int {
        // Up to 100 rounds of 200 ms of looper time plus a 20 ms real sleep, about two seconds of
        // wall time, before giving up.
        repeat(100) {
            (image.drawable as? BitmapDrawable)?.takeIf { it !== before }?.let {
                // Picasso resizes, so the displayed bitmap was created from another bitmap; the
                // inner shadow holds the resource id that bitmap was decoded from.
                return shadowOf(shadowOf(it.bitmap).createdFromBitmap).createdFromResId
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // The real sleep gives Picasso's background work time to post its result; idling the
            // looper alone does not advance that thread.
            Thread.sleep(20)
        }
        throw AssertionError("no image was set")
    }

    @Test
    fun profileUpdateSavesNameAndAvatarAndTheYouTabShowsThem() {
        youTab()
        val name = main.findViewById<TextView>(R.id.tv_name_you_fragment)
        val avatar = main.findViewById<ImageView>(R.id.iv_avatar_you_fragment)
        assertEquals(app.getString(R.string.text_your_name), name.text)
        val default = avatar.drawable

        val intent = tap(main.findViewById(R.id.btn_update_you_fragment))
        assertEquals(ProfileUpdateActivity::class.java.name, intent.component!!.className)
        val profile = AppStart.open(intent).get()
        val preview = profile.findViewById<ImageView>(R.id.iv_avatar_profile_update_activity)
        val before = preview.drawable
        profile.findViewById<EditText>(R.id.edt_name_profile_update_activity).setText("Ana")
        profile.findViewById<View>(R.id.iv_avatar_woman_two_profile).performClick()
        // Tapping an avatar previews it at once, before anything is saved.
        assertEquals(R.drawable.avatar_woman_two, shown(preview, before))
        profile.findViewById<View>(R.id.btn_update_profile_activity).performClick()
        assertTrue(profile.isFinishing)

        // Pausing and resuming MainActivity mimics returning from the finished profile screen; the
        // tab refreshes its name and avatar at that point.
        controller.pause().resume()
        assertEquals("Ana", name.text)
        assertEquals(R.drawable.avatar_woman_two, shown(avatar, default))
    }

    @Test
    fun aStoredAvatarCodeShowsItsAvatarInEveryBuild() {
        // Codes 1 to 6 follow the profile screen's avatars; a code saved by an earlier build stays valid.
        PrefsUtil().setInt(ConstantesUtil.AVATAR_CODIGO, 5)
        youTab()
        // Passing null as before accepts the first bitmap Picasso sets, since no earlier avatar is
        // being replaced here.
        assertEquals(R.drawable.avatar_woman_two, shown(main.findViewById(R.id.iv_avatar_you_fragment), null))
        val profile = AppStart.open(tap(main.findViewById(R.id.btn_update_you_fragment))).get()
        assertEquals(R.drawable.avatar_woman_two, shown(profile.findViewById(R.id.iv_avatar_profile_update_activity), null))
    }

    @Test
    fun aBlankNameKeepsTheStoredOne() {
        PrefsUtil().setString(ConstantesUtil.AVATAR_NAME, "Ana")
        PrefsUtil().setInt(ConstantesUtil.AVATAR_CODIGO, ConstantesUtil.AVATAR_MAN_ONE)
        youTab()
        val profile = AppStart.open(tap(main.findViewById(R.id.btn_update_you_fragment))).get()
        val edit = profile.findViewById<EditText>(R.id.edt_name_profile_update_activity)
        assertEquals("Ana", edit.text.toString())
        // Saving with an empty field must leave the stored name and avatar code as they were, not
        // clear them.
        edit.setText("")
        profile.findViewById<View>(R.id.btn_update_profile_activity).performClick()

        assertTrue(profile.isFinishing)
        assertEquals("Ana", PrefsUtil().getString(ConstantesUtil.AVATAR_NAME))
        assertEquals(ConstantesUtil.AVATAR_MAN_ONE, PrefsUtil().getInt(ConstantesUtil.AVATAR_CODIGO))
    }

    @Test
    fun eachLinkStartsItsIntent() {
        youTab()
        val store = ConstantesUtil.GOOGLE_PLAY_URL
        // Store entries are the store prefix plus a package constant; the remaining entries are
        // complete addresses.
        mapOf(
            R.id.tv_evaluate_you_fragmet to store + ConstantesUtil.COLETANIA_PRECES_PACKAGE,
            R.id.tv_feemt_play_you_fragmet to ConstantesUtil.YOUTUBE_FEEMTV_URL,
            R.id.tv_to_despertar_conciencia_you_fragmet to ConstantesUtil.YOUTUBE_DESPERTAR_CONSCIENCIA_URL,
            R.id.tv_app_joanna_angeles_you_fragmet to store + ConstantesUtil.JOANNA_ANGELIS_PACKAGE,
            R.id.tv_app_noticias_espirita_you_fragmet to store + ConstantesUtil.NOTICIAS_ZENRELIN_PACKAGE,
            R.id.tv_app_mundo_espirita_you_fragmet to store + ConstantesUtil.MUNDO_ESPIRITA_PACKAGE,
            R.id.tv_contact_site_fragmet to ConstantesUtil.SITE_GILMAR_RODRIGUES_URL,
            R.id.tv_contact_portfolio_you_fragmet to store + ConstantesUtil.DEV_PORTFOLIO_URL_PACKAGE,
            R.id.tv_whatsapp_you_fragmet to "https://api.whatsapp.com/send?phone=5500000000000&text=Olá,%20tudo%20bem."
        ).forEach { (link, url) ->
            val intent = tap(main.findViewById(link))
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }

        val share = tap(main.findViewById(R.id.tv_share_you_fragmet))
        // Share wraps an Intent in a chooser; the text to share sits in the wrapped Intent's
        // EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("${app.getString(R.string.app_name)}: ${store}${ConstantesUtil.COLETANIA_PRECES_PACKAGE}", text)

        val email = tap(main.findViewById(R.id.tv_feedback_you_fragmet)).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // Feedback also goes through a chooser; only the mailto scheme is checked, not the
        // recipient.
        assertEquals("mailto", email.data!!.scheme)
    }
}
