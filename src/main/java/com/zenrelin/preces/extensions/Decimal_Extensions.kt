/*
 * Formats numbers as text with DecimalFormat: Brazilian grouping and decimal comma, pt-BR
 * currency, eight fixed decimals, or up to ten decimals.
 */
package com.zenrelin.preces.extensions

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

public fun BigDecimal.formatBR(): String {
    // pt-BR symbols use '.' for grouping and ',' for decimals, so 1234.5 gives "1.234,50", and
    // minimumIntegerDigits pads 5 to "05,00".
    return DecimalFormat("###,###,##0.00", DecimalFormatSymbols.getInstance(Locale("pt", "BR"))).apply {
        minimumIntegerDigits = 2
        isParseBigDecimal = true
    }.format(this)
}

/**
 * No symbols are given, so the decimal separator follows the device locale.
 */
public fun BigDecimal.formatBitcoin(): String = DecimalFormat("0.00000000").apply {
    isParseBigDecimal = true
}.format(this)

public fun Double.formatBRSimboloMoedaReplace(): String {
    // Moves the minus sign after the currency symbol when the currency format puts it before,
    // turning "-R$ 10,00" into "R$- 10,00".
    return this.formatBR().replace("-R$", "R$-")
}

public fun Double.formatBR(): String {
    val numberFormat = DecimalFormat.getCurrencyInstance(Locale("pt", "BR"))
    return numberFormat.format(this)
}

public fun Double.formatPrice(): String {
    return DecimalFormat("###,###,##0.00").apply {
        minimumIntegerDigits = 2
        isParseBigDecimal = true
    }.format(this)
}

/**
 * Keeps up to ten decimals and drops trailing zeros, so 2.50 gives "2.5" and 3.0 gives "3".
 */
public fun Double.formatarNumero(): String = DecimalFormat("#.##########").format(this)
