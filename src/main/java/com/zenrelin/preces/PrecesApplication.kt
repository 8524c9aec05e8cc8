/*
 * Stores the running Application in instance once onCreate runs; reading it earlier throws.
 */
package com.zenrelin.preces

import android.app.Application

class PrecesApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: PrecesApplication
    }
}
