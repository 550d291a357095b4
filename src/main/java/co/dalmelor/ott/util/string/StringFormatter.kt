package co.dalmelor.ott.util.string

import java.util.IllegalFormatException
import java.util.Locale

/**
 * Fills a format of the app's strings, in Polish notation ("9,99"); null when they do not fit or there is no format.
 */
object StringFormatter {

    private val POLISH = Locale("pl", "PL")

    fun format(format: String?, vararg args: Any): String? =
        try {
            format?.let { String.format(POLISH, it, *args) }
        } catch (e: IllegalFormatException) {
            null
        }

    fun formatInt(format: String, number: Int): String = format(format, number) ?: format

    fun formatFloat(format: String, number: Float): String = format(format, number) ?: format
}
