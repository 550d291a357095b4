/*
 * Builds a TV row tile from a section of programmes. Each programme is paired with its channel,
 * looked up through the EPG service, before it becomes a ProgrammeTile. Binding reuses
 * BaseProgrammeListAdapter's filling and tap handling and adds the long press action.
 */
package co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.sectionTile.normal

import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.vectra.tvusecase.shared.cell.programme.OnProgrammeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.programme.TvProgrammeWithImageCellView
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import co.dalmelor.ott.vectra.usecase.shared.adapter.base.BaseProgrammeListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.programme.OnProgrammeTapAction
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.SectionTileBuilder
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile

/**
 * A TV row of a section's programmes, each with its channel (a section's product names it as its parent); a
 * programme is tapped or long pressed.
 */
class NormalTvProgrammeSectionTileBuilder(
    private val section: TitledSection<Programme>,
    private val onProgrammeTapAction: OnProgrammeTapAction,
    private val onProgrammeLongPressAction: OnProgrammeLongPressAction,
    private val epgService: EpgService
) : SectionTileBuilder<ProgrammeTile, TvProgrammeWithImageCellView> {

    override suspend fun build(): SectionTile<ProgrammeTile, TvProgrammeWithImageCellView> {
        val adapter = object : BaseProgrammeListAdapter<TvProgrammeWithImageCellView>(onProgrammeTapAction) {
            override fun bindView(view: TvProgrammeWithImageCellView, item: ProgrammeTile) {
                // The base binding runs first, and the long press is then added on top of it.
                super.bindView(view, item)
                view.setOnLongPressAction { onProgrammeLongPressAction.onLongPress(item) }
            }
        }
        // The lookups run one after another, once per programme, inside the suspending build. A
        // programme with channelUuid null and parentUuid "p1" asks for channel "p1". A failed
        // lookup, or no uuid at all, gives a tile with a null channel.
        adapter.setItemsAndNotifyAboutChange(section.elements.map { programme ->
            ProgrammeTile.from(programme, (programme.channelUuid ?: programme.parentUuid)?.let { epgService.getChannel(it).getOrNull() })
        })
        return SectionTile(section.title, adapter)
    }
}
