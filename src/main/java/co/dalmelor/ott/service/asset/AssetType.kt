/*
 * Kinds of asset, each with the folder name used in image paths.
 */
package co.dalmelor.ott.service.asset

enum class AssetType(val path: String) {
    POSTER("posters")
}
