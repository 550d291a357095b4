/*
 * A selectable recording row whose uuid defaults to recordingId and whose stbId may be null.
 */
package co.dalmelor.ott.vectra.usecase.shared.model

import co.dalmelor.ott.vectra.usecase.base.model.Selectable

data class RecordingTile(
    val stbId: String?,
    val recordingId: String,
    val recordingName: String,
    val description: String,
    override var isSelected: Boolean = false,
    override val uuid: String = recordingId
) : Selectable
