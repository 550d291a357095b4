/*
 * Builds the content of the details pane from ProgrammeDetails and the later airings, which arrive
 * as pairs of programme and channel logo url.
 */
package co.dalmelor.ott.vectra.usecase.programme.model

import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.vectra.usecase.home.model.Emission

/**
 * What the programme details pane shows: the description, one metadata section (category, genres,
 * age rating) and the later airings.
 */
class ProgrammeWithMetadata(
    val description: String?,
    val metadata: List<ProgrammeDetailsTitledSection<ProgrammeInfo>>,
    val futureEmissions: ProgrammeDetailsTitledSection<Emission>
) {
    companion object {
        /**
         * A blank category is dropped, and a rating is kept only above 0 as "N+": rating 12 gives
         * "12+", rating 0 is left out. With no facts, metadata is empty. A blank description
         * becomes null, and both sections are titled with the programme title.
         */
        fun from(programme: ProgrammeDetails, emissions: List<Pair<Programme, String>>): ProgrammeWithMetadata {
            val infos = listOfNotNull(
                programme.category.ifBlank { null },
                programme.rating?.takeIf { it > 0 }?.let { "$it+" }
            ).map { ProgrammeInfo(it) }
            return ProgrammeWithMetadata(
                programme.description.ifBlank { null },
                if (infos.isEmpty()) emptyList() else listOf(ProgrammeDetailsTitledSection(programme.title, infos)),
                ProgrammeDetailsTitledSection(programme.title, emissions.map { Emission(it.first, it.second) })
            )
        }
    }
}
