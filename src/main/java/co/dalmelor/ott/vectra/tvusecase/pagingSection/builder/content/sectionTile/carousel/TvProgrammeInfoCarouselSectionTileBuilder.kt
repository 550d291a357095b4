/*
 * Builds a TV carousel section tile from a titled section of programmes. Each programme is paired
 * with its channel by looking up the programme's channel UUID through the EPG service, and
 * programmes that cannot be paired are dropped. The same pairing feeds both the section conversion
 * and the per-element tile transform.
 */
package co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.sectionTile.carousel

import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.epg.model.ChannelAndProgrammePair
import co.dalmelor.ott.service.parentalControl.ParentalControlService
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnProgrammeCarouselInteraction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.TvLargeCellView
import co.dalmelor.ott.vectra.tvusecase.shared.sections.ProgrammeInfoSectionTile
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.base.BaseSectionTileBuilder
import org.kodein.di.direct
import org.kodein.di.erased.M
import org.kodein.di.erased.instance

class TvProgrammeInfoCarouselSectionTileBuilder(
    section: TitledSection<Programme>,
    private val onProgrammeCarouselAction: OnProgrammeCarouselInteraction,
    private val epgService: EpgService,
    private val parentalControlService: ParentalControlService,
) : BaseSectionTileBuilder<Programme, ProgrammeLargeTile, TvLargeCellView, ChannelAndProgrammePair>(
    section = section,
    onTapAction = onProgrammeCarouselAction.onTapAction
) {

    companion object {
        private const val LIST_ADAPTER_TAG = "TV_LARGE_LIST_ADAPTER"
    }

    override fun getListAdapterTag() = LIST_ADAPTER_TAG

    /**
     * The adapter is fetched from Kodein by tag, passing the tap, long-press and focus-change
     * callbacks as a multi-argument factory argument, so a binding must exist under this tag that
     * accepts those three arguments.
     */
    override fun makeAdapter(): ListAdapter<ProgrammeLargeTile, TvLargeCellView> = direct.instance(
        tag = getListAdapterTag(),
        arg = M(
            onProgrammeCarouselAction.onTapAction,
            onProgrammeCarouselAction.onLongPressAction,
            onProgrammeCarouselAction.onFocusChangeAction
        )
    )

    /**
     * Yields null, so no tile is made, when the programme has no channel UUID or its channel
     * lookup fails.
     */
    override suspend fun transformProductIntoTile(element: Programme): ProgrammeLargeTile? =
        makeChannelAndProgrammePairForProgramme(element)?.makeTile()

    private suspend fun makeChannelAndProgrammePairForProgramme(
        programme: Programme
    ) = programme.channelUuid?.let {
        // A failed channel lookup becomes null through getOrNull instead of throwing.
        getChannelFromChannelUuid(it).getOrNull()?.let { channel ->
            ChannelAndProgrammePair(
                channel = channel,
                programme = programme
            )
        }
    }

    private suspend fun getChannelFromChannelUuid(channelUuid: String) =
        epgService.getChannel(channelUuid)

    private fun ChannelAndProgrammePair.makeTile(): ProgrammeLargeTile =
        ProgrammeLargeTile.from(pair = this)

    /**
     * Keeps the section's id and title but filters its elements: with 5 programmes where 2 lack a
     * channel, the result holds 3 pairs. Lookups run one after another, in element order.
     */
    override suspend fun convertSection(
        section: TitledSection<Programme>
    ): TitledSection<ChannelAndProgrammePair> = TitledSection(
        id = section.id,
        title = section.title,
        elements = section.elements.mapNotNull { makeChannelAndProgrammePairForProgramme(it) }
            .toMutableList()
    )

    override fun makeSectionTile(
        section: TitledSection<ChannelAndProgrammePair>,
        adapter: ListAdapter<ProgrammeLargeTile, TvLargeCellView>
    ): ProgrammeInfoSectionTile? = ProgrammeInfoSectionTile.from(
        titledSection = section,
        adapter = adapter
    ) {
        // Parental control decides, per item, whether the tile's preview is blocked.
        parentalControlService.isProgrammeBlockedPreview(it)
    }

}

/**
 * Short alias for the tap callback type on channel and programme pairs.
 */
typealias OnChannelAndProgrammePairTapAction = OnTapAction<ChannelAndProgrammePair>
