/*
 * Hosts the main screen with a bottom navigation bar. Each tab puts a new fragment into the
 * container and sets the toolbar title. HomeFragment is added at creation, and after that the
 * listener handles taps.
 */
package com.zenrelin.preces.ui.activity

import android.os.Bundle
import com.zenrelin.preces.R
import com.zenrelin.preces.extensions.addFragment
import com.zenrelin.preces.extensions.setupToolbar
import com.zenrelin.preces.ui.fragment.HomeFragment
import com.zenrelin.preces.ui.fragment.PrayersFragment
import com.zenrelin.preces.ui.fragment.YouFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity()
{

    // Each selection creates a new fragment instance rather than reusing one. Returning true marks
    // the tapped item as selected; an unknown id returns false and the selection stays where it
    // was.
    private val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_home -> {
                addFragment(R.id.container, HomeFragment())
                toolbar_title.text = getString(R.string.title_home)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_dashboard -> {
                addFragment(R.id.container, PrayersFragment())
                toolbar_title.text = getString(R.string.title_prayer)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_notifications -> {
                addFragment(R.id.container, YouFragment())
                toolbar_title.text = getString(R.string.title_you)
                return@OnNavigationItemSelectedListener true
            }
        }
        false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The title passed here is empty. toolbar_title is written only by the listener when a tab
        // is selected.
        setupToolbar(R.id.toolbar, "")
        addFragment(R.id.container, HomeFragment())
        nav_view.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
    }

}
