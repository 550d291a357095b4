/*
 * Registers channel, genre, programme, section, EPG and set-top-box recording services as
 * singletons, together with the size-limited memory caches that some of them read. The caches are
 * bound under tags, so a consumer gets the shared cache only by asking for the matching tag; the
 * repositories here pass those tags explicitly. Cache sizes, the throttle and the segment length
 * come from KodeinConstants.
 */
package co.dalmelor.ott.android.vectra.di.module

import co.dalmelor.ott.di.KodeinConstants
import co.dalmelor.ott.di.KodeinTags
import co.dalmelor.ott.repository.base.cache.Cache
import co.dalmelor.ott.repository.base.cache.MemoryCache
import co.dalmelor.ott.repository.channel.available.AvailableProductService
import co.dalmelor.ott.repository.channel.available.RemoteAvailableProductService
import co.dalmelor.ott.repository.channel.model.factory.channel.ChannelFilterFactory
import co.dalmelor.ott.repository.channel.model.factory.channel.ChannelFilterFactoryImpl
import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.repository.channel.repository.ChannelRepositoryImpl
import co.dalmelor.ott.repository.genre.GenreRepository
import co.dalmelor.ott.repository.genre.GenreRepositoryImpl
import co.dalmelor.ott.repository.programme.repository.ProgrammeRepository
import co.dalmelor.ott.repository.programme.repository.RemoteProgrammeRepository
import co.dalmelor.ott.repository.stb.pin.StbPinRepository
import co.dalmelor.ott.repository.stb.pin.StbPinRepositoryImpl
import co.dalmelor.ott.repository.stb.recorder.RemoteStbRecordersRepository
import co.dalmelor.ott.repository.stb.recorder.StbRecordersRepository
import co.dalmelor.ott.service.api.model.Genre
import co.dalmelor.ott.service.api.model.Recording
import co.dalmelor.ott.service.cache.ChannelsProviderWithThrottle
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.epg.EpgServiceImpl
import co.dalmelor.ott.service.epg.caches.EpgCache
import co.dalmelor.ott.service.epg.caches.EpgCacheImpl
import co.dalmelor.ott.service.epg.state.LiveEpgStateObserver
import co.dalmelor.ott.service.section.RemoteSectionsService
import co.dalmelor.ott.service.section.SectionsService
import co.dalmelor.ott.service.section.dynamic.DynamicSectionsService
import co.dalmelor.ott.service.section.dynamic.RemoteDynamicSectionsService
import co.dalmelor.ott.util.observer.ObserverSet
import co.dalmelor.ott.util.observer.Subject
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Channels, the EPG, genres, sections and set-top-box recordings. Channels are those that this
 * platform may show.
 */
fun epgModule() = Kodein.Module("epg") {
    // Each cache is one MemoryCache, shared by all who resolve its tag and capped by its own
    // KodeinConstants size.
    bind<Cache<String, Channel>>(tag = KodeinTags.CHANNELS_CACHE) with singleton { MemoryCache(KodeinConstants.MAX_CHANNELS_CACHE_SIZE) }
    bind<Cache<String, Genre>>(tag = KodeinTags.GENRES_CACHE) with singleton { MemoryCache(KodeinConstants.MAX_GENRES_CACHE_SIZE) }
    bind<Cache<String, List<Recording>>>(tag = KodeinTags.RECORDINGS_CACHE) with singleton {
        MemoryCache(KodeinConstants.MAX_RECORDINGS_CACHE_SIZE)
    }
    bind<AvailableProductService>() with singleton { RemoteAvailableProductService(instance()) }
    // The filter factory receives the fixed platform string ANDROID.
    bind<ChannelFilterFactory>() with singleton { ChannelFilterFactoryImpl("ANDROID") }
    // One provider instance for the whole container, made with the CHANNEL_CACHE_DOWNLOAD_THROTTLE
    // constant.
    bind<ChannelsProviderWithThrottle>() with singleton {
        ChannelsProviderWithThrottle(instance(), KodeinConstants.CHANNEL_CACHE_DOWNLOAD_THROTTLE)
    }
    bind<ChannelRepository>() with singleton {
        // Each instance() picks its argument by the constructor's parameter type; only the cache
        // needs a tag, which names the Cache binding to use.
        ChannelRepositoryImpl(instance(), instance(), instance(tag = KodeinTags.CHANNELS_CACHE), instance(), instance())
    }
    bind<GenreRepository>() with singleton { GenreRepositoryImpl(instance(), instance(tag = KodeinTags.GENRES_CACHE)) }
    bind<ProgrammeRepository>() with singleton {
        // EPG_TIME_SEGMENT_LENGTH_IN_MINUTES is also given to EpgForChannelInteractorImpl in the
        // interactor module, so both use one segment length.
        RemoteProgrammeRepository(instance(), instance(), KodeinConstants.EPG_TIME_SEGMENT_LENGTH_IN_MINUTES)
    }
    // One ObserverSet serves as the Subject for live EPG state, so every consumer that resolves
    // Subject<LiveEpgStateObserver> shares it.
    bind<Subject<LiveEpgStateObserver>>() with singleton { ObserverSet<LiveEpgStateObserver>() }
    bind<EpgService>() with singleton {
        // Six dependencies, each resolved by type from any module imported into the container.
        EpgServiceImpl(instance(), instance(), instance(), instance(), instance(), instance())
    }
    bind<EpgCache>() with singleton { EpgCacheImpl() }
    bind<DynamicSectionsService>() with singleton { RemoteDynamicSectionsService(instance()) }
    bind<SectionsService>() with singleton { RemoteSectionsService(instance(), instance(), instance(), instance(), instance()) }
    bind<StbRecordersRepository>() with singleton {
        // Gets the recordings cache by tag; it maps a String key to a list of recordings.
        RemoteStbRecordersRepository(instance(), instance(tag = KodeinTags.RECORDINGS_CACHE))
    }
    bind<StbPinRepository>() with singleton { StbPinRepositoryImpl() }
}
