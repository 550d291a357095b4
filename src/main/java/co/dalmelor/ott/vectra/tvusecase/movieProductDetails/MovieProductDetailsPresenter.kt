/*
 * Extends the base product-details presenter for movies. After the base shows the details, it
 * loads a row of videos from the movie's genre when the movie has a genre id, otherwise it hides
 * that row. The loaded section is built into a tile with tap and long-press handlers and added to
 * the adapter. Playback goes straight to the player, and the buttons shown depend on whether the
 * details report the movie as paid.
 */
package co.dalmelor.ott.vectra.tvusecase.movieProductDetails

import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodDetails
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.sectionTile.normal.NormalTvVodSectionTileBuilder
import co.dalmelor.ott.vectra.tvusecase.productDetails.BaseProductDetailsPresenter
import co.dalmelor.ott.vectra.tvusecase.productDetails.ProductDetailsView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.OnVodLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodTileCellView
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OnVodTapAction
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MovieProductDetailsPresenter
    : BaseProductDetailsPresenter<ProductDetailsView>() {

    override fun showProductDetails(details: VodDetails) {
        super.showProductDetails(details)
        // Runs after the base display, so the details view is populated before the nested row is
        // shown or hidden.
        handleNestedRowPresence(details.genre?.id)
    }

    private fun handleNestedRowPresence(genreId: String?) {
        if (genreId != null) {
            // The fetch runs in a coroutine, so the row is shown before its content arrives. If no
            // section comes back, nothing is added.
            downloadSection(genreId)
            view?.showNestedRow()
        } else {
            view?.hideNestedRow()
        }
    }

    private fun downloadSection(genreId: String) = launch {
        makeAsyncListOfProductSections(genreId)
    }

    private suspend fun makeAsyncListOfProductSections(genreId: String) {
        // A failed result turns into null through getOrNull, so the section-tile build and the
        // adapter update are skipped.
        downloadVodsFromGenreSectionAsync(genreId).await()
            .getOrNull()
            ?.let { section ->
                buildSectionTile(section).let { sectionTile ->
                    addSectionToAdapter(sectionTile)
                }
            }
    }

    private fun downloadVodsFromGenreSectionAsync(genreId: String) = async {
        getVodsFromGenre(genreId)
    }

    private suspend fun buildSectionTile(section: TitledSection<Vod>): SectionTile<VodTile, TvVodTileCellView> =
        NormalTvVodSectionTileBuilder(section, createOnVodTapAction(), createOnVodLongPressAction(), promotionPricesProvider).build()

    private fun createOnVodTapAction() = object : OnVodTapAction {
        override fun onTap(tile: VodTile) {
            // MORE tiles open the sorting list using the tile's uuid and title. Every other type
            // opens that video's details.
            when (tile.type) {
                VodType.MORE -> view?.navigator?.moveToSortingVodList(tile.uuid, tile.title, true)
                else -> view?.navigator?.moveToVodDetails(tile.uuid)
            }
        }
    }

    private fun createOnVodLongPressAction() = object : OnVodLongPressAction {
        override fun onLongPress(tile: VodTile) {
            view?.navigator?.moveToVodDetails(tile.uuid)
        }
    }

    // Only uuid is used; seriesUuid and seasonNumber are ignored here.
    override fun navigateToPlayer(uuid: String, seriesUuid: String?, seasonNumber: Int?) {
        view?.navigator?.moveToVodPlayer(uuid)
    }

    override suspend fun configureButtons(details: VodDetails) {
        // One of the two button sets is chosen first. The base configuration then runs in both
        // cases.
        if(details.isPaid())
            getPlayButtons()
        else
            getBuyAndRentButtons(details)
        super.configureButtons(details)
    }
}
