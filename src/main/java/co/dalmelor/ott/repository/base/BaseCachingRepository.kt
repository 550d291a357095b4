package co.dalmelor.ott.repository.base

import co.dalmelor.ott.repository.base.cache.Cache

abstract class BaseCachingRepository<K, V>(private val cache: Cache<K, V>) {

    protected val allCacheKeys: List<K>
        get() = cache.keys

    /**
     * The cached values of the keys when all are cached; else fetch runs, its result is cached and
     * the fetched values of the keys come back.
     */
    protected suspend fun getListFromCache(keys: List<K>, fetch: suspend () -> List<Pair<K, V>>): List<Pair<K, V>> {
        val cached = keys.mapNotNull { key -> cache[key]?.let { key to it } }
        if (cached.size == keys.size) return cached
        val fetched = putAllInCache(fetch()).toMap()
        return keys.mapNotNull { key -> fetched[key]?.let { key to it } }
    }

    protected fun putAllInCache(items: List<Pair<K, V>>): List<Pair<K, V>> = items.also { cache.putAll(it) }

    protected fun getSingleFromCache(key: K): V? = cache[key]
}
