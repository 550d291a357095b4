/*
 * Read and write access to an object's favourite flag.
 */
package co.dalmelor.ott.service.api.model.availability

interface CanBeFavourited {
    fun isFavourited(): Boolean
    fun setIsFavourited(value: Boolean)
}
