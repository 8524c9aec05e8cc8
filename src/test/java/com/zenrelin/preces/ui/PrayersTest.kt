package com.zenrelin.preces.ui

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrelin.preces.AppStart
import com.zenrelin.preces.R
import com.zenrelin.preces.model.Prece
import com.zenrelin.preces.ui.activity.PrayerActivity
import com.zenrelin.preces.ui.activity.PrayerCategoryActivity
import com.zenrelin.preces.utils.ConstantesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * Drives MainActivity's prayers tab and the screens it opens. It checks them against three
 * parallel lists indexed by category position: the category names, their colours and their icons.
 * row() binds one adapter position into a fresh holder as RecyclerView would, so rows can be read
 * and clicked without a layout pass. The tests walk from the category list to
 * PrayerCategoryActivity and on to PrayerActivity, opening each recorded Intent with
 * AppStart.open.
 */
@RunWith(RobolectricTestRunner::class)
class PrayersTest {

    private val app = RuntimeEnvironment.getApplication()
    private val main = AppStart.start(app).get()

    /**
     * The order must match the adapter's: index n here pairs with colors[n], icons[n] and adapter
     * row n.
     */
    private val categories = listOf(
        R.string.text_pedi_obtereis, R.string.text_instrucao_espiritos, R.string.text_coletania_preces,
        R.string.text_preces_gerais, R.string.text_preces_por_quem_ora, R.string.text_preces_outrem,
        R.string.text_preces_nao_sao_mais_terra, R.string.text_preces_doentes_obsidiados
    ).map { app.getString(it) }
    /**
     * Resolved to ARGB ints so they compare directly with ColorDrawable.color.
     */
    private val colors = listOf(
        R.color.color_pedi_obtereis, R.color.color_instrucoes_espiritos, R.color.color_coletania_preces,
        R.color.color_preces_gerais, R.color.color_preces_por_que_ora, R.color.color_preces_por_outrem,
        R.color.color_preces_nao_sao_terra, R.color.color_preces_doentes_obsiados
    ).map { ContextCompat.getColor(app, it) }
    /**
     * Kept as resource ids, since the shadow drawable records the id it was created from.
     */
    private val icons = listOf(
        R.drawable.icon_pedir_obtereis, R.drawable.icon_instrucao_espirito, R.drawable.icon_coletania_preces,
        R.drawable.icon_preces_gerais, R.drawable.icon_preces_por_que_ora, R.drawable.icon_preces_por_outrem,
        R.drawable.icon_preces_pelos_ja_nao_sao_terra, R.drawable.icon_pelos_doentes_obsidiados
    )

    /** Binds row n of a screen's list as the RecyclerView would, and returns its view. */
    private fun row(list: RecyclerView, n: Int) = list.adapter!!.let { adapter ->
        adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, n) }.itemView
    }

    private fun prayersTab(): RecyclerView {
        // Selecting the item runs the navigation listener; the idle afterwards lets the fragment
        // transaction complete before the list is looked up.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dashboard
        shadowOf(Looper.getMainLooper()).idle()
        return main.findViewById(R.id.recycleview_prayers)
    }

    @Test
    fun prayersTabListsTheCategoriesInOrderWithTheirColours() {
        val list = prayersTab()
        // One row per category, eight in all.
        assertEquals(categories.size, list.adapter!!.itemCount)
        categories.forEachIndexed { n, category ->
            val row = row(list, n)
            assertEquals(category, row.findViewById<TextView>(R.id.tv_category_prayer_adapter).text)
            // Each row's background must be a plain ColorDrawable; the cast fails if it is
            // anything else.
            assertEquals(colors[n], (row.findViewById<LinearLayout>(R.id.lln_prayer_adapter).background as ColorDrawable).color)
        }
    }

    @Test
    fun eachCategoryOpensItsThemedScreenWithIconTitleCountAndPrayers() {
        val list = prayersTab()
        categories.forEachIndexed { n, category ->
            row(list, n).performClick()
            // Each click records one Intent on main, and it is read at once so the next category's
            // Intent is not mixed in.
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(PrayerCategoryActivity::class.java.name, intent.component!!.className)
            assertEquals(category, intent.getStringExtra(ConstantesUtil.CATEGORY))

            val screen = AppStart.open(intent).get()
            assertEquals(colors[n], (screen.findViewById<Toolbar>(R.id.toolbar).background as ColorDrawable).color)
            val icon = screen.findViewById<ImageView>(R.id.iv_icon_prayer_category).drawable
            // createdFromResId ties the displayed drawable to the expected icon resource.
            assertEquals(icons[n], shadowOf(icon).createdFromResId)
            assertEquals(category, screen.findViewById<TextView>(R.id.toolbar_title_prayer_category).text)
            val prayers = screen.findViewById<RecyclerView>(R.id.recycleview_prayers_prayer_category)
            // The label is the prayer count followed by the collections string; every category
            // holds two prayers in the seeded data, as the adapter count below confirms.
            assertEquals("2 ${app.getString(R.string.text_colecoes)}",
                screen.findViewById<TextView>(R.id.toolbar_coletion_prayer_category).text)
            assertEquals(2, prayers.adapter!!.itemCount)
            // Row 1, the second prayer, must carry the category name that the screen was opened
            // with.
            assertEquals(category, row(prayers, 1).findViewById<TextView>(R.id.tv_category_prayer_category_adapter).text)
        }
    }

    @Test
    fun aPrayerOpensWithItsTitleAndText() {
        val list = prayersTab()
        // Index 3 is text_preces_gerais, so the prayer screen opened from it must reuse colors[3].
        row(list, 3).performClick()
        val category = AppStart.open(shadowOf(main).nextStartedActivity).get()
        val prayers = category.findViewById<RecyclerView>(R.id.recycleview_prayers_prayer_category)
        val first = row(prayers, 0)
        val title = first.findViewById<TextView>(R.id.tv_title_prayer_category_adapter).text.toString()
        first.performClick()

        val intent = shadowOf(category).nextStartedActivity
        assertEquals(PrayerActivity::class.java.name, intent.component!!.className)
        // The chosen Prece travels as a Parcelable extra under PRAYER; its title must equal the
        // one the row displayed.
        val prece = intent.getParcelableExtra<Prece>(ConstantesUtil.PRAYER)!!
        assertEquals(title, prece.titulo)

        val prayer = AppStart.open(intent).get()
        // The prayer screen takes its toolbar colour from the prayer's category, here index 3.
        assertEquals(colors[3], (prayer.findViewById<Toolbar>(R.id.toolbar).background as ColorDrawable).color)
        assertEquals(prece.titulo, prayer.findViewById<TextView>(R.id.toolbar_title_prayer).text)
        assertEquals(prece.descricao, prayer.findViewById<TextView>(R.id.tv_description_prayer).text)
        // Up navigation must finish the prayer screen.
        prayer.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(prayer.isFinishing)
    }
}
