/*
 * Shows the prayers of one category, named by a string extra in the launching intent, and opens a
 * prayer when it is tapped. onCreate applies the category theme, then loads the list once from
 * PreceDAO. That same list feeds both the RecyclerView adapter and the toolbar header, so the
 * count shown always matches the rows. A tap on a row starts PrayerActivity with the chosen Prece
 * as an extra.
 */
package com.zenrelin.preces.ui.activity

import android.os.Bundle
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator

import com.zenrelin.preces.R
import com.zenrelin.preces.dao.PreceDAO
import com.zenrelin.preces.model.Prece
import com.zenrelin.preces.ui.adapter.PrayerCategoryAdapter
import com.zenrelin.preces.utils.ConstantesUtil

import kotlinx.android.synthetic.main.activity_prayer_category.*

import org.jetbrains.anko.startActivity

class PrayerCategoryActivity : BaseActivity() {
    /**
     * Read on first use; it is null if the extra is missing, which later becomes an empty category
     * filter and the default icon.
     */
    private val mCategory by lazy { intent.getStringExtra(ConstantesUtil.CATEGORY) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView so the inflated views pick up the category
        // theme.
        setTheme(mCategory)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prayer_category)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        configureViews(mCategory)
    }

    private fun configureViews(category: String?) {
        val prayers = prayersLoad(category)
        configureRecyclerView(prayers)
        configureToolbar(prayers)
    }

    private fun configureToolbar(prayers: List<Prece>) {
        // With an empty list the header keeps its layout defaults; this check also keeps first()
        // from throwing on an empty list.
        if (prayers.size > 0) {
            iv_icon_prayer_category.setImageDrawable(
                ContextCompat.getDrawable(this, iconToolbar(mCategory))
            )

            // The title comes from the stored categoria of the first prayer, not from the intent
            // string.
            toolbar_title_prayer_category.text = prayers.first().categoria
            // For example, 12 prayers give "12 " followed by the text_colecoes string.
            toolbar_coletion_prayer_category.text =
                prayers.size.toString() + " " + getString(R.string.text_colecoes)
        }
    }



    private fun configureRecyclerView(prayers: List<Prece>) {
        recycleview_prayers_prayer_category.itemAnimator = DefaultItemAnimator()
        // The list is set once here and never changes afterwards.
        recycleview_prayers_prayer_category.setHasFixedSize(true)

        // The click lambda gets the tapped Prece and passes it under the ConstantesUtil.PRAYER
        // key.
        recycleview_prayers_prayer_category.adapter =
            PrayerCategoryAdapter(prayers) { prayer ->
                startActivity<PrayerActivity>(
                    ConstantesUtil.PRAYER to prayer
                )
            }
    }

    /**
     * The Up arrow finishes the activity, but the item is still handed to super and its result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Returns the toolbar icon matching the given category name
    private  fun iconToolbar(category: String?): Int{
        // Checks against localized strings in order and returns on the first match; a null or
        // unknown category falls through to icon_prayer.
        if(category == getString(R.string.text_pedi_obtereis)){
            return R.drawable.icon_pedir_obtereis
        }
        if(category == getString(R.string.text_instrucao_espiritos)){
            return R.drawable.icon_instrucao_espirito
        }
        if(category == getString(R.string.text_coletania_preces)){
            return R.drawable.icon_coletania_preces
        }
        if(category == getString(R.string.text_preces_gerais)){
            return R.drawable.icon_preces_gerais
        }
        if(category == getString(R.string.text_preces_por_quem_ora)){
            return R.drawable.icon_preces_por_que_ora
        }
        if(category == getString(R.string.text_preces_outrem)){
            return R.drawable.icon_preces_por_outrem
        }
        if(category == getString(R.string.text_preces_nao_sao_mais_terra)){
            return R.drawable.icon_preces_pelos_ja_nao_sao_terra
        }
        if(category == getString(R.string.text_preces_doentes_obsidiados)){
            return R.drawable.icon_pelos_doentes_obsidiados
        }
       return R.drawable.icon_prayer
    }

    /**
     * The DAO is opened and closed within this call, and the results are copied into a new list
     * before closing.
     */
    private fun prayersLoad(category: String?): MutableList<Prece> {
        val preceDAO = PreceDAO(this)
        val prayers = preceDAO.filterByCategory(category.orEmpty()).toMutableList()
        preceDAO.close()

        return prayers
    }
}
