/*
 * Lists device recording sections, each holding its own nested adapter. Selection handling is
 * delegated to those sections: marked items are gathered across all of them, and a clear request
 * is forwarded to each one.
 */
package co.dalmelor.ott.vectra.usecase.shared.adapter.recording

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.usecase.base.delete.SelectableItemsHandler
import co.dalmelor.ott.vectra.usecase.shared.model.RecordingTile
import co.dalmelor.ott.vectra.usecase.shared.sections.DeviceRecordingsSectionTile
import co.dalmelor.ott.vectra.usecase.shared.sections.view.DeviceRecordingsSectionView

class DeviceRecordingsSectionAdapter : ListAdapterImpl<DeviceRecordingsSectionTile, DeviceRecordingsSectionView>(), SelectableItemsHandler<RecordingTile> {
    override fun bindView(view: DeviceRecordingsSectionView, item: DeviceRecordingsSectionTile) {
        view.setTitle(item.title)
        // Each section tile carries its own adapter, which the section view displays.
        view.setAdapter(item.adapter)
    }

    /**
     * Results are concatenated in section order. For example, sections with two and one marked
     * recordings give three items, and no sections give an empty list.
     */
    override fun getMarkedItems(): List<RecordingTile> =
        getItems().flatMap { it.getMarkedItems() }

    override fun clearItemSelectionAndNotifyAboutChange() {
        getItems().forEach {
            it.clearItemSelectionAndNotifyAboutChange()
        }
    }
}
