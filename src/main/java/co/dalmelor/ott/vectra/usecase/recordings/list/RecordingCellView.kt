/*
 * Cell contract for one recording in a deletable list: its title, subtitle, recording icon and a
 * tap action tied to its tile.
 */
package co.dalmelor.ott.vectra.usecase.recordings.list

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeCellView
import co.dalmelor.ott.vectra.usecase.shared.model.RecordingTile

interface RecordingCellView : DeleteModeCellView {
    fun setTitleText(title: String)
    fun setSubtitleText(subtitle: String)
    fun showRecordingIcon()
    /**
     * The tile comes with the action so that a tap reports the tile this cell shows.
     */
    fun setOnDeletableCellTapAction(action: OnTapAction<RecordingTile>, item: RecordingTile)
}
