package co.dalmelor.ott.repository.base

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Hands each value on to every open subscription.
 */
interface ChannelListenerRepository<T> {

    fun openSubscription(): ReceiveChannel<T>

    fun offerValue(value: T)

    suspend fun sendValue(value: T)
}
