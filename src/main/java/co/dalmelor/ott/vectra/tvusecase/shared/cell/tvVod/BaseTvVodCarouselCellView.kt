/*
 * Base for TV VOD carousel cells that combines the metadata, title and title-treatment views with
 * a description setter. It also adds two title-treatment calls, one that skips the treatment's
 * margins and one that shows the treatment alone.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell.tvVod

import co.dalmelor.ott.vectra.tvusecase.shared.cell.util.TitleTreatmentView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.util.TitleView
import co.dalmelor.ott.vectra.usecase.shared.description.metadata.MetadataView

interface BaseTvVodCarouselCellView : MetadataView, TitleView, TitleTreatmentView {
    fun setDescription(text: String)

    fun skipTitleTreatmentMargins()

    fun showOnlyTitleTreatment()
}
