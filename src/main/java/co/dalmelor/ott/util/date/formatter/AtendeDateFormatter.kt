/*
 * Parses and prints date strings in one fixed time zone. Each call builds a fresh formatter from
 * its pattern, so the calls share no formatter state.
 */
package co.dalmelor.ott.util.date.formatter

import co.dalmelor.ott.util.date.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The API's dates: "yyyy-MM-dd HH:mm:ss" in the operator's time zone.
 */
object AtendeDateFormatter {

    val timeZone: TimeZone = TimeZone.getTimeZone("Europe/Warsaw")

    /**
     * SimpleDateFormat is not thread-safe, so a new instance per call avoids sharing one.
     * Locale.US keeps the digits and separators fixed whatever the device locale.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = this@AtendeDateFormatter.timeZone }

    /**
     * Text that does not start with the full pattern makes parse throw ParseException instead of
     * returning a value.
     */
    fun decodeFullDate(raw: String): Date = Date(format("yyyy-MM-dd HH:mm:ss").parse(raw)!!.time)

    fun encodeFullDate(date: Date): String = format("yyyy-MM-dd HH:mm:ss").format(java.util.Date(date.time))

    fun encodeDay(date: Date): String = format("yyyy-MM-dd").format(java.util.Date(date.time))

    fun encodeDayAndTime(date: Date): String = format("dd.MM HH:mm").format(java.util.Date(date.time))

    fun encodeTime(date: Date): String = format("HH:mm").format(java.util.Date(date.time))
}
