/*
 * Defines the store contract for recorder uid and PIN pairs, reusing the channel-listener
 * repository base.
 */
package co.dalmelor.ott.repository.stb.pin

import co.dalmelor.ott.interactor.stbPin.StbRecorderExternalUidAndPinPair
import co.dalmelor.ott.repository.base.ChannelListenerRepository

interface StbPinRepository : ChannelListenerRepository<StbRecorderExternalUidAndPinPair>
