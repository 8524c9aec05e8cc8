/*
 * Reads Prece rows from a SQLite table through DataBaseHelper, opening the writable database the
 * first time a query needs it and keeping it until close. Each query walks a cursor, turns every
 * row into a Prece with criarPrece, closes the cursor and returns a new list. listPreces splits
 * all rows into two groups by their categoria text, list returns every row, and filterByCategory
 * lets SQLite match one category. After close, the next query reopens the database through the db
 * getter.
 */
package com.zenrelin.preces.dao

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.zenrelin.preces.helper.DataBaseHelper
import com.zenrelin.preces.model.Prece

class PreceDAO(context: Context) {

    private var _conn: DataBaseHelper = DataBaseHelper(context)
    private var _db: SQLiteDatabase? = null

    /**
     * Returns the cached handle, or asks the helper for a writable database and caches it; the
     * NullPointerException is thrown only if that call itself yields null.
     */
    private val db
        get() = _db ?: run {
            _db = _conn.writableDatabase
            _db
        } ?: throw NullPointerException()

    /**
     * listPreces compares categoria to these two strings exactly, so a value differing in case or
     * accents is counted as a general prayer.
     */
    private val pedir = "Pedi e obtereis"
    private val instEsp = "Instruções dos Espíritos"

    /**
     * Clearing _db is what makes the next db access reopen the database instead of reusing a
     * closed handle.
     */
    fun close() {
        _conn.close()
        _db = null
    }

    // gerais = true: preces gerais; false: preces das categorias pedir e instEsp
    fun listPreces(gerais: Boolean): List<Prece> {

        // With no selection, grouping or order, every row comes back in whatever order SQLite
        // returns.
        val cursor = db.query(
                DataBaseHelper.Prece.TABELA,
                DataBaseHelper.Prece.COLUNAS,
                null,
                null,
                null,
                null,
                null
        )

        val preces = mutableListOf<Prece>()
        val pedirEInstEsp = mutableListOf<Prece>()
        while (cursor.moveToNext()) {
            val prece = criarPrece(cursor)
            // A row whose categoria is null fails both comparisons and goes into the general list.
            if (prece.categoria == pedir || prece.categoria == instEsp) {
                pedirEInstEsp.add(prece)
            } else {
                preces.add(prece)
            }
        }
        cursor.close()
        // Both lists are always filled, and the one not requested is discarded.
        return if (gerais) {
            preces
        } else {
            pedirEInstEsp
        }
    }

    fun list(): List<Prece> {
        val cursor = db.query(
                DataBaseHelper.Prece.TABELA,
                DataBaseHelper.Prece.COLUNAS,
                null,
                null,
                null,
                null,
                null
        )

        val preces = mutableListOf<Prece>()
        while (cursor.moveToNext()) {
            preces += criarPrece(cursor)
        }
        cursor.close()
        return preces
    }

    fun filterByCategory(category: String): List<Prece> {
        // The category is bound to the ? placeholder, so quotes in it cannot change the SQL; an
        // unknown category gives an empty list.
        val selection = DataBaseHelper.Prece.CATEGORIA + " = ?"

        val cursor = db.query(
                DataBaseHelper.Prece.TABELA,
                DataBaseHelper.Prece.COLUNAS,
                selection,
                arrayOf(category),
                null,
                null,
                null)

        val preces = mutableListOf<Prece>()
        while (cursor.moveToNext()) {
            preces += criarPrece(cursor)
        }
        cursor.close()

        return preces
    }

    /**
     * Column indexes are looked up by name for every row, so COLUNAS must include all four of
     * these columns.
     */
    private fun criarPrece(cursor: Cursor): Prece {
        return Prece(
                cursor.getLong(cursor.getColumnIndex(DataBaseHelper.Prece._ID)),
                cursor.getString(cursor.getColumnIndex(DataBaseHelper.Prece.CATEGORIA)),
                cursor.getString(cursor.getColumnIndex(DataBaseHelper.Prece.TITULO)),
                cursor.getString(cursor.getColumnIndex(DataBaseHelper.Prece.DESCRICAO))
        )
    }
}
