/*
 * List adapter base for option rows. Binding translates the tile type's string key, appends an
 * optional title appendix from the configuration, and routes the row's tap to the subclass's
 * onOptionBtnClick with that tile.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions.multiplatformBase.list

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.usecase.moreOptions.base.list.MoreOptionsCellView
import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTileConfigurationKey
import co.dalmelor.ott.vectra.usecase.moreOptions.multiplatformBase.model.BaseMoreOptionTile

/**
 * A row is titled by its option, followed by the device or channel it is for.
 */
abstract class BaseMoreOptionsAdapter<ActionType : BaseOnMoreOptionsTapAction, TileType : BaseMoreOptionTile<*>>(
    protected val action: ActionType
) : ListAdapterImpl<TileType, MoreOptionsCellView>() {

    override fun bindView(view: MoreOptionsCellView, item: TileType) {
        val title = view.translate(item.type.getTranslationKey())
        // Null parts are dropped before the space join. For example, the translated title "Record"
        // with the appendix "Box" gives "Record Box", and with no appendix it gives just "Record".
        view.setTitleText(listOfNotNull(title, item.configuration[MoreOptionTileConfigurationKey.TITLE_APPENDIX]).joinToString(" "))
        view.setOnTapAction { onOptionBtnClick(item) }
        view.setOnFocusChangeListener()
    }

    abstract fun onOptionBtnClick(item: TileType)
}
