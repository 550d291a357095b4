package co.dalmelor.ott.android.vectra.view.myDevices

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.vectra.usecase.myDevices.list.PlatformIconDisplayingView

/**
 * A device cell of the phone or the TV: each platform's icon drawable.
 */
interface DeviceIconCell : PlatformIconDisplayingView {

    fun setIcon(drawableId: Int)

    override fun setDecoderIcon() = setIcon(R.drawable.ic_device_decoder)

    override fun setTabletIcon() = setIcon(R.drawable.ic_device_tablet)

    override fun setMobileIcon() = setIcon(R.drawable.ic_device_mobile)

    override fun setPcIcon() = setIcon(R.drawable.ic_device_pc)
}
