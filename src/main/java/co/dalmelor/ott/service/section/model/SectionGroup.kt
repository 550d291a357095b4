/*
 * Serializable section group in which only id and name are required; a missing limit becomes 20,
 * type NORMAL and virtualType null.
 */
package co.dalmelor.ott.service.section.model

import co.dalmelor.ott.vectra.usecase.shared.pagingSection.model.SectionType
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.model.VirtualSectionType
import kotlinx.serialization.Serializable

@Serializable
data class SectionGroup(
    val id: Int,
    val name: String,
    val label: String = "",
    val limit: Int = 20,
    val type: SectionType = SectionType.NORMAL,
    val virtualType: VirtualSectionType? = null
)
