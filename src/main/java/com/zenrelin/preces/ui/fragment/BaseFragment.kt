/*
 * Gives fragments the distinct categories of all stored Prece records in first-seen order, so
 * categories A, B, A, C yield A, B, C; with no attached context the result is empty.
 */
package com.zenrelin.preces.ui.fragment

import androidx.fragment.app.Fragment
import com.zenrelin.preces.dao.PreceDAO
import com.zenrelin.preces.model.Prece

open class BaseFragment : Fragment() {

    protected fun prayerSet(dataBase: Boolean): Set<String> {
        return prayerLoad(dataBase)
            .map { it.categoria }
            .toCollection(LinkedHashSet())
    }

    private fun prayerLoad(dataBase: Boolean): List<Prece> {
        return context?.let {
            val dao = PreceDAO(it)
            return dao.list().also {
                dao.close()
            }
        } ?: mutableListOf()
    }

}
