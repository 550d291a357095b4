package co.dalmelor.ott.repository.channel.available

import co.dalmelor.ott.service.api.client.api.ApiClientService

/**
 * The uuids of the products (channels, VODs, packets) that the subscriber has.
 */
class RemoteAvailableProductService(private val apiClientService: ApiClientService) : AvailableProductService {

    override suspend fun getAvailableProductUuids(): Result<Set<String>> =
        apiClientService.getAvailableProducts().map { products -> products.map { it.uuid }.toSet() }
}
