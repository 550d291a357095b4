/*
 * Tap action typed to VodSectionTile, so the handler gets the section that was tapped.
 */
package co.dalmelor.ott.vectra.usecase.home.model

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.shared.sections.VodSectionTile

interface OnVodSectionAllTapAction : OnTapAction<VodSectionTile>
