/*
 * Turns a channel/programme pair into a large home-screen tile, copying the programme's timing,
 * text and images together with the channel's uuid, logo, availability and deep link. The three
 * subtitle variants for large, TV-banner and TV-row layouts are worked out once, at construction.
 * The tile serves as image source, progress holder and info tile through its interfaces, and
 * `progress` is a var so it can be changed after creation.
 */
package co.dalmelor.ott.vectra.usecase.home.model

import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.api.model.image.ImageBox
import co.dalmelor.ott.service.epg.model.ChannelAndProgrammePair
import co.dalmelor.ott.service.programme.ProgrammeImage
import co.dalmelor.ott.service.programme.model.getLargeItemSubtitle
import co.dalmelor.ott.service.programme.model.getTvBannerItemSubtitle
import co.dalmelor.ott.service.programme.model.getTvRowItemSubtitle
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.vectra.usecase.shared.model.ProgressCalculatable
import co.dalmelor.ott.vectra.usecase.shared.model.ProgressingTileWithInfo

data class ProgrammeLargeTile(
    val uuid: String,
    override val title: String,
    override val subtitle: String,
    val largeSubtitle: String,
    val tvBannerItemSubtitle: String,
    val tvRowItemSubtitle: String,
    override val since: Date,
    override val till: Date,
    override var progress: Double,
    internal val channelUuid: String?,
    val channelLogoUrl: String?,
    override val images: ProductImageBox?,
    override val screenshots: ImageBox,
    override val slides: ImageBox,
    val description: String,
    val canPlayCatchup: Boolean,
    val isChannelAvailable: Boolean,
    val pcRating: Int?,
    val isPreviewBlocked: Boolean,
    val deepLink: String? = null
) : ProgrammeImage, ProgressCalculatable, ProgressingTileWithInfo {
    companion object {
        /**
         * Callers may pass only pairs whose programme is set, or the check below throws.
         * `isPreviewBlocked` is not read from the pair and defaults to false. `deepLink` comes
         * from the channel's context, not from the programme.
         */
        internal fun from(pair: ChannelAndProgrammePair, isPreviewBlocked: Boolean = false): ProgrammeLargeTile {
            // `requireNotNull` throws IllegalArgumentException when the programme is null. Every
            // `pair.programme` read below relies on this check passing first.
            requireNotNull(pair.programme)
            return ProgrammeLargeTile(
            pair.programme.uuid,
            pair.programme.title,
            pair.programme.subtitle,
            pair.programme.getLargeItemSubtitle(),
            pair.programme.getTvBannerItemSubtitle(),
            pair.programme.getTvRowItemSubtitle(),
            pair.programme.since,
            pair.programme.till,
            pair.programme.progress,
            pair.channel.uuid,
            pair.channel.images?.logoUrl,
            pair.programme.images,
            pair.programme.screenshots,
            pair.programme.slidesImageBox,
            pair.programme.description,
            pair.programme.canPlayCatchup(),
            pair.channel.isAvailable(),
            pair.programme.pcRating,
            isPreviewBlocked,
            pair.channel.context.deepLink
        )
        }
    }
}
