/*
 * Binds an ordered set of category names to list rows, painting each row with a background color
 * and an icon chosen by its position and passing the tapped name to the caller's callback. A
 * position indexes the set and both resource lists together, so the n-th name gets the n-th color
 * and the n-th icon.
 */
package com.zenrelin.preces.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.preces.R
import com.zenrelin.preces.extensions.loadDrawable

class PrayerAdapter(private val prayers: Set<String>, private val onClick: (String) -> Unit) : RecyclerView.Adapter<PrayerAdapter.ViewHolder>() {

    /**
     * Indexed by adapter position in step with icons, so this order must match the order in which
     * names come out of the set.
     */
    private val colors: List<Int> = listOf(
        R.color.color_pedi_obtereis,
        R.color.color_instrucoes_espiritos,
        R.color.color_coletania_preces,

        R.color.color_preces_gerais,
        R.color.color_preces_por_que_ora,
        R.color.color_preces_por_outrem,
        R.color.color_preces_nao_sao_terra,
        R.color.color_preces_doentes_obsiados
    )

    private val icons: List<Int> = listOf(
        R.drawable.icon_pedir_obtereis,
        R.drawable.icon_instrucao_espirito,
        R.drawable.icon_coletania_preces,

        R.drawable.icon_preces_gerais,
        R.drawable.icon_preces_por_que_ora,
        R.drawable.icon_preces_por_outrem,
        R.drawable.icon_preces_pelos_ja_nao_sao_terra,
        R.drawable.icon_pelos_doentes_obsidiados
    )

    class ViewHolder(view : View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.
                from(parent.context)
            .inflate(R.layout.adapter_prayer, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = prayers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A set has no index, so elementAt walks the set's iteration order; with a LinkedHashSet
        // that is insertion order, so position 2 is the third name added. colors and icons hold
        // eight entries each, so a position must stay below eight.
        val prayer = prayers.elementAt(position)
        holder.itemView.findViewById<LinearLayout>(R.id.lln_prayer_adapter).setBackgroundColor(ContextCompat.getColor(holder.itemView.context, colors[position]))
        holder.itemView.findViewById<ImageView>(R.id.img_icon_prayer_adapter).loadDrawable(icons[position])
        holder.itemView.findViewById<TextView>(R.id.tv_category_prayer_adapter).text = prayer
        holder.itemView.setOnClickListener {
            onClick.invoke(prayer)
        }
    }
}
