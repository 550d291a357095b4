/*
 * Tile of a programme together with its channel, built from either ProgrammeDetails or Programme.
 * Most values pass to BaseProgrammeTile; catchup, parental rating, deep link and type stay here.
 * When channel is null, the channel uuid comes from the programme, logo and title are null, and
 * both flags are false.
 */
package co.dalmelor.ott.vectra.usecase.programme.model

import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.api.model.image.ImageBox
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.programme.model.ProgrammeDetails
import co.dalmelor.ott.service.programme.model.ProgrammeType
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.vectra.usecase.shared.model.BaseProgrammeTile
import co.dalmelor.ott.vectra.usecase.shared.model.CatchupPlayable

class ProgrammeTile(
    uuid: String,
    title: String,
    subtitle: String,
    since: Date,
    till: Date,
    progress: Double,
    channelUuid: String?,
    channelLogoUrl: String?,
    channelTitle: String?,
    isChannelFavourited: Boolean,
    isChannelAvailable: Boolean,
    images: ProductImageBox?,
    screenshots: ImageBox,
    slides: ImageBox,
    override val catchupAvailable: Boolean,
    val pcRating: Int?,
    val deepLink: String?,
    val type: ProgrammeType = ProgrammeType.NORMAL
) : BaseProgrammeTile(
    uuid, title, subtitle, since, till, progress, channelUuid, channelLogoUrl, channelTitle,
    isChannelFavourited, isChannelAvailable, images, screenshots, slides
), CatchupPlayable {

    companion object {
        /**
         * From ProgrammeDetails the slides are always an empty ImageBox, and the deep link comes
         * only from the channel's context.
         */
        fun from(programme: ProgrammeDetails, channel: Channel?) = ProgrammeTile(
            programme.uuid,
            programme.title,
            programme.subtitle,
            programme.since,
            programme.till,
            programme.progress,
            channel?.uuid ?: programme.channelUuid,
            channel?.images?.logoUrl,
            channel?.title,
            channel?.isFavourited() ?: false,
            channel?.isAvailable() ?: false,
            programme.images,
            programme.screenshots,
            ImageBox(),
            programme.catchupAvailable,
            programme.pcRating,
            channel?.context?.deepLink
        )

        /**
         * From Programme the slides come from the programme, and the deep link comes from the
         * channel first, then from the programme. Both builders leave type as NORMAL.
         */
        fun from(programme: Programme, channel: Channel?) = ProgrammeTile(
            programme.uuid,
            programme.title,
            programme.subtitle,
            programme.since,
            programme.till,
            programme.progress,
            channel?.uuid ?: programme.channelUuid,
            channel?.images?.logoUrl,
            channel?.title,
            channel?.isFavourited() ?: false,
            channel?.isAvailable() ?: false,
            programme.images,
            programme.screenshots,
            programme.slidesImageBox,
            programme.catchupAvailable,
            programme.pcRating,
            channel?.context?.deepLink ?: programme.deepLink
        )
    }
}
