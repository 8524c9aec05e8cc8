/*
 * Stand-in for Anko's startActivity extension (org.jetbrains.anko is served by no registry here),
 * written from this app's callers: starts activity T with each pair as an extra.
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)
