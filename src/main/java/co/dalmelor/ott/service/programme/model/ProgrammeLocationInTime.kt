/*
 * Where a programme stands against the server clock, as chosen by ProgrammeLocatingInTime.
 */
package co.dalmelor.ott.service.programme.model

enum class ProgrammeLocationInTime {
    PAST,
    ONGOING,
    FUTURE
}
