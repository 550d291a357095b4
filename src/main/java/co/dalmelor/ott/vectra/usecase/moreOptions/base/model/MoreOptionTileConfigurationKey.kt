/*
 * Keys into a tile's configuration map: identifier and title text.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions.base.model

enum class MoreOptionTileConfigurationKey {
    DEVICE_ID,
    TITLE_APPENDIX
}
