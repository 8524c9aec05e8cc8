/*
 * Shortcuts for reading, writing and blank-checking a TextView's text as a String.
 */
package com.zenrelin.preces.extensions

import android.widget.TextView

inline var TextView.string: String
    get() = this.text.toString()
    set(value) {
        setText(value)
    }

inline fun TextView.isEmpty(): Boolean {
    return text.trim().isEmpty()
}
