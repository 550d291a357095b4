/*
 * Gives the recorded programmes as one section of tiles, and the section may be null.
 */
package co.dalmelor.ott.interactor.npvr

import co.dalmelor.ott.service.api.model.Section
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile

interface NpvrRecordingsInteractor {

    suspend fun getRecordedProgrammesSection(): Result<Section<ProgrammeTile>?>
}
