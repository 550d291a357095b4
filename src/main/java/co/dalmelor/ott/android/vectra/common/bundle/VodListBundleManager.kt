/*
 * Builds argument Bundles for a VOD list screen, keyed by section group and type, by section UUID,
 * or by genre, each with a title and in some cases a sort flag. The read methods fall back to
 * sentinel values when the bundle or a key is missing. The defaultParamsToNull overloads turn
 * those sentinels back into null for callers that want optional parameters.
 */
package co.dalmelor.ott.android.vectra.common.bundle

import android.os.Bundle
import androidx.core.os.bundleOf
import co.dalmelor.ott.service.vod.model.VodType

interface VodListBundleManager {
    fun createBundle(title: String?, sectionGroupId: Int, vodType: VodType) =
        bundleOf(
            VOD_SECTION_TITLE to title,
            SECTION_GROUP_ID to sectionGroupId,
            VOD_TYPE to vodType.asParameter
        )

    fun createBundle(
        sectionUuid: String,
        vodSectionTitle: String,
    ) = bundleOf(
        SECTION_UUID to sectionUuid ,
        VOD_SECTION_TITLE to vodSectionTitle
    )

    fun createBundle(
        sectionUuid: String,
        vodSectionTitle: String,
        isNavigatedFromDetails: Boolean
    ) = bundleOf(
            SECTION_UUID to sectionUuid ,
            VOD_SECTION_TITLE to vodSectionTitle,
            IS_SORT_FROM_DEFAULT_ENABLED to isNavigatedFromDetails
        )

    fun createBundleWithGenre(
        genreId: String,
        title: String,
        isNavigatedFromDetails: Boolean
    ) = bundleOf(
        SECTION_GENRE to genreId ,
        VOD_SECTION_TITLE to title,
        IS_SORT_FROM_DEFAULT_ENABLED to isNavigatedFromDetails
    )

    fun readGenreUuidFromBundle(bundle: Bundle?): String {
        return bundle?.getString(SECTION_GENRE, DEFAULT_SECTION_GENRE)
            ?: DEFAULT_VALUE_WHEN_BUNDLE_IS_NULL
    }

    fun readSectionIdFromBundle(bundle: Bundle?): Int {
        return try {
            // The section UUID is stored as a string and parsed to Int. A missing key gives
            // "null_uuid" and a null bundle gives "null_bundle"; neither parses, so both land in
            // the catch and return 0, while "42" returns 42.
            bundle?.getString(SECTION_UUID, DEFAULT_UUID_VALUE_WHEN_PASSED_UUID_IS_NULL)
                ?.toInt() ?: DEFAULT_VALUE_WHEN_BUNDLE_IS_NULL.toInt()
        } catch (e: Exception) {
            DEFAULT_SECTION_ID_VALUE_WHEN_CANNOT_BE_CONVERTED
        }
    }

    fun readSectionTitleFromBundle(bundle: Bundle?): String {
        // getString with a default also returns the default when null was stored, so createBundle
        // with a null title reads back as the title fallback constant.
        return bundle?.getString(VOD_SECTION_TITLE, DEFAULT_VALUE_WHEN_VOD_SECTION_TITLE_IS_NULL)
            ?: DEFAULT_VALUE_WHEN_BUNDLE_IS_NULL
    }

    fun readSectionGroupIdFromBundle(bundle: Bundle?): Int {
        // A missing key gives -1 and a null bundle gives 0, and defaultParamsToNull maps both of
        // these to null.
        return bundle?.getInt(SECTION_GROUP_ID, DEFAULT_SECTION_GROUP_ID)
            ?: DEFAULT_SECTION_GROUP_ID_WHEN_NULL_BUNDLE
    }

    fun readVodTypeFromBundle(bundle: Bundle?): VodType? {
        // Holds the asParameter string written by createBundle, which is parsed back with
        // VodType.fromRawType. A missing key returns null.
        val vodType = bundle?.getString(VOD_TYPE)
        return vodType?.let { VodType.fromRawType(it) }
    }

    fun readIsSortByDefaultEnabledFromBundle(bundle: Bundle?): Boolean {
        return bundle?.getBoolean(IS_SORT_FROM_DEFAULT_ENABLED) ?: DEFAULT_IS_SORT_BY_DEFAULT_ENABLED
    }

    fun defaultParamsToNull(param: Int): Int? {
        // Both 0 constants and -1 map to null. For example, 0 and -1 return null, while 7 returns
        // 7.
        return if (param != DEFAULT_SECTION_ID_VALUE_WHEN_CANNOT_BE_CONVERTED && param != DEFAULT_SECTION_GROUP_ID_WHEN_NULL_BUNDLE && param != DEFAULT_SECTION_GROUP_ID) {
            param
        } else {
            null
        }
    }

    fun defaultParamsToNull(param: String): String? {
        // Maps the "null_bundle" and "null_genre" fallbacks to null. The title fallback is passed
        // through unchanged.
        return if (param != DEFAULT_VALUE_WHEN_BUNDLE_IS_NULL && param != DEFAULT_SECTION_GENRE){
            param
        } else {
            null
        }
    }

    companion object {
        private const val VOD_SECTION_TITLE = "section_title"
        private const val VOD_TYPE = "VOD_TYPE"
        private const val DEFAULT_VALUE_WHEN_BUNDLE_IS_NULL = "null_bundle"
        private const val DEFAULT_SECTION_GENRE = "null_genre"

        private const val SECTION_GENRE = "section_genre"
        private const val SECTION_UUID = "vod_uuid"
        private const val IS_SORT_FROM_DEFAULT_ENABLED = "IS_NAVIGATED_FROM_DETAILS"
        private const val SECTION_GROUP_ID = "SECTION_GROUP_ID"
        private const val DEFAULT_SECTION_ID_VALUE_WHEN_CANNOT_BE_CONVERTED = 0
        private const val DEFAULT_UUID_VALUE_WHEN_PASSED_UUID_IS_NULL = "null_uuid"
        private const val DEFAULT_VALUE_WHEN_VOD_SECTION_TITLE_IS_NULL = ""
        private const val DEFAULT_SECTION_GROUP_ID_WHEN_NULL_BUNDLE = 0
        private const val DEFAULT_SECTION_GROUP_ID = -1
        private const val DEFAULT_IS_SORT_BY_DEFAULT_ENABLED = false
    }
}
