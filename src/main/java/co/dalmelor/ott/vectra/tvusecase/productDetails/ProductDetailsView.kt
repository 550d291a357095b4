package co.dalmelor.ott.vectra.tvusecase.productDetails

import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodTileCellView
import co.dalmelor.ott.vectra.usecase.base.view.BaseCommonView
import co.dalmelor.ott.vectra.usecase.base.view.LoadingView
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

/**
 * A VOD's details on TV: its buttons (play, or buy and rent) and a row of more VODs under them.
 */
interface ProductDetailsView : BaseCommonView<ProductDetailsNavigator>, LoadingView, StringFromStringKeyProvider {

    val vodUuid: String

    fun setTitle(title: String)

    fun setMetadata(metadata: String)

    fun setDescription(description: String)

    fun showPlayButton(title: String)

    fun showBuyButton(title: String)

    fun showRentButton(title: String)

    fun showNestedRow()

    fun hideNestedRow()

    fun addNestedRowSection(sectionTile: SectionTile<VodTile, TvVodTileCellView>)
}
