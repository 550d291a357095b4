package co.dalmelor.ott.repository.pin

import co.dalmelor.ott.repository.base.ChannelListenerRepositoryImpl

/**
 * PINs that the user typed, handed to whoever listens; nothing is written to storage.
 */
open class LocalPinRepository<T> : ChannelListenerRepositoryImpl<T>()
