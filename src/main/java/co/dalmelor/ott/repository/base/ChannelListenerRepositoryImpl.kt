package co.dalmelor.ott.repository.base

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Keeps the values in this process only; each subscriber gets every value offered after it
 * subscribed, until it cancels.
 */
open class ChannelListenerRepositoryImpl<T> : ChannelListenerRepository<T> {

    private val subscriptions = mutableListOf<Channel<T>>()

    override fun openSubscription(): ReceiveChannel<T> =
        Channel<T>(Channel.UNLIMITED).also { synchronized(subscriptions) { subscriptions.add(it) } }

    private fun openSubscriptions() = synchronized(subscriptions) {
        subscriptions.removeAll { it.isClosedForSend }
        subscriptions.toList()
    }

    override fun offerValue(value: T) {
        openSubscriptions().forEach { it.trySend(value) }
    }

    override suspend fun sendValue(value: T) {
        openSubscriptions().forEach { it.send(value) }
    }
}
