/*
 * Tap callback type for banner tiles, specialising OnTapAction with BannerTile.
 */
package co.dalmelor.ott.vectra.usecase.shared.cell.banner

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction

interface OnBannerTapAction : OnTapAction<BannerTile>
