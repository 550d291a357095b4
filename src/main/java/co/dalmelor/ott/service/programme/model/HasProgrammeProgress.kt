/*
 * The progress is computed again from the server clock on every read and never stored.
 */
package co.dalmelor.ott.service.programme.model

import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.TimeProvider

/**
 * How much of the programme has aired, from 0.0 to 1.0.
 */
interface HasProgrammeProgress {

    val since: Date
    val till: Date

    val progress: Double
        get() {
            val length = till.time - since.time
            if (length <= 0) return 0.0
            // Clamped: before since it is 0.0 and after till it is 1.0. A 60-minute programme 15
            // minutes in gives 0.25.
            return ((TimeProvider.getServerDate().time - since.time).toDouble() / length).coerceIn(0.0, 1.0)
        }
}
