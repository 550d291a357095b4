/*
 * Places a timed item against the server clock as a half-open interval: ongoing from since
 * inclusive until till exclusive.
 */
package co.dalmelor.ott.service.programme

import co.dalmelor.ott.service.programme.model.ProgrammeLocationInTime
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.TimeProvider

/**
 * Something that airs from since until till: where it stands against the server's time.
 */
interface ProgrammeLocatingInTime {

    val since: Date
    val till: Date

    val locationInTime: ProgrammeLocationInTime
        get() = when {
            // FUTURE is checked first. For a slot from 10:00 to 11:00, 09:59 is FUTURE, 10:00 is
            // ONGOING and 11:00 is PAST. Each check reads the clock anew.
            isFuture() -> ProgrammeLocationInTime.FUTURE
            isPast() -> ProgrammeLocationInTime.PAST
            else -> ProgrammeLocationInTime.ONGOING
        }

    fun isFuture() = since > TimeProvider.getServerDate()

    fun isPast() = till <= TimeProvider.getServerDate()

    fun isOngoing() = isOngoingAtTime(TimeProvider.getServerDate())

    fun isOngoingAtTime(time: Date) = since <= time && time < till

    /**
     * Inclusive at both ends, so a slot from 10:00 to 11:00 plays whole in the range 10:00 to
     * 11:00. The parameters shadow the properties, hence this.
     */
    fun playsWholeInRange(since: Date, till: Date) = since <= this.since && this.till <= till
}
