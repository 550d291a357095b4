package co.dalmelor.ott.repository.base.cache

/**
 * Keeps at most maxSize entries in memory; past that the least recently used one goes.
 */
class MemoryCache<K, V>(private val maxSize: Int) : Cache<K, V> {

    private val map = object : LinkedHashMap<K, V>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?) = size > maxSize
    }

    override val keys: List<K>
        get() = synchronized(map) { map.keys.toList() }

    override fun get(key: K): V? = synchronized(map) { map[key] }

    override fun putAll(items: List<Pair<K, V>>) = synchronized(map) { items.forEach { map[it.first] = it.second } }

    override fun clear() = synchronized(map) { map.clear() }
}
