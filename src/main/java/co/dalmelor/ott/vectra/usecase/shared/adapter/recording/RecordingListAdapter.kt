/*
 * Binds recording cells in a list that supports selecting items for deletion. DeleteModeAdapter
 * handles selection using the given provider and tap action. This subclass sets the name,
 * description and recording icon, and forwards the deletable tap hook to the cell.
 */
package co.dalmelor.ott.vectra.usecase.shared.adapter.recording

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeAdapter
import co.dalmelor.ott.vectra.usecase.base.edit.SelectingModeProvider
import co.dalmelor.ott.vectra.usecase.recordings.list.RecordingCellView
import co.dalmelor.ott.vectra.usecase.shared.model.RecordingTile

class RecordingListAdapter(
    selectingModeProvider: SelectingModeProvider,
    onRecordingTapAction: OnTapAction<RecordingTile>
) : DeleteModeAdapter<RecordingTile, RecordingCellView>(
    selectingModeProvider,
    onRecordingTapAction
) {

    override fun bindView(view: RecordingCellView, item: RecordingTile) {
        super.bindView(view, item)
        view.setTitleText(item.recordingName)
        view.setSubtitleText(item.description)

        // The recording icon is shown on every bound cell, whatever the tile's contents.
        view.showRecordingIcon()
    }

    /**
     * This is the base class's hook for wiring taps on deletable cells, passed to the cell with
     * its recording.
     */
    override fun setOnDeletableCellTapAction(
        action: OnTapAction<RecordingTile>,
        item: RecordingTile,
        view: RecordingCellView
    ) {
        view.setOnDeletableCellTapAction(action, item)
    }
}
