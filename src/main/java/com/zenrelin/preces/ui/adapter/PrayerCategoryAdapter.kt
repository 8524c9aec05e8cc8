/*
 * Shows a list of Prece records as rows of title and category, and hands the tapped record to the
 * onClick callback given at construction.
 */
package com.zenrelin.preces.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrelin.preces.R
import com.zenrelin.preces.model.Prece

class PrayerCategoryAdapter(private val prayers: List<Prece>,
                            private val onClick: (Prece) -> Unit) : RecyclerView.Adapter<PrayerCategoryAdapter.ViewHolder>() {

    class ViewHolder(view : View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.
                from(parent.context)
            .inflate(R.layout.adapter_prayer_category, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = prayers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prayer = prayers[position]
        holder.itemView.findViewById<TextView>(R.id.tv_title_prayer_category_adapter).text = prayer.titulo
        holder.itemView.findViewById<TextView>(R.id.tv_category_prayer_category_adapter).text = prayer.categoria
        // The listener is replaced on every bind, so a recycled row reports the record now bound
        // to it rather than the one it showed before.
        holder.itemView.setOnClickListener {
            onClick.invoke(prayer)
        }
    }
}
