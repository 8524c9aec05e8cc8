/*
 * Extension helpers for AppCompatActivity that install a Toolbar as the action bar, open a URL or
 * an email chooser through implicit intents, and put a fragment into a container with the
 * activity's intent extras as its arguments.
 */
package com.zenrelin.preces.extensions

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.zenrelin.preces.R

/**
 * Installs the toolbar, then sets the title only when one is given, sets the up button, and
 * returns the action bar, throwing NullPointerException if there is none.
 */
fun AppCompatActivity.setupToolbar(id: Int,
                                   title: String? = null,
                                   upNavigation: Boolean = false): ActionBar = setSupportActionBar(
        findViewById<Toolbar>(id)
).run {
    title?.let { supportActionBar?.setTitle(it) }
    supportActionBar?.setDisplayHomeAsUpEnabled(upNavigation)
    supportActionBar ?: throw NullPointerException()
}

/**
 * startActivity throws ActivityNotFoundException when no installed app can view the URL.
 */
fun AppCompatActivity.openBrowser(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW).also {
        it.data = Uri.parse(url)
    })
}

/**
 * The fragment gets the same extras as the intent that launched the activity (null if there were
 * none), and replace removes any fragment already in the container.
 */
fun AppCompatActivity.addFragment(layoutId: Int, fragment: Fragment) {
    fragment.arguments = this.intent.extras
    supportFragmentManager.beginTransaction().also {
        it.replace(layoutId, fragment)
    }.commit()
}

fun AppCompatActivity.sendEmail() {
    // ACTION_SENDTO with a mailto Uri limits the choices to email apps; subject, body and chooser
    // title all come from string resources.
    val emailSelectorIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contato@app.example", null))

    emailSelectorIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.text_send_email_title))
    emailSelectorIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_send_email_content))

    startActivity(Intent.createChooser(emailSelectorIntent, getString(R.string.text_send_email)))
}
