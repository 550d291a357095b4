/*
 * Turns an item's metadata into one display line. A metadata component builder, resolved through
 * Kodein with a duration builder fed by the string-key provider, supplies genres, country, year
 * and, except on mobile, age rating. Whichever parts are present are joined with a spaced dot.
 * Implementers must supply the Kodein container and stringFromStringKeyProvider before any
 * formatting call.
 */
package co.dalmelor.ott.vectra.usecase.shared.description.metadata

import co.dalmelor.ott.LibConfig
import co.dalmelor.ott.LibConfigProject
import co.dalmelor.ott.service.date.vodDurationBuilder.VodDurationBindingParameters
import co.dalmelor.ott.service.date.vodDurationBuilder.VodDurationBuilder
import co.dalmelor.ott.service.metadata.MetadataComponentBuilder
import co.dalmelor.ott.service.metadata.MetadataComponentBuilderParameters
import co.dalmelor.ott.service.vod.model.HasMetadata
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance

interface MetadataProvider : KodeinAware, LibConfigProject {

    fun getMetadata(metadata: HasMetadata): String =
            getFormattedMetadataFromMetadata(metadata)

    /**
     * Pushes the same joined text that getMetadata returns, then the rating read straight from the
     * inner metadata object, which the mobile rule below does not affect.
     */
    fun MetadataView.setMetadata(metadata: HasMetadata) {
        setMetadata(getFormattedMetadataFromMetadata(metadata))
        setRating(metadata.metadata.rating)
    }

    val stringFromStringKeyProvider: StringFromStringKeyProvider

    /**
     * Nulls are dropped before joining, so a missing part leaves no doubled separator; for example
     * "Drama", "PL", "2019" give "Drama  ‧  PL  ‧  2019", and an all-null builder gives an empty
     * string.
     */
    fun getFormattedMetadataFromMetadata(metadata: HasMetadata): String =
            getMetadataElementsFromMetadata(metadata).joinToString(separator = METADATA_JOIN_SEPARATOR_VECTRA)

    private fun getMetadataElementsFromMetadata(metadata: HasMetadata): List<String> {
        val builder = makeMetadataComponentBuilder(metadata)
        // The position in this list fixes display order: genres, country, year, then age rating.
        return listOfNotNull(
                builder.genres,
                builder.country,
                builder.year,
                // age rating is not shown on mobile platforms
                if (LibConfig.platform.isMobile) null else builder.ageRating
        )
    }

    /**
     * Builds the duration builder first, then asks the Kodein factory binding for a metadata
     * builder made from these parameters.
     */
    private fun makeMetadataComponentBuilder(metadata: HasMetadata): MetadataComponentBuilder =
            direct.instance<MetadataComponentBuilderParameters, MetadataComponentBuilder>(
                    arg = MetadataComponentBuilderParameters(
                            metadata = metadata,
                            vodDurationBuilder = makeVodDurationBuilder()
                    )
            )

    /**
     * Depends on stringFromStringKeyProvider, so that property must be ready before any metadata
     * is formatted.
     */
    private fun makeVodDurationBuilder(): VodDurationBuilder =
            direct.instance<VodDurationBindingParameters, VodDurationBuilder>(
                    arg = VodDurationBindingParameters.from(stringFromStringKeyProvider)
            )

    companion object {
        private const val METADATA_SEPARATOR = "|"
        private const val METADATA_SEPARATOR_PREFIX_SUFFIX = " "
        private const val METADATA_JOIN_SEPARATOR = "$METADATA_SEPARATOR_PREFIX_SUFFIX$METADATA_SEPARATOR$METADATA_SEPARATOR_PREFIX_SUFFIX"

        private const val METADATA_SEPARATOR_PREFIX_SUFFIX_VECTRA = "  "
        private const val METADATA_SEPARATOR_VECTRA = "‧"
        // Evaluates to two spaces, the dot, then two spaces.
        private const val METADATA_JOIN_SEPARATOR_VECTRA = "${METADATA_SEPARATOR_PREFIX_SUFFIX_VECTRA}${METADATA_SEPARATOR_VECTRA}${METADATA_SEPARATOR_PREFIX_SUFFIX_VECTRA}"

    }
}
