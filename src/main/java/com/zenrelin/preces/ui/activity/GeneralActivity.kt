/*
 * Shows one of several fixed informational pages, picked by the GENERAL string extra: a header
 * image, a title, a long text and a button that opens a related document. The extra is read once,
 * lazily, and then drives both populationActivity, which fills the views, and source, which picks
 * the document the button opens. Up navigation closes the screen.
 */
package com.zenrelin.preces.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.zenrelin.preces.R
import com.zenrelin.preces.extensions.openBrowser
import com.zenrelin.preces.utils.ConstantesUtil.ALLAN_KARDEC
import com.zenrelin.preces.utils.ConstantesUtil.GENERAL
import com.zenrelin.preces.utils.ConstantesUtil.GOSPEL_HOME
import com.zenrelin.preces.utils.ConstantesUtil.QUALITY_PRAYER
import com.zenrelin.preces.utils.ConstantesUtil.SCIENCE_SPIRITISMO
import com.zenrelin.preces.utils.ConstantesUtil.WHAT_SPIRITISM
import kotlinx.android.synthetic.main.activity_general.*

class GeneralActivity : BaseActivity() {

    // Read lazily on first use in configureViews. Callers must pass a GENERAL extra, or the cast
    // throws.
    private val mGeneral: String by lazy {
        intent.getStringExtra(GENERAL) as String
    }

    // setContentView must come before any synthetic view access. setSupportActionBar must come
    // before supportActionBar, which is null until then.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        configureViews()
    }

    private fun configureViews() {
        populationActivity(mGeneral)
        onClickDownload(mGeneral)
    }

    // The URL is picked from the same key as the page content, so the button matches the page
    // being shown.
    private fun onClickDownload(general: String) {
        btn_download.setOnClickListener {
            openBrowser(source(general))
        }
    }

    // The up arrow finishes the activity instead of navigating to a parent. The call still falls
    // through to super, whose result is returned.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home)
            finish()

        return super.onOptionsItemSelected(item)
    }

    // A key that matches no branch fills nothing and leaves the layout's default content, while
    // the button still works through source's fallback. SCIENCE_SPIRITISMO hides the button.
    // ALLAN_KARDEC keeps the button but relabels it as a complete biography.
    private fun populationActivity(general: String) {
        when (general) {
            WHAT_SPIRITISM -> populationView(
                R.drawable.background_o_que_e_espiritismo,
                R.string.text_o_que_e_espiritismo, R.string.large_text_o_que_e_espiritismo
            )
            QUALITY_PRAYER -> populationView(
                R.drawable.background_qualidade_prece,
                R.string.text_qualidade_prece, R.string.large_text_qualidade_prece
            )
            GOSPEL_HOME -> populationView(
                R.drawable.background_evangelho_lar,
                R.string.text_evangelho_lar, R.string.large_text_evangelho_lar
            )
            SCIENCE_SPIRITISMO -> {
                populationView(
                    R.drawable.background_ciencia_prece, R.string.text_ciencia_prece,
                    R.string.large_text_ciencia_prece
                )
                btnDownloadInvisible()
            }
            ALLAN_KARDEC -> {
                populationView(
                    R.drawable.background_allan_kardec,
                    R.string.text_allan_kardec,
                    R.string.large_text_allan_kardec
                )
                btn_download.text = getString(R.string.text_biografia_completa)
            }
        }
    }

    private fun btnDownloadInvisible() {
        btn_download.visibility = View.GONE
    }

    // All three arguments are resource ids: a drawable, then two strings resolved for the current
    // locale.
    private fun populationView(image: Int, title: Int, description: Int) {
        iv_header_general_home.apply {
            setImageDrawable(ContextCompat.getDrawable(this@GeneralActivity, image))
        }

        tv_title_general.text = getString(title)
        tv_description_general.text = getString(description)
    }

    // Example: ALLAN_KARDEC gives its biography document. The else branch covers
    // SCIENCE_SPIRITISMO, whose button is hidden, as well as unknown keys, and returns the same
    // document as WHAT_SPIRITISM.
    private fun source(general: String): String = when {
        general == WHAT_SPIRITISM -> "https://www.febnet.org.br/wp-content/uploads/2015/06/Conhe%c3%a7a-o-Espiritismo-folder-1.pdf"
        general == QUALITY_PRAYER -> "https://www.febnet.org.br/wp-content/uploads/2012/06/Mo%CC%81dulo-1-Tema-6-A-prece-segundo-o-espiritismo.pdf"
        general == GOSPEL_HOME -> "https://www.febnet.org.br/ba/file/Campanhas%20CFN/Evangelho.pdf"
        general == ALLAN_KARDEC -> "https://www.febnet.org.br/ba/file/oqueespiritismo/AllanKardec.pdf"
        else -> "https://www.febnet.org.br/wp-content/uploads/2015/06/Conhe%c3%a7a-o-Espiritismo-folder-1.pdf"
    }
}
