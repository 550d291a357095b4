/*
 * Builds large-format programme section tiles by pairing each programme with its channel, which is
 * fetched from the EPG service by the programme's channel UUID. Single-programme tiles and
 * whole-section conversion both use the same pairing step. Because of this, both drop any
 * programme that has no channel UUID or whose channel lookup fails. The final section tile is made
 * from the converted pairs, the list adapter and the parental control service.
 */
package co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.large

import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.epg.model.ChannelAndProgrammePair
import co.dalmelor.ott.service.parentalControl.ParentalControlService
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.home.model.LargeSectionTile
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.shared.cell.large.LargeCellView
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.base.BaseSectionTileBuilder

class LargeProgrammeSectionTileBuilder(
    section: TitledSection<Programme>,
    onTapAction: OnTapAction<ProgrammeLargeTile>,
    private val epgService: EpgService,
    private val parentalControlService: ParentalControlService
) : BaseSectionTileBuilder<Programme, ProgrammeLargeTile, LargeCellView, ChannelAndProgrammePair>(section, onTapAction) {

    companion object {
        private const val LIST_ADAPTER_TAG = "LARGE_LIST_ADAPTER"
    }

    /**
     * Yields null, meaning no tile, whenever the programme cannot be paired with a channel.
     */
    override suspend fun transformProductIntoTile(element: Programme): ProgrammeLargeTile? {
        return makeChannelAndProgrammePairForProgramme(element)?.let { makeTile(it) }
    }

    /**
     * Null when channelUuid is null or the channel lookup fails.
     */
    private suspend fun makeChannelAndProgrammePairForProgramme(programme: Programme): ChannelAndProgrammePair? =
        programme.channelUuid?.let {
            // getOrNull turns a failed Result into null, so lookup errors do not propagate from
            // here.
            getChannelFromChannelUuid(it).getOrNull()
        }?.let { channel ->
            ChannelAndProgrammePair(channel, programme)
        }

    /**
     * Called once per programme, with no caching in this class, so a section of n programmes makes
     * n channel lookups.
     */
    private suspend fun getChannelFromChannelUuid(channelUuid: String): Result<Channel> =
        epgService.getChannel(channelUuid)

    private fun makeTile(channelAndProgrammePair: ChannelAndProgrammePair) =
        ProgrammeLargeTile.from(channelAndProgrammePair)

    /**
     * Keeps element order and skips unpaired programmes; three programmes, one without a channel
     * UUID, give a section of two pairs with the same id and title.
     */
    override suspend fun convertSection(section: TitledSection<Programme>): TitledSection<ChannelAndProgrammePair> =
        section.elements.mapNotNull { makeChannelAndProgrammePairForProgramme(it) }.let {
            TitledSection(section.id, section.title, it.toMutableList())
        }

    /**
     * Passes the parental control service to LargeSectionTile.from together with the converted
     * section and the adapter.
     */
    override fun makeSectionTile(
        section: TitledSection<ChannelAndProgrammePair>,
        adapter: ListAdapter<ProgrammeLargeTile, LargeCellView>
    ): LargeSectionTile<LargeCellView> =
        LargeSectionTile.from(section, adapter, parentalControlService)

    /**
     * Always returns the companion constant, never null, despite the nullable return type.
     */
    override fun getListAdapterTag(): String? = LIST_ADAPTER_TAG
}
