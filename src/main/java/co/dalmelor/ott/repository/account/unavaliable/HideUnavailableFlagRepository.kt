/*
 * Reads and stores whether unavailable items should be hidden.
 */
package co.dalmelor.ott.repository.account.unavaliable

interface HideUnavailableFlagRepository {

    fun shouldHideUnavailable(): Boolean

    fun setShouldHideUnavailable(value: Boolean)
}
