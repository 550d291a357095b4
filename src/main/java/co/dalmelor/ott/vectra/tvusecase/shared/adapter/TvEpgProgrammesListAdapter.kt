/*
 * Binds EPG programme tiles that are either normal programmes or load-more-days placeholders.
 * bindView runs the base programme binding, then picks one of two setups by the tile's type, then
 * applies the metadata visibility rule from ProductMetadataVisibilityAdapter. Both setups set the
 * long-press action, the load-more view, the metadata and the catchup view, in opposite ways.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.adapter

import co.dalmelor.ott.service.programme.model.ProgrammeLocationInTime
import co.dalmelor.ott.service.programme.model.ProgrammeType
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.tvusecase.shared.cell.handleCatchupAvailability
import co.dalmelor.ott.vectra.tvusecase.shared.cell.handleLabelVisibility
import co.dalmelor.ott.vectra.tvusecase.shared.cell.programme.OnProgrammeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.programme.TvProgrammeWithImageEpgCellView
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import co.dalmelor.ott.vectra.usecase.shared.adapter.base.BaseProgrammeListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.programme.OnProgrammeTapAction

class TvEpgProgrammesListAdapter(
    onProgrammeTapAction: OnProgrammeTapAction,
    private val onProgrammeLongPressAction: OnProgrammeLongPressAction
) : BaseProgrammeListAdapter<TvProgrammeWithImageEpgCellView>(onProgrammeTapAction),
    ProductMetadataVisibilityAdapter {

    override fun bindView(view: TvProgrammeWithImageEpgCellView, item: ProgrammeTile) {
        super.bindView(view, item)
        setupItem(view, item)
        // Runs after setupItem, so what it sets is not undone by the tile setup.
        manageVisibilityMetadataWhenLaunchingItem(view, item)
    }

    private fun setupItem(view: TvProgrammeWithImageEpgCellView, item: ProgrammeTile) {
        // Any type other than NORMAL is treated as a load-more-days tile, whose title becomes the
        // load-more date text.
        if (isItemTypeNormal(item.type)) {
            setupNormalTile(view, item)
        } else {
            setupLoadMoreDaysTile(view, item.title)
        }
    }

    private fun setupNormalTile(view: TvProgrammeWithImageEpgCellView, item: ProgrammeTile) {
        view.setOnLongPressAction {
            onProgrammeLongPressAction.onLongPress(item)
        }
        view.hideLoadMoreView()
        view.showMetadata()
        view.handleCatchupAvailability(
            item.isChannelAvailable,
            item.catchupAvailable,
            item.locationInTime
        )
        // The live label shows only when the channel is available and the programme is ongoing;
        // available but not ongoing hides it.
        view.handleLabelVisibility(showLiveLabel(item.isChannelAvailable, item.locationInTime))
        view.setLabelText(view.getString(StringKey.ITEM_PROGRAMME_WITH_IMAGE_LIVE_LABEL))
    }

    private fun setupLoadMoreDaysTile(view: TvProgrammeWithImageEpgCellView, itemTitle: String) {
        // An empty handler replaces any long-press action left from an earlier binding of this
        // view.
        view.setOnLongPressAction { }
        view.showLoadMoreView()
        view.setLoadMoreForDateText(itemTitle)
        view.hideMetadata()
        view.hideCatchupAvailableView()
    }

    private fun isItemTypeNormal(itemType: ProgrammeType) = itemType == ProgrammeType.NORMAL

    private fun showLiveLabel(isAvailable: Boolean, programmeLocationInTime: ProgrammeLocationInTime): Boolean =
        isAvailable && programmeLocationInTime == ProgrammeLocationInTime.ONGOING
}
