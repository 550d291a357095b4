/*
 * Anything that carries an optional Price, null when there is none.
 */
package co.dalmelor.ott.service.api.model

interface Priced {
    val prices: Price?
}
