/*
 * Option callbacks shared by platforms. Device recording actions take a device name, which may be
 * null.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions.multiplatformBase.list

interface BaseOnMoreOptionsTapAction {
    fun onRecordOnDeviceBtnClick(deviceName: String?)
    fun onAddReminderBtnClick()
    fun onRemoveReminderBtnClick()
    fun onRemoveRecordingBtnClick(deviceName: String?)
    fun onPlayBtnClick()
    fun onAddToFavouritesBtnClick()
    fun onRemoveFromFavouritesBtnClick()
}
