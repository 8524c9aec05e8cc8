package com.zenrelin.preces

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import com.zenrelin.preces.utils.ConstantesUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The app's start. Robolectric is its host here, and this class does the host's part: it creates
 * what Android creates before the app runs (the manifest's content providers, which Robolectric
 * leaves out: Picasso's), starts the launcher activity that the manifest declares, lets the splash
 * delay pass and opens the activity that the splash started. Run it with
 * `mvn test -Dtest=AppStart`: it prints what that screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val screen = start(RuntimeEnvironment.getApplication()).get()
        println("== ${screen.javaClass.simpleName}")
        texts(screen.window.decorView).forEach { println(it) }
    }

    companion object {

        /** Starts the app's launcher activity and returns the screen that the splash opened. */
        fun start(app: android.app.Application): ActivityController<Activity> {
            Robolectric.setupContentProvider(PicassoProvider::class.java)
            val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ConstantesUtil.SPLASH_MILLISECONDS))
            return open(shadowOf(splash).nextStartedActivity)
        }

        /** Creates, starts and resumes the activity that the intent names, as Android would. */
        fun open(intent: Intent): ActivityController<Activity> {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().also {
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        /** The texts shown in the view tree, in layout order. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
