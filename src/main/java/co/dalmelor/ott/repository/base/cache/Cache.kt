/*
 * A key-value store that is read by key, filled in bulk and cleared.
 */
package co.dalmelor.ott.repository.base.cache

interface Cache<K, V> {

    val keys: List<K>

    operator fun get(key: K): V?

    fun putAll(items: List<Pair<K, V>>)

    fun clear()
}
