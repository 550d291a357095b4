package co.dalmelor.ott.service.api.model.availability

/**
 * The platforms that a product may be shown on; none given means every platform.
 */
interface HasAvailableIn {
    val availableIn: Set<String>?
}
