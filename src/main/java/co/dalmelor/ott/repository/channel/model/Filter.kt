/*
 * Narrows a list to the items it keeps; as a fun interface, a lambda can implement it.
 */
package co.dalmelor.ott.repository.channel.model

fun interface Filter<T> {

    fun filter(items: List<T>): List<T>
}
