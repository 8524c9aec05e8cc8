/*
 * Extension functions that let a fragment open a URL, compose an email, share text, install a
 * Toolbar from its view as the host activity's action bar, and swap a fragment into a container.
 * Each call goes through the host activity, so the fragment must be attached. setupToolbar also
 * requires that activity to be an AppCompatActivity.
 */
package com.zenrelin.preces.extensions

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zenrelin.preces.R

inline fun Fragment.openBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    startActivity(intent)
}

inline fun Fragment.sendEmail() {
    // ACTION_SENDTO with a mailto URI narrows the chooser to email apps. The subject and body come
    // from string resources.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","contact@mail.example", null))
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.text_send_email_title))
    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_send_email_content))
    startActivity(Intent.createChooser(intent, getString(R.string.text_send_email)))
}

inline fun Fragment.share(message: String) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.text_shape_title))
    shareIntent.putExtra(Intent.EXTRA_TEXT, message)
    startActivity(Intent.createChooser(shareIntent, getString(R.string.text_shape_title)))
}

fun Fragment.setupToolbar(id: Int,
                          title: String? = null,
                          upNavigation: Boolean = false, view: View): ActionBar {
    val toolbar = view.findViewById<Toolbar>(id)
    (activity as AppCompatActivity).setSupportActionBar(toolbar)
    // When title is null, the action bar keeps whatever title it already shows.
    title?.let { (activity as AppCompatActivity).supportActionBar?.title = title }
    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(upNavigation)
    // The non-null assertion throws if no support action bar is set after the setup above.
    return (activity as AppCompatActivity).supportActionBar!!
}

fun Fragment.addFragment(layoutId: Int, fragment: Fragment){
    // The new fragment takes the activity's launch-intent extras as its arguments. With no
    // activity, the safe calls skip the transaction entirely.
    fragment.arguments = activity?.intent?.extras
    activity?.supportFragmentManager?.beginTransaction()?.replace(layoutId, fragment)?.commit()
}
