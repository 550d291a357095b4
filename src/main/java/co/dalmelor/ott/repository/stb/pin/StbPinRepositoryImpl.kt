/*
 * Supplies that store by taking the local PIN repository's behaviour, unchanged, for recorder uid
 * and PIN pairs.
 */
package co.dalmelor.ott.repository.stb.pin

import co.dalmelor.ott.interactor.stbPin.StbRecorderExternalUidAndPinPair
import co.dalmelor.ott.repository.pin.LocalPinRepository

class StbPinRepositoryImpl : LocalPinRepository<StbRecorderExternalUidAndPinPair>(), StbPinRepository
