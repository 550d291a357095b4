package co.dalmelor.ott.service.programme

import co.dalmelor.ott.util.date.Date

/**
 * A span of time in days, hours and minutes; a part that is zero in front of the others is null.
 */
data class TimeComponents(val days: Int?, val hours: Int?, val minutes: Int?) {

    companion object {
        fun until(time: Date, now: Date): TimeComponents? {
            val totalMinutes = (time.time - now.time) / 60_000
            if (totalMinutes <= 0) return null
            val days = (totalMinutes / (24 * 60)).toInt()
            val hours = (totalMinutes / 60 % 24).toInt()
            return TimeComponents(
                days.takeIf { it > 0 },
                hours.takeIf { it > 0 || days > 0 },
                (totalMinutes % 60).toInt()
            )
        }
    }
}
