package co.dalmelor.ott.service.section.model

import kotlinx.serialization.Serializable

@Serializable
data class SectionGroup(
    val id: Int,
    val name: String,
    val limit: Int = 20
)
