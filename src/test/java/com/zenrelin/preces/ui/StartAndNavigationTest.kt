/*
 * Checks two startup steps that depend on timing or queued work. The splash waits exactly
 * SPLASH_MILLISECONDS before starting MainActivity and finishing itself. The bottom navigation
 * swaps both the fragment in R.id.container and the toolbar title for each item.
 */
package com.zenrelin.preces.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrelin.preces.AppStart
import com.zenrelin.preces.R
import com.zenrelin.preces.ui.activity.MainActivity
import com.zenrelin.preces.ui.activity.SplashActivity
import com.zenrelin.preces.ui.fragment.HomeFragment
import com.zenrelin.preces.ui.fragment.PrayersFragment
import com.zenrelin.preces.ui.fragment.YouFragment
import com.zenrelin.preces.utils.ConstantesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartAndNavigationTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun splashOpensMainActivityAfterItsDelayAndFinishes() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = AppStart.open(launch).get()
        assertTrue(splash is SplashActivity)
        // Advancing the paused main looper to 100 ms short of the delay must start nothing, which
        // rules out an early launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConstantesUtil.SPLASH_MILLISECONDS - 100))
        assertNull(shadowOf(splash).nextStartedActivity)

        // The last 100 ms reach the delay exactly, so the posted start runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The splash must also finish itself once it has started MainActivity.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun bottomNavigationSwapsTheFragmentAndTitle() {
        val main = AppStart.start(app).get() as MainActivity
        val title = main.findViewById<TextView>(R.id.toolbar_title)
        // Reads whichever fragment currently occupies the container, so each check sees the result
        // of the latest transaction.
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass
        assertEquals(HomeFragment::class.java, shown())

        // Home comes last, after the two other tabs, so returning to the starting tab is checked
        // too.
        listOf(
            Triple(R.id.navigation_dashboard, PrayersFragment::class.java, R.string.title_prayer),
            Triple(R.id.navigation_notifications, YouFragment::class.java, R.string.title_you),
            Triple(R.id.navigation_home, HomeFragment::class.java, R.string.title_home)
        ).forEach { (item, fragment, text) ->
            main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
            // Idling runs whatever the selection posted to the main looper, such as a fragment
            // commit, before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(fragment, shown())
            assertEquals(main.getString(text), title.text.toString())
        }
    }
}
