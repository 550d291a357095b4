package co.dalmelor.ott.android.vectra.di.module

import co.dalmelor.ott.android.vectra.view.tv.changePin.TvChangePinNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.tv.movieDetails.TvMovieDetailsNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.tv.vodList.TvVodListNavControllerNavigator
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
import org.kodein.di.generic.provider

/**
 * The TV launcher's screens; their navigators use the TV NavController.
 */
fun tvScreensModule() = Kodein.Module("tvScreens") {
    bind<TvChangePinPresenter>() with provider { TvChangePinPresenter() }
    bind<TvChangePinNavigator>() with provider { TvChangePinNavControllerNavigator() }

    bind<TvSectionVodListPresenter>() with provider { TvSectionVodListPresenter() }
    bind<TvSortingVodListPresenter>() with provider { TvSortingVodListPresenter() }
    bind<TvVodListNavigator>() with provider { TvVodListNavControllerNavigator() }

    bind<MovieProductDetailsPresenter>() with provider { MovieProductDetailsPresenter() }
    bind<ProductDetailsNavigator>() with provider { TvMovieDetailsNavControllerNavigator() }

    bind<TvMyDevicesAdapter>() with factory { action: OnMyDeviceLongPressAction -> TvMyDevicesAdapter(action) }
    bind<SeriesDetailsSeasonsListAdapter>() with factory { action: OnSeasonTapAction -> SeriesDetailsSeasonsListAdapter(action) }
    bind<TvPlayerSeasonListAdapter>() with factory { onSelected: OnItemSelectedAction<SeasonTile>, onLongPress: OnSeasonLongPressAction ->
        TvPlayerSeasonListAdapter(onSelected, onLongPress)
    }
    bind<TvEpisodeListAdapter>() with factory { onTap: EpisodeTapAction, onLongPress: OnEpisodeLongPressAction -> TvEpisodeListAdapter(onTap, onLongPress) }
    bind<TvPlayerEpisodeListAdapter>() with factory { onSelected: OnItemSelectedAction<EpisodeTile>, onLongPress: OnEpisodeLongPressAction ->
        TvPlayerEpisodeListAdapter(onSelected, onLongPress)
    }
    bind<SeriesInfoListAdapter>() with factory { onTap: OnVodTapAction, onLongPress: OnVodLongPressAction, onFocus: OnSeriesInfoFocusChangeAction ->
        SeriesInfoListAdapter(onTap, onLongPress, onFocus)
    }
    bind<VodInfoListAdapter>() with factory { onTap: OnVodTapAction, onLongPress: OnVodLongPressAction, onFocus: OnVodInfoFocusChangeAction,
                                              promotionPricesProvider: (Buyable, (Promotion) -> Unit) -> Unit ->
        VodInfoListAdapter(onTap, onLongPress, onFocus, promotionPricesProvider)
    }
    bind<TvBannerListAdapter>() with factory { onTap: OnProgrammeLargeTapAction, onFocus: OnLargeFocusChangeAction, onLongPress: OnProgrammeLargeLongPressAction ->
        TvBannerListAdapter(onTap, onFocus, onLongPress)
    }
    // The carousel builder asks by this tag with tap, long press and focus, in that order.
    bind<ListAdapter<ProgrammeLargeTile, TvLargeCellView>>(tag = "TV_LARGE_LIST_ADAPTER") with factory {
            onTap: OnProgrammeLargeTapAction, onLongPress: OnProgrammeLargeLongPressAction, onFocus: OnLargeFocusChangeAction ->
        TvLargeListAdapter(onTap, onFocus, onLongPress)
    }
    bind<TvEpgProgrammesListAdapter>() with factory { onTap: OnProgrammeTapAction, onLongPress: OnProgrammeLongPressAction ->
        TvEpgProgrammesListAdapter(onTap, onLongPress)
    }
}
