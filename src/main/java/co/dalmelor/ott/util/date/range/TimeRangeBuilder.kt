package co.dalmelor.ott.util.date.range

import co.dalmelor.ott.util.date.Date

/**
 * The time range that a programme airs in; an end before its start is read as an empty range.
 */
class TimeRangeBuilder {

    fun build(since: Date, till: Date): ClosedRange<Date> = since..maxOf(since, till)
}
