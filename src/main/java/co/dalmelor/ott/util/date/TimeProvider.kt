/*
 * Supplies the present moment, as a Date, from the local system clock.
 */
package co.dalmelor.ott.util.date

object TimeProvider {

    fun getServerDate(): Date = Date(System.currentTimeMillis())
}
