/*
 * Lets a view switch to one of four platform icons.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.list

interface PlatformIconDisplayingView {

    fun setDecoderIcon()

    fun setTabletIcon()

    fun setMobileIcon()

    fun setPcIcon()

}
