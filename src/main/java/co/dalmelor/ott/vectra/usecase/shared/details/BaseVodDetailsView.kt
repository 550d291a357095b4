package co.dalmelor.ott.vectra.usecase.shared.details

import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider

/**
 * A VOD's details with the offers to rent or buy it; the buttons stay hidden until shown.
 */
interface BaseVodDetailsView<NavigatorType : BaseVodDetailsNavigator> : BaseCommonView<NavigatorType>, LoadingView,
    StringFromStringKeyProvider {

    val vodUuid: String

    fun setTitle(title: String)

    fun setMetadata(metadata: String)

    fun setDescription(description: String)

    fun showRentButton(title: String)

    fun showBuyButton(title: String)
}
