/*
 * Forwards each call to the API client and turns the product type into its parameter string with
 * asParameter.
 */
package co.dalmelor.ott.service.notification

import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.api.client.api.ApiClientService

/**
 * Keeps no state besides the client, so one instance can serve every caller.
 */
class RemoteNotificationsService(private val apiClientService: ApiClientService) : NotificationsService {

    override suspend fun listNotifications(type: ProductType) = apiClientService.getNotifications(type.asParameter)

    override suspend fun removeNotification(id: Int) = apiClientService.removeNotification(id)

    override suspend fun addNotification(productUuid: String, type: ProductType) =
        apiClientService.addNotification(productUuid, type.asParameter)
}
