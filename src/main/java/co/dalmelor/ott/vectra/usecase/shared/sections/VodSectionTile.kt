package co.dalmelor.ott.vectra.usecase.shared.sections

import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.VodWithImageCellView
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

/**
 * A row of VODs of one type, from a section group whose whole list can be opened.
 */
class VodSectionTile(
    title: String,
    adapter: ListAdapter<VodTile, VodWithImageCellView>,
    val sectionGroupId: Int,
    val vodType: VodType
) : SectionTile<VodTile, VodWithImageCellView>(title, adapter)
