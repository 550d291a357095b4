/*
 * Adds EPG, cloud record, cloud removal and cancel callbacks to the base set; MoreOptionsAdapter
 * calls them.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions.base.list

import co.dalmelor.ott.vectra.usecase.moreOptions.multiplatformBase.list.BaseOnMoreOptionsTapAction

interface OnMoreOptionsTapAction: BaseOnMoreOptionsTapAction {
    fun onEpgForChannelBtnClick()
    fun onRecordOnCloudBtnClick()
    fun onRemoveCloudRecordingBtnClick()
    fun onCancelBtnClick()

}
