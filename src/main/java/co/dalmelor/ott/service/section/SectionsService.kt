/*
 * Loads the section groups for a label and one page of a section by group, name, size and offset,
 * and filters a programme section.
 */
package co.dalmelor.ott.service.section

import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.section.model.SectionGroup
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection

interface SectionsService {

    suspend fun getGroups(label: String): Result<List<SectionGroup>>

    suspend fun getSection(groupId: Int, name: String, maxResults: Int, offset: Int): Result<TitledSection<*>>

    /**
     * Returns the section itself, not a Result as the other two do.
     */
    suspend fun filteredProgrammeSection(section: TitledSection<Programme>): TitledSection<Programme>
}
