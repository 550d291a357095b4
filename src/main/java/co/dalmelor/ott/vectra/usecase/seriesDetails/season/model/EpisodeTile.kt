/*
 * Flattens a VOD Episode into a tile model for the episode list. The companion factory copies the
 * raw fields, reads rent and buy prices and payment configurations, builds a poster URL, and
 * derives four display labels through private builders. Every derived label depends on the
 * optional string provider; when the provider is null those labels come out null, while the raw
 * title, description, prices and image URL are still filled. Callers that have series context pass
 * seriesUuid and seasonNumber; otherwise both stay null.
 */
package co.dalmelor.ott.vectra.usecase.seriesDetails.season.model

import co.dalmelor.ott.service.api.model.buildPaymentConfiguration
import co.dalmelor.ott.service.asset.AssetType
import co.dalmelor.ott.service.asset.AssetUrlBuilder
import co.dalmelor.ott.service.vod.model.Episode
import co.dalmelor.ott.util.string.StringFormatter
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentConfiguration
import co.dalmelor.ott.vectra.usecase.payment.model.PaymentType

/**
 * isSelected is the only var. As a constructor property of a data class it takes part in equals,
 * hashCode and copy, so flipping it makes the tile compare unequal to its earlier state.
 */
data class EpisodeTile(val uuid: String,
                       val tileTitle: String?,
                       val episodeTitleWithNumber: String?,
                       val shortTileTitle: String?,
                       val tileDescription: String?,
                       val year: Int?,
                       val title: String,
                       val description: String,
                       val imageUrl: String?,
                       val rentPrice: Float?,
                       val buyPrice: Float?,
                       val isPaid: Boolean,
                       var isSelected: Boolean = false,
                       val seriesUuid: String?,
                       val seasonNumber: Int?,
                       val rentPaymentConfiguration: PaymentConfiguration?,
                       val buyPaymentConfiguration: PaymentConfiguration?) {

    companion object {
        /**
         * isSelected always starts false. Rent and buy each read their price and payment
         * configuration for the same PaymentType, so each pair describes one payment type.
         */
        fun from(episode: Episode,
                 stringProvider: StringFromStringKeyProvider?,
                 assetBuilder: AssetUrlBuilder,
                 seriesUuid: String? = null,
                 seasonNumber: Int? = null
        ): EpisodeTile = EpisodeTile(
                uuid = episode.uuid,
                tileTitle = buildTileTitle(episode, stringProvider),
                episodeTitleWithNumber = buildTitleWithNumber(episode, stringProvider),
                shortTileTitle = buildTileShortTitle(episode, stringProvider),
                tileDescription = buildTileDescription(episode, stringProvider),
                title = episode.title,
                description = episode.description,
                year = episode.year,
                imageUrl = buildImageUrl(episode.uuid, assetBuilder),
                rentPrice = episode.getPrice(PaymentType.RENT),
                buyPrice = episode.getPrice(PaymentType.BUY),
                isPaid = episode.isPaid,
                isSelected = false,
                seriesUuid = seriesUuid,
                seasonNumber = seasonNumber,
                rentPaymentConfiguration = episode.buildPaymentConfiguration(PaymentType.RENT),
                buyPaymentConfiguration = episode.buildPaymentConfiguration(PaymentType.BUY)
        )


        private fun buildTileTitle(episode: Episode, stringProvider: StringFromStringKeyProvider?): String? {
            // Returns null when there is no provider or EPISODE string, and an empty string when
            // the episode has no number. Otherwise, for example, "Episode" and 3 give "Episode 3".
            return stringProvider?.getString(StringKey.EPISODE)?.let { epName ->
                episode.number?.let { number ->
                    "$epName $number"
                } ?: ""
            }
        }

        private fun buildTitleWithNumber(episode: Episode, stringProvider: StringFromStringKeyProvider?): String? {
            // Unlike the tile title, a missing number falls back to the plain episode title rather
            // than an empty string. With a number, "Ep", 3 and the title "Pilot" give "Ep 3.
            // Pilot".
            return stringProvider?.getString(StringKey.EPISODE_SHORT)?.let { epName ->
                episode.number?.let { number ->
                    "$epName $number. ${episode.title}"
                } ?: episode.title
            }
        }

        private fun buildTileShortTitle(episode: Episode, stringProvider: StringFromStringKeyProvider?): String? {
            return stringProvider?.getString(StringKey.SERIES_DETAILS_EPISODE_WITH_NUMBER)?.let { episodeWithNumber ->
                episode.number?.let {
                    // Without a number, the template is returned as is instead of being passed
                    // through StringFormatter.
                    StringFormatter.format(episodeWithNumber, it)
                } ?: episodeWithNumber
            }
        }

        private fun buildTileDescription(episode: Episode, stringProvider: StringFromStringKeyProvider?): String? {
            // When isPaid is true, the play-button title is used. Otherwise the rent message is
            // formatted with the rent price, and the result is null if the episode has no rent
            // price.
            return if (episode.isPaid) {
                stringProvider?.getString(StringKey.VOD_DETAILS__PLAY_BTN_TITLE)
            } else {
                stringProvider?.getString(StringKey.SERIES_DETAILS_RENT_EPISODE_WITH_PRICE)?.let { message ->
                    episode.getPrice(PaymentType.RENT)?.let { price ->
                        StringFormatter.format(message, price)
                    }
                }
            }
        }

        private fun buildImageUrl(uuid: String, assetBuilder: AssetUrlBuilder) =
                assetBuilder.buildAsset(uuid, AssetType.POSTER)
    }
}
