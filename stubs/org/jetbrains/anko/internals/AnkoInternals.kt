/*
 * Stand-in for Anko's AnkoInternals (org.jetbrains.anko is served by no registry here), written from
 * this app's callers: builds an Intent for the class, puts each pair in as an extra of its own type
 * (the app passes String and Parcelable values) and starts it.
 */
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

object AnkoInternals {

    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        params.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Extra $key of unsupported type: $value")
            }
        }
        ctx.startActivity(intent)
    }
}
