/*
 * An available item with an availableIn set that also carries a paid flag.
 */
package co.dalmelor.ott.service.api.model.availability

interface CanBePaid : CanBeAvailable, HasAvailableIn {
    fun isPaid(): Boolean
    fun setIsPaid(value: Boolean)
}
