/*
 * Defines the TV device cell as the shared cell contract plus platform-icon display and long-press
 * handling.
 */
package co.dalmelor.ott.vectra.tvusecase.myDevices.list.device

import co.dalmelor.ott.vectra.usecase.myDevices.list.PlatformIconDisplayingView
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.base.BaseMyDeviceCellView
import co.dalmelor.ott.vectra.usecase.util.cellview.LongPressableView

interface TvMyDeviceCellView :
    BaseMyDeviceCellView,
    PlatformIconDisplayingView,
    LongPressableView
