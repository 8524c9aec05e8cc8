/*
 * Base class for the app's activities. It reports each activity's start and stop to Google
 * Analytics, maps a category string to one of the app's themes, and builds a store intent for this
 * app's package. Subclasses call setTheme(category) before super.onCreate so that the theme
 * reaches the inflated views.
 */
package com.zenrelin.preces.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.ShareActionProvider
import androidx.appcompat.app.AppCompatActivity
import com.zenrelin.preces.R
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

open class BaseActivity: AppCompatActivity()
{

    protected val appPackageName = "com.zenrelin.preces"

    protected val msgConfiraApp = "Confira Preces Espírita: "

    /**
     * Never assigned here, so a subclass must set it before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mTracker: Tracker

    private var mShareActionProvider: ShareActionProvider?  = null


    private fun setShareProvider(shareIntent: Intent)
    {
        mShareActionProvider?.let {
            it.setShareIntent(shareIntent)
        }
    }

    /**
     * Builds a view intent for this package's store details page without starting it; the caller
     * is expected to start it.
     */
    protected fun googlePlay(): Intent
    {
        try
        {
            return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName))

        }
        catch (anfe: ActivityNotFoundException)
        {
            return Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName))
        }

    }

    /**
     * The start and stop reports are paired so analytics can follow each visible screen; both run
     * after the super call.
     */
    public override fun onStart()
    {
        super.onStart()
        GoogleAnalytics.getInstance(this).reportActivityStart(this)
    }

    public override fun onStop()
    {
        super.onStop()
        GoogleAnalytics.getInstance(this).reportActivityStop(this)
    }


    /**
     * Overloads setTheme(Int) by comparing the category against localized string resources, so a
     * match depends on the current locale's strings. A category equal to none of them leaves the
     * current theme in place. Call it before views are inflated, as PrayerActivity does before
     * super.onCreate; views that already exist keep their old style.
     */
    fun setTheme(category: String)
    {
        if(category == this.getString(R.string.text_pedi_obtereis))
        {
            setTheme(R.style.AppTheme_PediObtereis)
        }
        else if(category == this.getString(R.string.text_instrucao_espiritos))
        {
            setTheme(R.style.AppTheme_InstrucaoEspiritos)
        }
        else if(category == this.getString(R.string.text_coletania_preces))
        {
            setTheme(R.style.AppTheme_ColetaniaPreces)
        }
        else if(category == this.getString(R.string.text_preces_gerais))
        {
            setTheme(R.style.AppTheme_PreceGerais)
        }
        else if(category == this.getString(R.string.text_preces_por_quem_ora))
        {
            setTheme(R.style.AppTheme_PrecesPorQueOra)
        }
        else if(category == this.getString(R.string.text_preces_outrem))
        {
            setTheme(R.style.AppTheme_PrecesPorOurtrem)
        }
        else if(category == this.getString(R.string.text_preces_nao_sao_mais_terra))
        {
            setTheme(R.style.AppTheme_PrecesNaoSaoTerra)
        }
        else if(category == this.getString(R.string.text_preces_doentes_obsidiados))
        {
            setTheme(R.style.AppTheme_PrecesDoentesObsidiados)
        }

    }
}
