/*
 * Registers the phone screens' presenters and navigators, mostly as providers, so each lookup
 * builds a fresh object and screens share no presenter instance. Only the side-menu navigator and
 * the payment interactor are singletons. Each navigator takes one dependency, resolved by type.
 */
package co.dalmelor.ott.android.vectra.di.module

import co.dalmelor.ott.android.vectra.view.vod.kids.KidsNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.vod.movies.MoviesNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.vod.series.SeriesNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.vodDetails.movieDetails.MovieDetailsNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.vodDetails.seriesDetails.SeriesDetailsNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.vodList.VodListNavControllerNavigator
import co.dalmelor.ott.interactor.payment.PaymentInteractor
import co.dalmelor.ott.interactor.payment.PaymentInteractorImpl
import co.dalmelor.ott.vectra.usecase.favourites.FavouritesPresenter
import co.dalmelor.ott.vectra.usecase.kids.VodKidsNavigator
import co.dalmelor.ott.vectra.usecase.kids.VodKidsPresenter
import co.dalmelor.ott.vectra.usecase.movies.VodMoviesNavigator
import co.dalmelor.ott.vectra.usecase.movies.VodMoviesPresenter
import co.dalmelor.ott.vectra.usecase.myDevices.MyDevicesPresenter
import co.dalmelor.ott.vectra.usecase.payment.PaymentPresenter
import co.dalmelor.ott.vectra.usecase.reminders.RemindersPresenter
import co.dalmelor.ott.vectra.usecase.series.VodSeriesNavigator
import co.dalmelor.ott.vectra.usecase.series.VodSeriesPresenter
import co.dalmelor.ott.vectra.usecase.seriesDetails.SeriesDetailsNavigator
import co.dalmelor.ott.vectra.usecase.seriesDetails.SeriesDetailsPresenter
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.SeasonDetailsNavigator
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.SeasonDetailsPresenter
import co.dalmelor.ott.vectra.usecase.sideMenu.SideMenuNavigator
import co.dalmelor.ott.vectra.usecase.vodDetails.MovieDetailsPresenter
import co.dalmelor.ott.vectra.usecase.vodList.VodListNavigator
import co.dalmelor.ott.vectra.usecase.vodList.VodListPresenter
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The phone's VOD screens (catalogues, lists, details, payment) and the reminder, device and
 * favourite lists. Their navigators use the main NavController.
 */
fun phoneScreensModule() = Kodein.Module("phoneScreens") {
    // An anonymous object with no overrides, which compiles only if SideMenuNavigator has no
    // abstract members; one instance is shared.
    bind<SideMenuNavigator>() with singleton { object : SideMenuNavigator {} }

    // Each catalogue screen gets a new presenter and a new navigator on every lookup.
    bind<VodMoviesPresenter>() with provider { VodMoviesPresenter() }
    bind<VodMoviesNavigator>() with provider { MoviesNavControllerNavigator(instance()) }
    bind<VodSeriesPresenter>() with provider { VodSeriesPresenter() }
    bind<VodSeriesNavigator>() with provider { SeriesNavControllerNavigator(instance()) }
    bind<VodKidsPresenter>() with provider { VodKidsPresenter() }
    bind<VodKidsNavigator>() with provider { KidsNavControllerNavigator(instance()) }

    // The list and detail screens follow the same per-lookup pattern.
    bind<VodListPresenter>() with provider { VodListPresenter() }
    bind<VodListNavigator>() with provider { VodListNavControllerNavigator(instance()) }
    bind<MovieDetailsPresenter>() with provider { MovieDetailsPresenter() }
    // Bound under the concrete class, not an interface, so consumers must ask for
    // MovieDetailsNavControllerNavigator itself.
    bind<MovieDetailsNavControllerNavigator>() with provider { MovieDetailsNavControllerNavigator(instance()) }
    bind<SeriesDetailsPresenter>() with provider { SeriesDetailsPresenter() }
    bind<SeasonDetailsPresenter>() with provider { SeasonDetailsPresenter() }
    // Bound under its class so that the two navigator interfaces below can reuse its construction.
    bind<SeriesDetailsNavControllerNavigator>() with provider { SeriesDetailsNavControllerNavigator(instance()) }
    // Both are providers that call instance, so a lookup of SeriesDetailsNavigator and one of
    // SeasonDetailsNavigator each build a separate navigator. Unlike the singleton delegation in
    // the interactor module, they share no instance.
    bind<SeriesDetailsNavigator>() with provider { instance<SeriesDetailsNavControllerNavigator>() }
    bind<SeasonDetailsNavigator>() with provider { instance<SeriesDetailsNavControllerNavigator>() }
    // The only interactor in this module; as a singleton it is shared by everything that resolves
    // it.
    bind<PaymentInteractor>() with singleton { PaymentInteractorImpl(instance()) }
    bind<PaymentPresenter>() with provider { PaymentPresenter() }

    // A new presenter on each lookup for the reminder, device and favourite screens.
    bind<RemindersPresenter>() with provider { RemindersPresenter() }
    bind<MyDevicesPresenter>() with provider { MyDevicesPresenter() }
    bind<FavouritesPresenter>() with provider { FavouritesPresenter() }
}
