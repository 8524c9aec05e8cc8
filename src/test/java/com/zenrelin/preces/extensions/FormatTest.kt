package com.zenrelin.preces.extensions

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Pins the String, BigDecimal and Double formatting extensions to exact outputs: Brazilian and ISO
 * date forms, Portuguese month names, and grouped or currency numbers.
 */
class FormatTest {

    @Test
    fun dateConversions() {
        assertEquals("05/03/2020", "2020-03-05".formatarDataParaBrasileiro())
        assertEquals("2020-03-05", "05/03/2020".formatarDataArraydeIngles())
        assertEquals("14:30", "14:30:59".formatarHoraParaBrasileiro())
        assertEquals("05 de março de 2020", "2020-03-05".dataFormatarExtenso())
        assertEquals("2020-03-05", "05 de março de 2020".dataFormatarExtensoParaAmericano())
        assertEquals("março de 2020", "03/2020".dataFormatarMesAnoExtenso())
        // The input 13 gives 01, so an out-of-range month wraps instead of failing.
        assertEquals("01", "13".dataFormatarPegaMesAtual())

        // Date.toString() text, in the default time zone as the app produces it.
        val date = GregorianCalendar(2020, 2, 5, 14, 30, 0).time.toString()
        // GregorianCalendar months are zero-based, so month 2 above is March; these parsers must
        // read the Date.toString() layout back.
        assertEquals("03", date.dataFormatarPegaMesBD())
        // Returns the day as the Int 5, unlike the padded string below.
        assertEquals(5, date.dataFormatarPegaDiaBD())
        assertEquals("05", date.dataFormatarPegaDia())
        assertEquals("2020", date.dataFormatarPegaAnoBD())
        assertEquals("05 de março", date.formatarDataParaBR())
        assertEquals("05 de março de 2020", date.formatarDataParaBRCompleta())
        assertEquals("05/03/2020", date.formatarDataParaPadraoBR())
        assertEquals("14:30:00", date.formatarHoraParaPadrao())
        assertEquals("2020-03-05", date.formatarDataParaAmericano())
    }

    @Test
    fun numberAndCurrencyFormats() {
        assertEquals("1.234,50", BigDecimal("1234.5").formatBR())
        assertEquals("05,00", BigDecimal("5").formatBR())
        // Currency output puts a no-break space after the symbol, which is swapped for a plain
        // space so the expected text stays readable.
        assertEquals("R$ 3,50", 3.5.formatBR().replace('\u00a0', ' '))
        assertEquals("R$- 3,50", (-3.5).formatBRSimboloMoedaReplace().replace('\u00a0', ' '))

        val default = Locale.getDefault()
        // formatBitcoin, formatarNumero and formatPrice follow the default locale, so it is pinned
        // to US and restored in finally even if an assertion fails.
        Locale.setDefault(Locale.US)
        try {
            assertEquals("1.00000000", BigDecimal.ONE.formatBitcoin())
            assertEquals("2.5", 2.5.formatarNumero())
            assertEquals("1,234.50", 1234.5.formatPrice())
        } finally {
            Locale.setDefault(default)
        }
    }
}
