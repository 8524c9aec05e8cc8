/*
 * Converts date and time text between layouts with SimpleDateFormat: each function parses the
 * receiver with one pattern and formats the result with another, either by reusing the formatter
 * through applyPattern or with a second instance. Input layouts include yyyy-MM-dd, dd/MM/yyyy,
 * HH:mm:ss, MM, MM/yyyy, the pt-BR long form and the layout that Date.toString produces. parse
 * throws ParseException when the start of the text does not match, and every call builds its own
 * formatter.
 */
package com.zenrelin.preces.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

public fun String.formatarDataParaBrasileiro(): String {
    // No locale is given, so the device default applies; the patterns here are numeric, so only
    // the default time zone matters.
    val f = SimpleDateFormat("yyyy-MM-dd")
    val d = f.parse(this)
    f.applyPattern("dd/MM/yyyy")
    return f.format(d)
}

public fun String.formatarDataArraydeIngles(): String {
    val f = SimpleDateFormat("dd/MM/yyyy")
    val d = f.parse(this)
    f.applyPattern("yyyy-MM-dd")
    return f.format(d)
}

public fun String.formatarDataArraydeHoras(): String {
    // Parsing and formatting with the same pattern normalizes the text: lenient parsing accepts
    // one-digit months and days, and the output is always zero-padded.
    val f = SimpleDateFormat("yyyy-MM-dd")
    val d = f.parse(this)
    f.applyPattern("yyyy-MM-dd")
    return f.format(d)
}

public fun String.formatarHoraParaBrasileiro(): String {
    // Seconds are dropped, not rounded: "14:30:59" becomes "14:30".
    val f = SimpleDateFormat("HH:mm:ss")
    val d = f.parse(this)
    f.applyPattern("HH:mm")
    return f.format(d)
}

/**
 * Formata uma string no formato yyyy-MM-dd em uma data por extenso.
 */
public fun String.dataFormatarExtenso(): String {
    val spfQueryCompact = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val date = spfQueryCompact.parse(this)
    // MMMM writes the full month name in Portuguese, such as "março", between the literal "de"
    // words.
    val spfResponseCompact = SimpleDateFormat("dd 'de' MMMM 'de' yyyy", Locale("pt", "BR"))
    return spfResponseCompact.format(date)
}

public fun String.dataFormatarExtensoParaAmericano(): String {
    // Reverses dataFormatarExtenso. The input must carry a pt-BR month name.
    val queryDateFormat = SimpleDateFormat("dd 'de' MMMM 'de' yyyy", Locale("pt", "BR"))
    val date = queryDateFormat.parse(this)
    val responseDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    return responseDateFormat.format(date)
}

public fun String.dataFormatarDate(): Date {
    val responseSdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    // The Date is midnight of that day in the default time zone.
    return responseSdf.parse(this)
}

/**
 * Extrai o mês de uma data no formato EEE MMM dd HH:mm:ss zzz yyyy.
 */
public fun String.dataFormatarPegaMesBD(): String {
    // The English locale is needed to read weekday and month abbreviations such as "Mon" and
    // "Jan"; the month comes out zero-padded, "01" to "12".
    val spf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
    val date = spf.parse(this)
    spf.applyPattern("MM")
    return spf.format(date)
}

/**
 * Extrai o dia de uma data no formato EEE MMM dd HH:mm:ss zzz yyyy.
 */
public fun String.dataFormatarPegaDiaBD(): Int {
    val spf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
    val date = spf.parse(this)
    spf.applyPattern("dd")
    // toInt drops the leading zero, so day "05" becomes 5.
    return spf.format(date).toInt()
}

/**
 * Extrai o ano de uma data no formato EEE MMM dd HH:mm:ss zzz yyyy.
 */
public fun String.dataFormatarPegaAnoBD(): String {
    val spf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
    val date = spf.parse(this)
    spf.applyPattern("yyyy")
    return spf.format(date)
}

/**
 * Normaliza um mês no formato MM.
 */
public fun String.dataFormatarPegaMesAtual(): String {
    // Lenient parsing pads and rolls values: "3" becomes "03", and "13" rolls into January of the
    // next year, giving "01".
    val spf = SimpleDateFormat("MM", Locale.ENGLISH)
    val date = spf.parse(this)
    spf.applyPattern("MM")
    return spf.format(date)
}

public fun String.dataFormatarMesAnoExtenso(): String {
    // With no day in the pattern, the parsed date falls on the first of the month.
    val spfQueryCompact = SimpleDateFormat("MM/yyyy", Locale("pt", "BR"))
    val date = spfQueryCompact.parse(this)
    val spfResponseCompact = SimpleDateFormat("MMMM 'de' yyyy", Locale("pt", "BR"))
    return spfResponseCompact.format(date)
}

public fun String.formatarDataParaBR(): String {
    val spf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
    val date = spf.parse(this)
    // The output has day and month name but no year.
    val format = SimpleDateFormat("dd 'de' MMMM", Locale("pt", "BR"))
    return format.format(date)
}

public fun String.formatarDataParaBRCompleta(): String {
    val spf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
    val date = spf.parse(this)
    val format = SimpleDateFormat("dd 'de' MMMM 'de' yyyy", Locale("pt", "BR"))
    return format.format(date)
}

/**
 * Extrai o dia de uma data no formato EEE MMM dd HH:mm:ss zzz yyyy.
 */
public fun String.dataFormatarPegaDia(): String {
    val spf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
    val date = spf.parse(this)
    spf.applyPattern("dd")
    // Same as dataFormatarPegaDiaBD but keeps the zero-padded text.
    return spf.format(date)
}

public fun String.formatarDataParaPadraoBR(): String {
    val spf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
    val date = spf.parse(this)
    spf.applyPattern("dd/MM/yyyy")
    return spf.format(date)
}

public fun String.formatarHoraParaPadrao(): String {
    val spf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
    val date = spf.parse(this)
    // The time is written in the default time zone, so it can differ from the input when zzz names
    // another zone.
    spf.applyPattern("HH:mm:ss")
    return spf.format(date)
}

public fun String.formatarDataParaAmericano(): String {
    val queryDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
    val date = queryDateFormat.parse(this)
    val responseDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    return responseDateFormat.format(date)
}
