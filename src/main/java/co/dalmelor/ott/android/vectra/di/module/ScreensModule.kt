/*
 * Registers with Kodein how the phone screens' presenters and navigators, the recordings and
 * devices data sources, the more-options services and the recording section adapters are built.
 * Bindings made with singleton are created once, on first request, and then shared by every class
 * that asks; bindings made with provider are created anew on each request, so each screen gets its
 * own presenter, navigator or adapter. Three of the navigators get their NavController holder from
 * Kodein under a NavControllerHolderTag, and every instance() call is resolved by the type its
 * constructor parameter asks for, so the container that imports this module must also hold those
 * bindings.
 */
package co.dalmelor.ott.android.vectra.di.module

import co.dalmelor.ott.android.vectra.view.details.navigator.ChannelDetailsInfoNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.details.navigator.ProgrammeDetailsNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.more.MoreOptionsNavControllerNavigator
import co.dalmelor.ott.android.vectra.view.recordings.RecordingsSideMenuNavControllerNavigator
import co.dalmelor.ott.di.KodeinTags
import co.dalmelor.ott.interactor.recordings.RecordingsInteractor
import co.dalmelor.ott.interactor.recordings.RecordingsInteractorImpl
import co.dalmelor.ott.vectra.usecase.recordings.sideMenu.RecordingsSideMenuNavigator
import co.dalmelor.ott.vectra.usecase.recordings.sideMenu.RecordingsSideMenuPresenter
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.DeviceRecordingsSectionAdapter
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.RecordingSectionAdapter
import co.dalmelor.ott.repository.device.devices.DevicesRepository
import co.dalmelor.ott.repository.device.devices.DevicesRepositoryImpl
import co.dalmelor.ott.service.moreOptions.cache.MoreOptionsCache
import co.dalmelor.ott.service.moreOptions.downloader.TvMoreOptionsDownloader
import co.dalmelor.ott.service.moreOptions.service.MoreOptionsProviderService
import co.dalmelor.ott.service.moreOptions.service.MoreOptionsProviderServiceImpl
import co.dalmelor.ott.service.moreOptions.service.MoreOptionsService
import co.dalmelor.ott.service.moreOptions.service.MoreOptionsServiceImpl
import co.dalmelor.ott.service.npvr.NpvrRecordingsService
import co.dalmelor.ott.service.npvr.RemoteNpvrRecordingsService
import co.dalmelor.ott.vectra.usecase.channelDetails.ChannelDetailsDataFlowConnector
import co.dalmelor.ott.vectra.usecase.channelDetails.ChannelDetailsPresenter
import co.dalmelor.ott.vectra.usecase.channelDetailsInfo.ChannelDetailsInfoNavigator
import co.dalmelor.ott.vectra.usecase.channelDetailsInfo.ChannelDetailsInfoPresenter
import co.dalmelor.ott.vectra.usecase.moreOptions.MoreOptionsNavigator
import co.dalmelor.ott.vectra.usecase.moreOptions.MoreOptionsPresenter
import co.dalmelor.ott.vectra.usecase.programme.ProgrammeDetailsNavigator
import co.dalmelor.ott.vectra.usecase.programme.ProgrammeDetailsPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The phone screens' presenters and navigators, and the more-options menu's services. The menu
 * uses the one downloader that offers favourites.
 */
fun screensModule() = Kodein.Module("screens") {
    // Bound as a singleton, so one connector is shared by every class that asks for it, while the
    // channel details presenters below are new on each request.
    bind<ChannelDetailsDataFlowConnector>() with singleton { ChannelDetailsDataFlowConnector() }
    // A new presenter on each request, so no presenter state carries over from one screen instance
    // to the next.
    bind<ChannelDetailsPresenter>() with provider { ChannelDetailsPresenter() }
    bind<ChannelDetailsInfoPresenter>() with provider { ChannelDetailsInfoPresenter() }
    bind<ChannelDetailsInfoNavigator>() with provider {
        // The holder is found by type together with the CHANNEL_DETAILS_INFO tag; Kodein resolves
        // it when the navigator is requested, so a missing tagged binding fails at that request,
        // not when the module is loaded.
        ChannelDetailsInfoNavControllerNavigator(instance(tag = NavControllerHolderTag.CHANNEL_DETAILS_INFO))
    }
    bind<ProgrammeDetailsPresenter>() with provider { ProgrammeDetailsPresenter() }
    bind<ProgrammeDetailsNavigator>() with provider {
        // A different tag from the channel details info navigator, so each of these screens gets
        // the holder bound under its own tag.
        ProgrammeDetailsNavControllerNavigator(instance(tag = NavControllerHolderTag.PROGRAMME_DETAILS))
    }

    // The single dependency is resolved by the type of the constructor parameter; being a
    // singleton, the service is shared across screens.
    bind<NpvrRecordingsService>() with singleton { RemoteNpvrRecordingsService(instance()) }
    // Both dependencies are resolved by type, in constructor order.
    bind<DevicesRepository>() with singleton { DevicesRepositoryImpl(instance(), instance()) }
    bind<MoreOptionsProviderService>() with singleton {
        // All six arguments are resolved by the types of the constructor's parameters, so changing
        // a parameter's type changes which binding is used for it.
        MoreOptionsProviderServiceImpl(instance(), instance(), instance(), instance(), instance(), instance())
    }
    bind<MoreOptionsService>() with singleton {
        // The downloader gets a context of its own: Dispatchers.Default runs its coroutines on the
        // shared background pool, and SupervisorJob keeps one failed child from cancelling the
        // others. The downloader and the cache are built inline rather than bound, so they cannot
        // be requested from Kodein separately, and as part of the singleton they last as long as
        // the container.
        MoreOptionsServiceImpl(TvMoreOptionsDownloader(Dispatchers.Default + SupervisorJob()), MoreOptionsCache())
    }
    bind<MoreOptionsPresenter>() with provider { MoreOptionsPresenter() }
    // The holder comes from the MORE_OPTIONS tag, the same pattern as the details navigators
    // above.
    bind<MoreOptionsNavigator>() with provider { MoreOptionsNavControllerNavigator(instance(tag = NavControllerHolderTag.MORE_OPTIONS)) }

    // One interaction layer for recordings, shared by all its users; its three dependencies are
    // resolved by type.
    bind<RecordingsInteractor>() with singleton { RecordingsInteractorImpl(instance(), instance(), instance()) }
    // Adapters are bound under tags, so a caller must ask with the same tag and type; each request
    // gets a new adapter, so two lists never share one.
    bind<DeviceRecordingsSectionAdapter>(tag = KodeinTags.DEVICE_RECORDINGS_SECTION_ADAPTER) with provider { DeviceRecordingsSectionAdapter() }
    bind<RecordingSectionAdapter>(tag = KodeinTags.RECORDING_SECTION_ADAPTER) with provider { RecordingSectionAdapter() }
    bind<RecordingsSideMenuPresenter>() with provider { RecordingsSideMenuPresenter() }
    // Unlike the other navigators in this module, this one takes no holder from Kodein.
    bind<RecordingsSideMenuNavigator>() with provider { RecordingsSideMenuNavControllerNavigator() }
}
