/*
 * Builds the two section tiles made of large programme tiles: one for TV info carousels and one
 * for the launcher row. Both use the same private step. That step turns each channel and programme
 * pair of the titled section into a tile, asks the given check whether the tile's preview is
 * blocked, and puts the tiles into the adapter before the section tile is built around it. Every
 * pair must carry a programme, because the shared step reads it with a non-null assertion.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.sections

import co.dalmelor.ott.service.epg.model.ChannelAndProgrammePair
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.tvusecase.launcher.cell.ProgrammeLargeCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.TvLargeCellView
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile

/**
 * Fills the adapter with a tile per channel and programme; parental control decides whose
 * preview is blocked.
 */
private fun <C> ListAdapter<ProgrammeLargeTile, C>.withTiles(
    section: TitledSection<ChannelAndProgrammePair>,
    isPreviewBlocked: (Programme) -> Boolean
) = apply { setItemsAndNotifyAboutChange(section.elements.map { ProgrammeLargeTile.from(it, isPreviewBlocked(it.programme!!)) }) }

/**
 * A TV carousel of large programme tiles with their info.
 */
class ProgrammeInfoSectionTile(title: String, adapter: ListAdapter<ProgrammeLargeTile, TvLargeCellView>) :
    SectionTile<ProgrammeLargeTile, TvLargeCellView>(title, adapter) {
    companion object {
        /**
         * The adapter is filled first and then passed on as the same object, so the section tile
         * receives it already filled. The section tile's title is the titled section's title.
         */
        fun from(
            titledSection: TitledSection<ChannelAndProgrammePair>,
            adapter: ListAdapter<ProgrammeLargeTile, TvLargeCellView>,
            isPreviewBlocked: (Programme) -> Boolean
        ) = ProgrammeInfoSectionTile(titledSection.title, adapter.withTiles(titledSection, isPreviewBlocked))
    }
}

/**
 * The launcher's row of large programme tiles.
 */
class TvProgrammeLargeSectionTile(title: String, adapter: ListAdapter<ProgrammeLargeTile, ProgrammeLargeCellView>) :
    SectionTile<ProgrammeLargeTile, ProgrammeLargeCellView>(title, adapter) {
    companion object {
        /**
         * Works the same way as the carousel's factory; the only difference is the cell view type
         * the adapter serves.
         */
        fun from(
            titledSection: TitledSection<ChannelAndProgrammePair>,
            adapter: ListAdapter<ProgrammeLargeTile, ProgrammeLargeCellView>,
            isPreviewBlocked: (Programme) -> Boolean
        ) = TvProgrammeLargeSectionTile(titledSection.title, adapter.withTiles(titledSection, isPreviewBlocked))
    }
}
