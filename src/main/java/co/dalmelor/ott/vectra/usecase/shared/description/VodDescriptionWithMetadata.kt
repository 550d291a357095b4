/*
 * Value that pairs a VOD's description text with its metadata.
 */
package co.dalmelor.ott.vectra.usecase.shared.description

import co.dalmelor.ott.service.vod.model.Metadata

data class VodDescriptionWithMetadata(
    val description: String,
    val metadata: Metadata
)
