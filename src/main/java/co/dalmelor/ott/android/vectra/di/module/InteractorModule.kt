/*
 * Registers the services over the API and the interactors built on them. Most bindings are
 * singletons that live as long as the container; Timer and TvPlayerInteractor are providers and
 * give a new object on each lookup. Tagged ChannelListenerRepository singletons, one per payload
 * type, are handed to several interactors, which then share the same repository instance.
 * EpgForChannelInteractorImpl is likewise one object reached through three interfaces. Arguments
 * are resolved by the type each constructor expects, with tags only where a type has several
 * bindings.
 */
package co.dalmelor.ott.android.vectra.di.module

import co.dalmelor.ott.di.KodeinConstants
import co.dalmelor.ott.di.KodeinInteractorTag
import co.dalmelor.ott.di.KodeinTags
import co.dalmelor.ott.interactor.channelDetails.TvChannelDetailsInteractor
import co.dalmelor.ott.interactor.diagnosctis.DiagnosticInteractor
import co.dalmelor.ott.interactor.diagnosctis.DiagnosticsInteractorImpl
import co.dalmelor.ott.interactor.epgForChannel.EpgForChannelInteractor
import co.dalmelor.ott.interactor.epgForChannel.EpgForChannelInteractorImpl
import co.dalmelor.ott.interactor.epgList.EpgListInteractor
import co.dalmelor.ott.interactor.epgList.observer.EpgListTapSubject
import co.dalmelor.ott.interactor.epgList.observer.EpgListTapSubjectImpl
import co.dalmelor.ott.interactor.favourites.FavouritesInteractor
import co.dalmelor.ott.interactor.favourites.FavouritesInteractorImpl
import co.dalmelor.ott.interactor.myAccount.pin.ChangePinInteractor
import co.dalmelor.ott.interactor.myAccount.pin.ChangePinInteractorImpl
import co.dalmelor.ott.interactor.npvr.NpvrRecordingsInteractor
import co.dalmelor.ott.interactor.npvr.NpvrRecordingsInteractorImpl
import co.dalmelor.ott.interactor.player.PlayCommandParameters
import co.dalmelor.ott.interactor.player.PlayerInteractor
import co.dalmelor.ott.interactor.player.PlayerInteractorImpl
import co.dalmelor.ott.interactor.player.TvPlayerInteractor
import co.dalmelor.ott.interactor.player.TvPlayerInteractorImpl
import co.dalmelor.ott.interactor.prefetch.PrefetchInteractor
import co.dalmelor.ott.interactor.prefetch.PrefetchInteractorImpl
import co.dalmelor.ott.interactor.programme.ProgrammeDetailsInteractor
import co.dalmelor.ott.interactor.programme.ProgrammeDetailsInteractorImpl
import co.dalmelor.ott.interactor.programme.ProgrammeDetailsSubject
import co.dalmelor.ott.interactor.programme.ProgrammeDetailsSubjectImpl
import co.dalmelor.ott.interactor.recommendations.RecommendationsInteractor
import co.dalmelor.ott.interactor.recommendations.RecommendationsInteractorImpl
import co.dalmelor.ott.interactor.reminders.RemindersInteractor
import co.dalmelor.ott.interactor.reminders.RemindersInteractorImpl
import co.dalmelor.ott.interactor.season.SeasonDetailsInteractor
import co.dalmelor.ott.interactor.season.SeasonDetailsInteractorImpl
import co.dalmelor.ott.interactor.shared.section.SectionsInteractor
import co.dalmelor.ott.interactor.shared.section.SectionsInteractorImpl
import co.dalmelor.ott.interactor.update.UpdateInteractor
import co.dalmelor.ott.interactor.update.UpdateInteractorImpl
import co.dalmelor.ott.interactor.vodDetails.VodDetailsInteractor
import co.dalmelor.ott.interactor.vodDetails.VodDetailsInteractorImpl
import co.dalmelor.ott.interactor.vodList.VodListInteractor
import co.dalmelor.ott.interactor.vodList.VodListInteractorImpl
import co.dalmelor.ott.repository.base.ChannelListenerRepository
import co.dalmelor.ott.repository.base.ChannelListenerRepositoryImpl
import co.dalmelor.ott.service.asset.AssetUrlBuilder
import co.dalmelor.ott.service.favourite.FavouritesService
import co.dalmelor.ott.service.favourite.RemoteFavouritesService
import co.dalmelor.ott.service.notification.NotificationsService
import co.dalmelor.ott.service.notification.RemoteNotificationsService
import co.dalmelor.ott.service.parentalControl.ParentalControlService
import co.dalmelor.ott.service.parentalControl.ParentalControlServiceImpl
import co.dalmelor.ott.service.player.PlayerService
import co.dalmelor.ott.service.player.RemotePlayerService
import co.dalmelor.ott.service.playlist.PlaylistService
import co.dalmelor.ott.service.playlist.RemotePlaylistService
import co.dalmelor.ott.service.promotion.PromotionService
import co.dalmelor.ott.service.promotion.RemotePromotionService
import co.dalmelor.ott.service.tutorialService.TutorialService
import co.dalmelor.ott.service.tutorialService.TutorialServiceImpl
import co.dalmelor.ott.service.vod.RemoteVodService
import co.dalmelor.ott.service.vod.VodService
import co.dalmelor.ott.service.vod.model.VodGenre
import co.dalmelor.ott.util.date.range.TimeRangeBuilder
import co.dalmelor.ott.util.timer.CoroutineTimer
import co.dalmelor.ott.util.timer.Timer
import co.dalmelor.ott.vectra.usecase.shared.description.VodDescriptionWithMetadata
import co.dalmelor.ott.vectra.usecase.vodSorting.orderAndDirection.model.VodSorting
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The services over the API that the interactors use, and the interactors.
 */
fun interactorModule() = Kodein.Module("interactor") {
    // Built once, with no dependencies, and shared.
    bind<TimeRangeBuilder>() with singleton { TimeRangeBuilder() }
    // A provider, so each consumer gets its own CoroutineTimer and no timer is shared.
    bind<Timer>() with provider { CoroutineTimer() }
    // One repository per tag; the tag, not only the generic argument, picks which of the five
    // ChannelListenerRepository bindings a consumer gets.
    bind<ChannelListenerRepository<Unit>>(tag = KodeinTags.PLAYER_VIEW_LIFECYCLE_REPOSITORY) with singleton { ChannelListenerRepositoryImpl<Unit>() }
    // PlayerInteractorImpl, VodDetailsInteractorImpl and TvPlayerInteractorImpl all receive this
    // one PLAY_COMMAND_REPOSITORY instance.
    bind<ChannelListenerRepository<PlayCommandParameters>>(tag = KodeinTags.PLAY_COMMAND_REPOSITORY) with singleton {
        ChannelListenerRepositoryImpl<PlayCommandParameters>()
    }
    // Only VodDetailsInteractorImpl is given this repository in this module.
    bind<ChannelListenerRepository<VodDescriptionWithMetadata>>(tag = KodeinTags.VOD_DESCRIPTION_WITH_METADATA_REPOSITORY) with singleton {
        ChannelListenerRepositoryImpl<VodDescriptionWithMetadata>()
    }
    // The VOD_SORTING and VOD_GENRES repositories both go to VodListInteractorImpl.
    bind<ChannelListenerRepository<VodSorting>>(tag = KodeinTags.VOD_SORTING_REPOSITORY) with singleton { ChannelListenerRepositoryImpl<VodSorting>() }
    bind<ChannelListenerRepository<VodGenre>>(tag = KodeinTags.VOD_GENRES_REPOSITORY) with singleton { ChannelListenerRepositoryImpl<VodGenre>() }

    // Each remote service is a singleton built from dependencies resolved by type, which may come
    // from any module imported into the container.
    bind<FavouritesService>() with singleton { RemoteFavouritesService(instance()) }
    bind<NotificationsService>() with singleton { RemoteNotificationsService(instance()) }
    bind<ParentalControlService>() with singleton { ParentalControlServiceImpl(instance()) }
    bind<PlayerService>() with singleton { RemotePlayerService(instance(), instance(), instance(), instance()) }
    bind<PlaylistService>() with singleton { RemotePlaylistService(instance()) }
    bind<PromotionService>() with singleton { RemotePromotionService(instance()) }
    bind<TutorialService>() with singleton { TutorialServiceImpl(instance()) }
    bind<VodService>() with singleton { RemoteVodService(instance(), instance()) }
    // Captures the direct container and resolves the base URL, a provider binding from the account
    // module, each time the builder calls its lambda; this module therefore needs the account
    // module in the same container.
    bind<AssetUrlBuilder>() with singleton {
        val kodein = dkodein
        AssetUrlBuilder { kodein.instance(tag = KodeinTags.BASE_URL_TAG) }
    }

    bind<UpdateInteractor>() with singleton { UpdateInteractorImpl() }
    bind<DiagnosticInteractor>() with singleton { DiagnosticsInteractorImpl(instance(), instance(), instance()) }
    // Bound under its concrete class so that the three interface bindings below can all return
    // this one instance.
    bind<EpgForChannelInteractorImpl>() with singleton {
        // The same segment length constant that RemoteProgrammeRepository gets in the EPG module.
        EpgForChannelInteractorImpl(instance(), instance(), instance(), instance(), instance(), KodeinConstants.EPG_TIME_SEGMENT_LENGTH_IN_MINUTES)
    }
    // Each of these looks up the concrete binding instead of constructing a new object, so
    // EpgForChannelInteractor, TvChannelDetailsInteractor and EpgListInteractor are the same
    // object.
    bind<EpgForChannelInteractor>() with singleton { instance<EpgForChannelInteractorImpl>() }
    bind<TvChannelDetailsInteractor>() with singleton { instance<EpgForChannelInteractorImpl>() }
    // EpgListInteractor is bound only under EPG_LIST_INTERACTOR, so an untagged lookup of it finds
    // no binding.
    bind<EpgListInteractor>(tag = KodeinInteractorTag.EPG_LIST_INTERACTOR) with singleton { instance<EpgForChannelInteractorImpl>() }
    bind<PlayerInteractor>() with singleton {
        // Among its five arguments, it receives the player-view lifecycle repository and the
        // play-command repository by tag.
        PlayerInteractorImpl(
            instance(), instance(tag = KodeinTags.PLAYER_VIEW_LIFECYCLE_REPOSITORY), instance(tag = KodeinTags.PLAY_COMMAND_REPOSITORY),
            instance(), instance()
        )
    }
    bind<FavouritesInteractor>() with singleton { FavouritesInteractorImpl(instance()) }
    bind<NpvrRecordingsInteractor>() with singleton { NpvrRecordingsInteractorImpl(instance(), instance()) }
    bind<SeasonDetailsInteractor>() with singleton { SeasonDetailsInteractorImpl(instance()) }
    bind<RecommendationsInteractor>() with singleton { RecommendationsInteractorImpl(instance(), instance()) }
    bind<VodDetailsInteractor>() with singleton {
        // Nine arguments; the description-with-metadata and play-command repositories are picked
        // by tag, the rest by type.
        VodDetailsInteractorImpl(
            instance(), instance(), instance(), instance(), instance(tag = KodeinTags.VOD_DESCRIPTION_WITH_METADATA_REPOSITORY),
            instance(tag = KodeinTags.PLAY_COMMAND_REPOSITORY), instance(), instance(), instance()
        )
    }
    bind<VodListInteractor>() with singleton {
        // Six arguments; the sorting and genre repositories are picked by tag.
        VodListInteractorImpl(
            instance(), instance(tag = KodeinTags.VOD_SORTING_REPOSITORY), instance(tag = KodeinTags.VOD_GENRES_REPOSITORY),
            instance(), instance(), instance()
        )
    }
    // Unlike the other interactors this is a provider, so each lookup builds a new
    // TvPlayerInteractorImpl, while each one still gets the singleton play-command repository.
    bind<TvPlayerInteractor>() with provider {
        // The refresh constant from KodeinConstants is passed as the eighth of twelve arguments;
        // the others are resolved by type or by tag.
        TvPlayerInteractorImpl(
            instance(), instance(), instance(), instance(), instance(tag = KodeinTags.PLAY_COMMAND_REPOSITORY), instance(), instance(),
            KodeinConstants.CHANNEL_DETAILS_REFRESH_TIME_IN_MILLISECONDS, instance(), instance(), instance(), instance()
        )
    }
    bind<PrefetchInteractor>() with singleton { PrefetchInteractorImpl(instance()) }
    // Both subjects are singletons, so every resolver shares one ProgrammeDetailsSubject and one
    // EpgListTapSubject.
    bind<ProgrammeDetailsSubject>() with singleton { ProgrammeDetailsSubjectImpl() }
    bind<EpgListTapSubject>() with singleton { EpgListTapSubjectImpl() }
    bind<ProgrammeDetailsInteractor>() with singleton { ProgrammeDetailsInteractorImpl(instance(), instance(), instance(), instance()) }
    bind<RemindersInteractor>() with singleton { RemindersInteractorImpl(instance(), instance()) }
    bind<SectionsInteractor>() with singleton { SectionsInteractorImpl(instance(), instance(), instance(), instance(), instance()) }
    bind<ChangePinInteractor>() with singleton { ChangePinInteractorImpl(instance()) }
}
