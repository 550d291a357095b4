/*
 * Programme cell for the favourites list: it shows title, subtitle and progress, and has delete
 * mode and a tap action that gets back the bound tile.
 */
package co.dalmelor.ott.vectra.usecase.favourites.list

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeCellView
import co.dalmelor.ott.vectra.usecase.shared.model.SelectableProgrammeTile

interface SelectableProgrammeCellView : DeleteModeCellView {

    fun setTitleText(title: String)

    fun setSubtitleText(subtitle: String)

    fun setProgress(progress: Double)

    fun setOnDeletableCellTapAction(action: OnTapAction<SelectableProgrammeTile>, item: SelectableProgrammeTile)
}
