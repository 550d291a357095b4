package co.dalmelor.ott.interactor.reminders

import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.notification.NotificationsService
import co.dalmelor.ott.service.notification.model.Notification
import co.dalmelor.ott.vectra.usecase.reminders.model.ReminderTile

class RemindersInteractorImpl(
    private val notificationsService: NotificationsService,
    private val channelRepository: ChannelRepository
) : RemindersInteractor {

    override suspend fun getReminders(): Result<List<ReminderTile>> {
        return try {
            Result.success(
                getListTiles(
                    getReminderAndChannelPairList()
                )
            )
        } catch (e: Throwable) {
            // A failed listing and exceptions thrown while building the tiles reach here.
            Result.failure(e)
        }
    }

    /**
     * Every reminder is kept in listing order; its channel is null when parentUuid is missing or
     * the lookup fails. A failed listing is thrown.
     */
    internal suspend fun getReminderAndChannelPairList(): List<Pair<Notification, Channel?>> {
        val reminders =
            notificationsService.listNotifications(ProductType.PROGRAM).getOrThrow()

        // Builds (channel, reminder) pairs, then swaps them into (reminder, channel)
        return reminders.map { reminder ->
            reminder.parentUuid
                ?.let { channelRepository.getChannel(it).getOrNull() to reminder }
                ?: (null to reminder)
        }.map { it.second to it.first }
    }

    private fun getListTiles(reminderAndChannelPairList: List<Pair<Notification, Channel?>>) =
        reminderAndChannelPairList.map { ReminderTile(it.first, it.second) }

    override suspend fun removeReminders(remindersIds: List<Long>): Result<Unit> {
        // Every removal is tried; the first failure is passed on
        val results = remindersIds.map { reminderId ->
            runCatching {
                notificationsService.removeNotification(reminderId.toInt()).getOrThrow()
            }
        }

        return results.firstOrNull { it.isFailure } ?: Result.success(Unit)
    }
}
