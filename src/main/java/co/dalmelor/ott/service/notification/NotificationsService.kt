/*
 * Lists, removes and adds reminders for products of a given type, each call reporting its outcome
 * in a Result.
 */
package co.dalmelor.ott.service.notification

import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.notification.model.Notification

interface NotificationsService {

    suspend fun listNotifications(type: ProductType): Result<List<Notification>>

    suspend fun removeNotification(id: Int): Result<Unit>

    suspend fun addNotification(productUuid: String, type: ProductType): Result<Unit>
}
