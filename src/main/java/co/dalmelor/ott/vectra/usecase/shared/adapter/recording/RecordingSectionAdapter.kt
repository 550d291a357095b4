/*
 * Factory that produces a recordings list adapter for each section.
 */
package co.dalmelor.ott.vectra.usecase.shared.adapter.recording

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.edit.SelectingModeProvider
import co.dalmelor.ott.vectra.usecase.shared.model.RecordingTile

/**
 * Makes the recordings list of each box's section.
 */
class RecordingSectionAdapter {

    /**
     * Each call returns a new adapter, so sections never share items or selection.
     */
    fun createListAdapter(selectingModeProvider: SelectingModeProvider, onTapAction: OnTapAction<RecordingTile>) =
        RecordingListAdapter(selectingModeProvider, onTapAction)
}
