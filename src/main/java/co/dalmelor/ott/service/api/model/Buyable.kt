package co.dalmelor.ott.service.api.model

/**
 * A product that can be bought or rented.
 */
interface Buyable {
    val uuid: String
}
