/*
 * Declares one suspending call that turns a titled section of any element type into a section
 * tile, or null.
 */
package co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.builder

import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile

interface ContentSectionBuilder {
    suspend fun makeSectionTile(
        section: TitledSection<out Any>
    ): SectionTile<*, *>?
}
