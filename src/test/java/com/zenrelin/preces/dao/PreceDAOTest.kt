/*
 * Runs PreceDAO under Robolectric against the database seeded from the asset. It checks that
 * listPreces splits the rows by category without losing any, and that filterByCategory matches
 * exact names only.
 */
package com.zenrelin.preces.dao

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreceDAOTest {

    private val dao = PreceDAO(RuntimeEnvironment.getApplication())
    private val asked = setOf("Pedi e obtereis", "Instruções dos Espíritos")

    @Test
    fun listPrecesSplitsTheAskedCategoriesFromTheGeneralOnes() {
        val all = dao.list()
        val general = dao.listPreces(true)
        val others = dao.listPreces(false)
        // 16 is the number of prayers in the seeded asset, so editing that file breaks this count.
        assertEquals(16, all.size)
        assertTrue(general.none { it.categoria in asked })
        assertEquals(asked, others.map { it.categoria }.toSet())
        assertEquals(all.toSet(), (general + others).toSet())
        dao.close()
        // close() lets the next call reopen the database.
        assertEquals(all, dao.list())
    }

    @Test
    fun filterByCategoryMatchesTheWholeNameOnly() {
        val gerais = dao.filterByCategory("Preces gerais")
        assertEquals(listOf("Preces gerais", "Preces gerais"), gerais.map { it.categoria })
        assertEquals(emptyList<Any>(), dao.filterByCategory("Preces"))
        // A quoted OR clause must return no rows, which holds only if the argument is compared as
        // a value and not pasted into the SQL.
        assertEquals(emptyList<Any>(), dao.filterByCategory("x' OR '1'='1"))
    }
}
