/*
 * Turns a titled section into a display tile by resolving the matching tile builder from Kodein.
 * makeSectionTile tests the section's kind flags in a fixed order: live, live EPG programme, VOD,
 * then banner. It converts the section to its typed form and asks the container for a
 * SectionTileBuilder, using a tag and a multi-argument bundle that carries the section plus that
 * kind's interaction callbacks. It then builds the tile from that builder. Sections that match
 * none of the flags produce null.
 */
package co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.section.model.Banner
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnChannelInteraction
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnProgrammeInteraction
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnVodInteraction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.channel.TvChannelCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.programme.TvProgrammeWithImageCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodWithImageCellView
import co.dalmelor.ott.vectra.usecase.channel.model.ChannelTile
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.BannerCellView
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.BannerTile
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.OnBannerTapAction
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.builder.ContentSectionBuilder
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.SectionTileBuilder
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.M
import org.kodein.di.erased.instance
import org.kodein.di.erased.invoke

/**
 * Builds sections based on specific data type.
 */
class NormalTvContentSectionBuilder(
    private val onChannelAction: OnChannelInteraction,
    private val onProgrammeAction: OnProgrammeInteraction,
    private val onVodAction: OnVodInteraction,
    private val onBannerAction: OnBannerTapAction
) : ContentSectionBuilder, KodeinAware {

    /**
     * The getter reads KodeinProvider on every access, and the `direct` lookups in the builder
     * methods resolve against this container.
     */
    override val kodein: Kodein
        get() = KodeinProvider.kodein

    /**
     * The first matching branch wins, so a section flagged as both live and VOD is built as a
     * channel tile. A null result means this builder has no tile for that section kind.
     */
    override suspend fun makeSectionTile(section: TitledSection<*>): SectionTile<*, *>? {
        return when {
            // toLiveSection gives the TitledSection<Channel> that the channel builder's binding
            // expects.
            section.isLiveSection -> makeChannelSectionTileBuilder(section.toLiveSection()).build()
            // Programme tiles are chosen only for live EPG programme sections, after the live
            // check has failed.
            section.isLiveEpgProgrammeSection -> makeProgrammeSectionTileBuilder(section.toProgrammeSection()).build()
            // Reached only when the section is neither live nor a live EPG programme.
            section.isVodSection -> makeVodSectionTileBuilder(section.toVodSection()).build()
            // Banner is the last kind tested before falling through to null.
            section.isBannerSection -> makeBannerSectionTileBuilder(section.toBannerSection()).build()
            else -> null
        }
    }

    /**
     * The generic types, tag and argument order must match the Kodein binding exactly.
     * Otherwise Kodein throws when it resolves the builder.
     */
    private fun makeChannelSectionTileBuilder(section: TitledSection<Channel>) =
        direct.instance<SectionTileBuilder<ChannelTile, TvChannelCellView>>(
            tag = CHANNEL_SECTION_TILE_BUILDER,
            arg = M(section, onChannelAction.onChannelTapAction, onChannelAction.onChannelLongPressAction)
        )


    /**
     * Uses the same three-argument shape as the channel builder: the section, then the tap action,
     * then the long-press action.
     */
    private fun makeProgrammeSectionTileBuilder(section: TitledSection<Programme>) =
        direct.instance<SectionTileBuilder<ProgrammeTile, TvProgrammeWithImageCellView>>(
            tag = PROGRAMME_SECTION_TILE_BUILDER,
            arg = M(
                section,
                onProgrammeAction.onProgrammeTapAction,
                onProgrammeAction.onProgrammeLongPressAction
            )
        )


    /**
     * Unlike the other builders, this one takes four arguments, with the promotion price provider
     * last. The argument order must match the binding.
     */
    private fun makeVodSectionTileBuilder(section: TitledSection<Vod>) =
        direct.instance<SectionTileBuilder<VodTile, TvVodWithImageCellView>>(
            tag = VOD_SECTION_TILE_BUILDER,
            arg = M(
                section,
                onVodAction.onVodTapAction,
                onVodAction.onVodLongPressAction,
                onVodAction.promotionPricesProvider
            )
        )

    /**
     * Takes two arguments. The whole OnBannerTapAction is passed as one value instead of being
     * split into separate tap and long-press actions.
     */
    private fun makeBannerSectionTileBuilder(section: TitledSection<Banner>) =
        direct.instance<SectionTileBuilder<BannerTile, BannerCellView>>(
            tag = BANNER_SECTION_TILE_BUILDER,
            arg = M(
                section,
                onBannerAction
            )
        )

    /**
     * Each tag must equal the string used in the matching Kodein binding. Renaming one breaks
     * resolution of that builder.
     */
    companion object {
        // Unlike the other three tags, the banner tag has no TV segment, and it must still match
        // its binding exactly.
        private const val BANNER_SECTION_TILE_BUILDER = "NORMAL_BANNER_SECTION_TILE_BUILDER"
        private const val CHANNEL_SECTION_TILE_BUILDER = "NORMAL_TV_CHANNEL_SECTION_TILE_BUILDER"
        private const val VOD_SECTION_TILE_BUILDER = "NORMAL_TV_VOD_SECTION_TILE_BUILDER"
        private const val PROGRAMME_SECTION_TILE_BUILDER = "NORMAL_TV_PROGRAMME_SECTION_TILE_BUILDER"
    }
}
