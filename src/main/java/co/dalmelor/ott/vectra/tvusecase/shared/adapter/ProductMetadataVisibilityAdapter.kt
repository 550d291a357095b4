package co.dalmelor.ott.vectra.tvusecase.shared.adapter

import co.dalmelor.ott.vectra.tvusecase.shared.cell.MetadataCellView
import co.dalmelor.ott.vectra.usecase.shared.model.ProgressingTileWithInfo

/**
 * A tile shows its product metadata (the subtitle line) only when it has some.
 */
interface ProductMetadataVisibilityAdapter {

    fun manageVisibilityMetadataWhenLaunchingItem(view: MetadataCellView, item: ProgressingTileWithInfo) =
        if (item.subtitle.isBlank()) view.hideProductMetadata() else view.showProductMetadata()
}
