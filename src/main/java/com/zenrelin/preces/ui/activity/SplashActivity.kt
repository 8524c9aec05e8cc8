/*
 * Shows the splash layout, then after SPLASH_MILLISECONDS opens MainActivity and finishes itself,
 * so Back from the main screen does not return here.
 */
package com.zenrelin.preces.ui.activity

import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.zenrelin.preces.R
import com.zenrelin.preces.utils.ConstantesUtil

import org.jetbrains.anko.startActivity

class SplashActivity : AppCompatActivity() {

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so the
     * posted block runs on that thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        startActivity()

    }

    private fun startActivity() {
        handler.postDelayed({
            startActivity<MainActivity>()
            finish()
        }, ConstantesUtil.SPLASH_MILLISECONDS)

    }

    override fun onDestroy() {
        // Leaving the splash early (Back) cancels the pending start of the main screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
