/*
 * Parcelable data record with id, categoria, titulo and descricao; @Parcelize generates the
 * parceling code.
 */
package com.zenrelin.preces.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Prece(
        val id: Long,
        val categoria: String,
        val titulo: String,
        val descricao: String
) : Parcelable
