package co.dalmelor.ott.util.date

/**
 * The app's own point in time, in milliseconds since the epoch.
 */
data class Date(val time: Long) : Comparable<Date> {

    override fun compareTo(other: Date) = time.compareTo(other.time)
}
