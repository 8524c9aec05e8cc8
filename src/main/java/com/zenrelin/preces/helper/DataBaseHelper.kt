/*
 * Opens preces.db through SQLiteOpenHelper, which calls onCreate when the database has no schema
 * yet and onUpgrade when VERSAO rises above the stored version. The upgrade drops the table and
 * reseeds it from the asset, so any rows written at run time are lost.
 */
package com.zenrelin.preces.helper

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Creates the prayers table on first open and fills it from the asset ARQUIVO, one prayer a line:
 * categoria, titulo and descricao separated by tabs.
 */
class DataBaseHelper(private val context: Context) : SQLiteOpenHelper(context, BANCO, null, VERSAO) {

    object Prece {
        const val TABELA = "prece"
        const val _ID = "_id"
        const val CATEGORIA = "categoria"
        const val TITULO = "titulo"
        const val DESCRICAO = "descricao"
        val COLUNAS = arrayOf(_ID, CATEGORIA, TITULO, DESCRICAO)
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE ${Prece.TABELA} (${Prece._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "${Prece.CATEGORIA} TEXT NOT NULL, ${Prece.TITULO} TEXT NOT NULL, ${Prece.DESCRICAO} TEXT NOT NULL)")
        // Blank lines, such as a trailing newline at the end of the asset, are skipped before
        // splitting.
        context.assets.open(ARQUIVO).bufferedReader().useLines { linhas ->
            linhas.filter { it.isNotBlank() }.forEach { linha ->
                val (categoria, titulo, descricao) = linha.split('\t')
                db.insert(Prece.TABELA, null, ContentValues().apply {
                    put(Prece.CATEGORIA, categoria)
                    put(Prece.TITULO, titulo)
                    put(Prece.DESCRICAO, descricao)
                })
            }
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS ${Prece.TABELA}")
        onCreate(db)
    }

    companion object {
        private const val BANCO = "preces.db"
        private const val VERSAO = 1
        private const val ARQUIVO = "preces.tsv"
    }
}
