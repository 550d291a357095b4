/*
 * The recordings row view is given a title and the RecordingListAdapter that supplies its items.
 */
package co.dalmelor.ott.vectra.usecase.shared.sections.view

import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.RecordingListAdapter

interface DeviceRecordingsSectionView {

    fun setTitle(title: String)

    fun setAdapter(adapter: RecordingListAdapter)
}
