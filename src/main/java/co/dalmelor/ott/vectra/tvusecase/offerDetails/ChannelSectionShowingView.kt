package co.dalmelor.ott.vectra.tvusecase.offerDetails

interface ChannelSectionShowingView {

    fun hideChannelSection()

    fun showChannelSection()

}
