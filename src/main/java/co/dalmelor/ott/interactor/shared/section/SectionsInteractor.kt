/*
 * Downloads the section groups for a label, then one titled section of a group starting at an
 * offset.
 */
package co.dalmelor.ott.interactor.shared.section

import co.dalmelor.ott.service.section.model.SectionGroup
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection

interface SectionsInteractor {

    suspend fun downloadGroups(label: String): Result<List<SectionGroup>>

    suspend fun downloadSection(group: SectionGroup, offset: Int): Result<TitledSection<Any>>
}
