/*
 * Registers with Kodein how the TV screens' presenters, navigators, list adapters and section tile
 * builders are built. Presenters and navigators use provider and are created anew on each request;
 * adapters and builders use factory, so the caller passes the callbacks, and for tile builders
 * also the section, when it asks, and gets a new object built from them. Kodein keys a factory
 * binding by its argument types as well as its bound type and tag, so a caller must pass the
 * arguments in the declared order and with the declared types. Several bindings share one bound
 * type and differ only by tag, and the tag then chooses the implementation.
 */
package co.dalmelor.ott.android.vectra.di.module

import co.dalmelor.ott.android.vectra.view.tv.changePin.TvChangePinNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.tv.movieDetails.TvMovieDetailsNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.tv.vodList.TvVodListNavControllerNavigator
import co.dalmelor.ott.di.KodeinTags
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.section.model.Banner
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.vectra.tvusecase.launcher.cell.ProgrammeLargeCellView
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.NormalTvContentSectionBuilder
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnChannelInteraction
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnProgrammeCarouselInteraction
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnProgrammeInteraction
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnProgrammeLargeInteraction
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnVodInteraction
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.sectionTile.carousel.TvProgrammeInfoCarouselSectionTileBuilder
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.sectionTile.large.TvLargeProgrammeSectionTileBuilder
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.sectionTile.normal.NormalTvChannelSectionTileBuilder
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.sectionTile.normal.NormalTvProgrammeSectionTileBuilder
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.sectionTile.normal.NormalTvVodSectionTileBuilder
import co.dalmelor.ott.vectra.tvusecase.shared.cell.channel.OnChannelLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.channel.TvChannelCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.programme.TvProgrammeWithImageCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodWithImageCellView
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.channel.model.ChannelTile
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import co.dalmelor.ott.vectra.usecase.shared.adapter.LargeListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.BannerCellView
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.BannerTile
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.OnBannerTapAction
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.builder.ContentSectionBuilder
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.SectionTileBuilder
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.normal.NormalBannerSectionTileBuilder
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile
import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.promotion.Promotion
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.SeriesInfoListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.TvBannerListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.TvEpgProgrammesListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.TvLargeListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.VodInfoListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.OnLargeFocusChangeAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.OnProgrammeLargeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.TvLargeCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.programme.OnProgrammeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.seriesInfo.OnSeriesInfoFocusChangeAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.OnVodLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vodInfo.OnVodInfoFocusChangeAction
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile
import co.dalmelor.ott.vectra.usecase.shared.cell.large.OnProgrammeLargeTapAction
import co.dalmelor.ott.vectra.usecase.shared.cell.programme.OnProgrammeTapAction
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OnVodTapAction
import co.dalmelor.ott.vectra.tvusecase.changePin.TvChangePinNavigator
import co.dalmelor.ott.vectra.tvusecase.changePin.TvChangePinPresenter
import co.dalmelor.ott.vectra.tvusecase.movieProductDetails.MovieProductDetailsPresenter
import co.dalmelor.ott.vectra.tvusecase.myDevices.list.device.adapter.OnMyDeviceLongPressAction
import co.dalmelor.ott.vectra.tvusecase.myDevices.list.device.adapter.TvMyDevicesAdapter
import co.dalmelor.ott.vectra.tvusecase.productDetails.ProductDetailsNavigator
import co.dalmelor.ott.vectra.tvusecase.seriesProductDetails.cell.OnSeasonTapAction
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.SeriesDetailsSeasonsListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.TvEpisodeListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.TvPlayerEpisodeListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.TvPlayerSeasonListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.cell.episode.OnEpisodeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.season.OnSeasonLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.model.season.SeasonTile
import co.dalmelor.ott.vectra.tvusecase.vodList.TvVodListNavigator
import co.dalmelor.ott.vectra.tvusecase.vodList.section.TvSectionVodListPresenter
import co.dalmelor.ott.vectra.tvusecase.vodList.sorting.TvSortingVodListPresenter
import co.dalmelor.ott.vectra.usecase.base.adapter.OnItemSelectedAction
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.list.EpisodeTapAction
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.model.EpisodeTile
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The TV launcher's screens; their navigators use the TV NavController.
 */
fun tvScreensModule() = Kodein.Module("tvScreens") {
    // A new presenter on each request, so its state does not carry over between visits to the
    // screen.
    bind<TvChangePinPresenter>() with provider { TvChangePinPresenter() }
    // The TV navigators take no holder from Kodein, unlike the phone navigators bound with a
    // NavControllerHolderTag.
    bind<TvChangePinNavigator>() with provider { TvChangePinNavControllerNavigator() }

    bind<TvSectionVodListPresenter>() with provider { TvSectionVodListPresenter() }
    // The section and the sorting VOD list presenters are separate bindings, and both share the
    // single VodList navigator binding below.
    bind<TvSortingVodListPresenter>() with provider { TvSortingVodListPresenter() }
    bind<TvVodListNavigator>() with provider { TvVodListNavControllerNavigator() }

    bind<MovieProductDetailsPresenter>() with provider { MovieProductDetailsPresenter() }
    // Any request for the general ProductDetailsNavigator gets the movie details navigator; this
    // module binds no other implementation of it.
    bind<ProductDetailsNavigator>() with provider { TvMovieDetailsNavControllerNavigator() }

    // A factory with one argument: the caller supplies the long-press action when it requests the
    // adapter, and each request builds a new adapter around it.
    bind<TvMyDevicesAdapter>() with factory { action: OnMyDeviceLongPressAction -> TvMyDevicesAdapter(action) }
    bind<SeriesDetailsSeasonsListAdapter>() with factory { action: OnSeasonTapAction -> SeriesDetailsSeasonsListAdapter(action) }
    // The caller passes the selection action first and the long-press action second; both go to
    // the constructor unchanged.
    bind<TvPlayerSeasonListAdapter>() with factory { onSelected: OnItemSelectedAction<SeasonTile>, onLongPress: OnSeasonLongPressAction ->
        TvPlayerSeasonListAdapter(onSelected, onLongPress)
    }
    // Tap and then long press, in the constructor's own order.
    bind<TvEpisodeListAdapter>() with factory { onTap: EpisodeTapAction, onLongPress: OnEpisodeLongPressAction -> TvEpisodeListAdapter(onTap, onLongPress) }
    bind<TvPlayerEpisodeListAdapter>() with factory { onSelected: OnItemSelectedAction<EpisodeTile>, onLongPress: OnEpisodeLongPressAction ->
        TvPlayerEpisodeListAdapter(onSelected, onLongPress)
    }
    // Three arguments in order: tap, long press, then focus change.
    bind<SeriesInfoListAdapter>() with factory { onTap: OnVodTapAction, onLongPress: OnVodLongPressAction, onFocus: OnSeriesInfoFocusChangeAction ->
        SeriesInfoListAdapter(onTap, onLongPress, onFocus)
    }
    // The fourth argument is a function that takes a Buyable and a callback accepting a Promotion;
    // the adapter receives it unchanged.
    bind<VodInfoListAdapter>() with factory { onTap: OnVodTapAction, onLongPress: OnVodLongPressAction, onFocus: OnVodInfoFocusChangeAction,
                                              promotionPricesProvider: (Buyable, (Promotion) -> Unit) -> Unit ->
        VodInfoListAdapter(onTap, onLongPress, onFocus, promotionPricesProvider)
    }
    // The declared order here (tap, focus, long press) is also the constructor's order, so nothing
    // is reordered.
    bind<TvBannerListAdapter>() with factory { onTap: OnProgrammeLargeTapAction, onFocus: OnLargeFocusChangeAction, onLongPress: OnProgrammeLargeLongPressAction ->
        TvBannerListAdapter(onTap, onFocus, onLongPress)
    }
    // The carousel builder asks by this tag with tap, long press and focus, in that order.
    bind<ListAdapter<ProgrammeLargeTile, TvLargeCellView>>(tag = "TV_LARGE_LIST_ADAPTER") with factory {
            // Callers pass tap, long press and then focus, but the constructor takes tap, focus
            // and then long press, so the arguments are swapped here. Because the binding is keyed
            // by argument types, declaring them in the constructor's order would stop matching
            // callers that ask in this order. The bound type is the ListAdapter interface, so
            // callers do not depend on TvLargeListAdapter.
            onTap: OnProgrammeLargeTapAction, onLongPress: OnProgrammeLargeLongPressAction, onFocus: OnLargeFocusChangeAction ->
        TvLargeListAdapter(onTap, onFocus, onLongPress)
    }
    bind<TvEpgProgrammesListAdapter>() with factory { onTap: OnProgrammeTapAction, onLongPress: OnProgrammeLongPressAction ->
        TvEpgProgrammesListAdapter(onTap, onLongPress)
    }

    // The rows of TV sections: the content builder picks a tile builder by the section's content.
    bind<ContentSectionBuilder>(tag = KodeinTags.NORMAL_TV_SECTION_BUILDER) with factory {
            // Bound as the general ContentSectionBuilder, so only the NORMAL_TV_SECTION_BUILDER
            // tag selects this implementation; the four handlers go in channel, programme, VOD,
            // banner order.
            channel: OnChannelInteraction, programme: OnProgrammeInteraction, vod: OnVodInteraction, banner: OnBannerTapAction ->
        NormalTvContentSectionBuilder(channel, programme, vod, banner)
    }
    bind<SectionTileBuilder<ChannelTile, TvChannelCellView>>(tag = KodeinTags.NORMAL_TV_CHANNEL_SECTION_TILE_BUILDER) with factory {
            // Each tile builder receives the section it renders plus its actions. The tile and
            // cell types in the bound type, together with the tag, set it apart from the other
            // tile builders.
            section: TitledSection<Channel>, onTap: OnTapAction<ChannelTile>, onLongPress: OnChannelLongPressAction ->
        NormalTvChannelSectionTileBuilder(section, onTap, onLongPress)
    }
    bind<SectionTileBuilder<ProgrammeTile, TvProgrammeWithImageCellView>>(tag = KodeinTags.NORMAL_TV_PROGRAMME_SECTION_TILE_BUILDER) with factory {
            // The caller passes three arguments; the fourth constructor argument is resolved from
            // the container by type when the builder is requested.
            section: TitledSection<Programme>, onTap: OnProgrammeTapAction, onLongPress: OnProgrammeLongPressAction ->
        NormalTvProgrammeSectionTileBuilder(section, onTap, onLongPress, instance())
    }
    bind<SectionTileBuilder<VodTile, TvVodWithImageCellView>>(tag = KodeinTags.NORMAL_TV_VOD_SECTION_TILE_BUILDER) with factory {
            // The promotions function has the same shape as the one given to VodInfoListAdapter
            // and is passed through unchanged.
            section: TitledSection<Vod>, onTap: OnVodTapAction, onLongPress: OnVodLongPressAction, promotions: (Buyable, (Promotion) -> Unit) -> Unit ->
        NormalTvVodSectionTileBuilder(section, onTap, onLongPress, promotions)
    }
    bind<SectionTileBuilder<BannerTile, BannerCellView>>(tag = KodeinTags.NORMAL_BANNER_SECTION_TILE_BUILDER) with factory {
            // Banners need only the section and a tap action, with no long press.
            section: TitledSection<Banner>, onTap: OnBannerTapAction ->
        NormalBannerSectionTileBuilder(section, onTap)
    }
    bind<SectionTileBuilder<ProgrammeLargeTile, TvLargeCellView>>(tag = KodeinTags.CAROUSEL_TV_PROGRAMME_SECTION_TILE_BUILDER) with factory {
            // The caller passes the section and one carousel interaction handler; the two
            // remaining constructor arguments are resolved by type from the container.
            section: TitledSection<Programme>, action: OnProgrammeCarouselInteraction ->
        TvProgrammeInfoCarouselSectionTileBuilder(section, action, instance(), instance())
    }
    bind<SectionTileBuilder<ProgrammeLargeTile, ProgrammeLargeCellView>>(tag = KodeinTags.LARGE_TV_PROGRAMME_SECTION_TILE_BUILDER) with factory {
            // The same tile type as the carousel builder, but a different cell view and tag, so
            // the tag decides which one a caller gets.
            section: TitledSection<Programme>, action: OnProgrammeLargeInteraction ->
        TvLargeProgrammeSectionTileBuilder(section, action, instance(), instance())
    }
    // The launcher's builder asks by this tag with tap and long press.
    bind<ListAdapter<ProgrammeLargeTile, ProgrammeLargeCellView>>(tag = "LAUNCHER_LARGER_LIST_ADAPTER") with factory {
            onTap: OnProgrammeLargeTapAction, onLongPress: OnProgrammeLargeLongPressAction ->
        object : LargeListAdapter<ProgrammeLargeCellView>(onTap) {
            override fun bindView(view: ProgrammeLargeCellView, item: ProgrammeLargeTile) {
                // The base binding, which includes the tap action, runs before the long-press
                // handler is set.
                super.bindView(view, item)
                // The lambda captures the item of this bind; when the view is bound to another
                // item, bindView runs again and sets a handler for that item.
                view.setOnLongPressAction { onLongPress.onLongPress(item) }
            }
        }
    }
}
