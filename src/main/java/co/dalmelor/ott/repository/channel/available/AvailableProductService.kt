/*
 * Fetches the set of available product uuids, with failures in the Result.
 */
package co.dalmelor.ott.repository.channel.available

interface AvailableProductService {

    suspend fun getAvailableProductUuids(): Result<Set<String>>
}
