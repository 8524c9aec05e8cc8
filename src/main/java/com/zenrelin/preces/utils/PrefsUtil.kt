/*
 * Stores and reads integer and string values in one private preferences file named by PREF_ID,
 * fetched anew from the application instance on each call.
 */
package com.zenrelin.preces.utils

import android.content.Context
import android.content.SharedPreferences

import com.zenrelin.preces.PrecesApplication

class PrefsUtil {
	val PREF_ID = "coletaniapreces";

	private fun prefs(): SharedPreferences {
		return PrecesApplication.instance.getApplicationContext().getSharedPreferences(PREF_ID, Context.MODE_PRIVATE);
	}

	/**
	 * apply() writes to disk in the background, but a read straight after already sees the new
	 * value.
	 */
	fun setInt(flag: String, valor: Int) {
		prefs().edit().putInt(flag, valor).apply()
	}

	fun getInt(flag: String): Int {
		return prefs().getInt(flag, 0)
	}

	fun setString(flag: String, valor: String) {
		prefs().edit().putString(flag, valor).apply()
	}

	fun getString(flag: String): String {
		return prefs().getString(flag, "")
	}
}
