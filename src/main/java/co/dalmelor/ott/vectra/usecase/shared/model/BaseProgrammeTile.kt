/*
 * Base model for a programme tile holding its identity, title text, time span, mutable progress,
 * optional channel details and image boxes. These values satisfy the image, progress and tile-info
 * interfaces it implements.
 */
package co.dalmelor.ott.vectra.usecase.shared.model

import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.api.model.image.ImageBox
import co.dalmelor.ott.service.programme.ProgrammeImage
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.formatter.AtendeDateFormatter

abstract class BaseProgrammeTile(
        val uuid: String,
        override val title: String,
        override val subtitle: String,
        override val since: Date,
        override val till: Date,
        override var progress: Double,
        val channelUuid: String?,
        val channelLogoUrl: String?,
        val channelTitle: String?,
        val isChannelFavourited: Boolean,
        val isChannelAvailable: Boolean,
        override val images: ProductImageBox?,
        override val screenshots: ImageBox,
        override val slides: ImageBox
) : ProgrammeImage, ProgressCalculatable, ProgressingTileWithInfo {
    /**
     * Recomputed from since on every read, with no caching.
     */
    val sinceTime: String
        get() = AtendeDateFormatter.encodeTime(since)
}
