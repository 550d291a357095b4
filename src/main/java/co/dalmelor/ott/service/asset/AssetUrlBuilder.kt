/*
 * Joins the base url, with trailing slashes dropped, to fixed image paths.
 */
package co.dalmelor.ott.service.asset

/**
 * Addresses of the image server's assets.
 */
class AssetUrlBuilder(private val baseUrl: () -> String) {

    fun buildProviderLogoUrl(providerId: String): String = baseUrl().trimEnd('/') + "/images/providers/$providerId.png"

    /**
     * Example: uuid "a1" with POSTER gives the base plus "/images/posters/a1.png".
     */
    fun buildAsset(uuid: String, type: AssetType): String? = baseUrl().trimEnd('/') + "/images/${type.path}/$uuid.png"
}
