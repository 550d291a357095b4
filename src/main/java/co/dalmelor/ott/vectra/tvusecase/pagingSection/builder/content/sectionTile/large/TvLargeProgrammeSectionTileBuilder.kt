/*
 * Builds a TV section tile of large programme cells by pairing each programme with its channel,
 * looked up through the EPG service. Programmes with no channel uuid, or whose channel lookup
 * fails, are dropped. convertSection and transformProductIntoTile apply this same filter.
 * makeSectionTile combines the converted section with the adapter and hands blocked-preview checks
 * to the parental control service.
 */
package co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.sectionTile.large

import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.epg.model.ChannelAndProgrammePair
import co.dalmelor.ott.service.parentalControl.ParentalControlService
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.tvusecase.launcher.cell.ProgrammeLargeCellView
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnProgrammeLargeInteraction
import co.dalmelor.ott.vectra.tvusecase.shared.sections.TvProgrammeLargeSectionTile
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.base.BaseSectionTileBuilder
import org.kodein.di.direct
import org.kodein.di.erased.M
import org.kodein.di.erased.instance

class TvLargeProgrammeSectionTileBuilder(
    section: TitledSection<Programme>,
    private val onProgrammeLargeInteraction: OnProgrammeLargeInteraction,
    private val epgService: EpgService,
    private val parentalControlService: ParentalControlService
) : BaseSectionTileBuilder<Programme, ProgrammeLargeTile, ProgrammeLargeCellView, ChannelAndProgrammePair>(
    section,
    onProgrammeLargeInteraction.onTapAction
) {

    // The adapter is resolved by tag, with the tap and long-press actions passed as a DI argument
    override fun makeAdapter(): ListAdapter<ProgrammeLargeTile, ProgrammeLargeCellView> {
        // The two actions are bundled with M into one multi-value argument, so the binding
        // registered under this tag has to accept that pair.
        return direct.instance(
            tag = getListAdapterTag(),
            arg = M(onProgrammeLargeInteraction.onTapAction, onProgrammeLargeInteraction.onLongPressAction)
        )
    }

    override suspend fun transformProductIntoTile(element: Programme): ProgrammeLargeTile? =
        makeChannelAndProgrammePairForProgramme(element)?.let(this::makeTile)

    /**
     * Returns null when channelUuid is null or when getOrNull yields no channel. For example, a
     * programme whose channelUuid is null produces no pair and therefore no tile.
     */
    private suspend fun makeChannelAndProgrammePairForProgramme(programme: Programme): ChannelAndProgrammePair? =
        programme.channelUuid?.let { channelUuid ->
            getChannelFromChannelUuid(channelUuid).getOrNull()?.let { channel ->
                ChannelAndProgrammePair(channel, programme)
            }
        }

    private suspend fun getChannelFromChannelUuid(channelUuid: String) =
        epgService.getChannel(channelUuid)

    private fun makeTile(channelAndProgrammePair: ChannelAndProgrammePair) =
        ProgrammeLargeTile.from(channelAndProgrammePair)

    /**
     * Each programme gets its own suspending channel lookup, run in list order. The id and title
     * are kept, while dropped programmes shrink the list: five programmes with one missing channel
     * give four pairs.
     */
    override suspend fun convertSection(section: TitledSection<Programme>): TitledSection<ChannelAndProgrammePair> =
        TitledSection<ChannelAndProgrammePair>(
            section.id,
            section.title,
            section.elements.mapNotNull {
                makeChannelAndProgrammePairForProgramme(it)
            }.toMutableList()
        )

    override fun makeSectionTile(
        section: TitledSection<ChannelAndProgrammePair>,
        adapter: ListAdapter<ProgrammeLargeTile, ProgrammeLargeCellView>
    ): TvProgrammeLargeSectionTile = TvProgrammeLargeSectionTile.from(section, adapter) {
        // The lambda is passed to TvProgrammeLargeSectionTile.from, which decides when to call it;
        // each call asks the parental control service whether that item's preview is blocked.
        parentalControlService.isProgrammeBlockedPreview(it)
    }

    override fun getListAdapterTag(): String = LIST_ADAPTER_TAG

    companion object {
        /**
         * makeAdapter uses this tag, through getListAdapterTag, for its DI lookup, so it must
         * match a registered adapter binding.
         */
        private const val LIST_ADAPTER_TAG = "LAUNCHER_LARGER_LIST_ADAPTER"
    }
}
