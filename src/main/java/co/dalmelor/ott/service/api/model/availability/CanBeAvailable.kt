/*
 * An item known by uuid whose availability and local-active flags can be set.
 */
package co.dalmelor.ott.service.api.model.availability

interface CanBeAvailable {
    val uuid: String
    fun isAvailable(): Boolean
    fun setIsAvailable(value: Boolean)
    fun setIsSubscriberLocalActive(value: Boolean)
}
