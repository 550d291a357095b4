/*
 * Builds titled sections from products fetched by group, choosing a section kind from the product
 * list and then filtering or marking its elements against the set of available product uuids.
 * getSection fetches the products, loads the uuids and dispatches in buildSection. Programme and
 * VOD sections go through filteredSection, where a filter block empties the section's mutable
 * element list and the returned items are appended back into it. Live sections receive the uuids
 * and the channel filter factory directly instead. If the uuids cannot be loaded, an empty set is
 * used and the section is still built.
 */
package co.dalmelor.ott.service.section

import co.dalmelor.ott.repository.account.unavaliable.HideUnavailableFlagRepository
import co.dalmelor.ott.repository.channel.available.AvailableProductService
import co.dalmelor.ott.repository.channel.model.factory.channel.ChannelFilterFactory
import co.dalmelor.ott.repository.channel.repository.ChannelRepository
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.section.dynamic.DynamicSectionsService
import co.dalmelor.ott.service.section.model.Banner
import co.dalmelor.ott.service.section.model.Product
import co.dalmelor.ott.service.section.model.SectionGroup
import co.dalmelor.ott.service.section.model.isBannerSection
import co.dalmelor.ott.service.section.model.isLiveEpgProgrammeSection
import co.dalmelor.ott.service.section.model.isLiveSection
import co.dalmelor.ott.service.section.model.toBannerSection
import co.dalmelor.ott.service.section.model.toLiveEpgProgrammeSection
import co.dalmelor.ott.service.section.model.toLiveSection
import co.dalmelor.ott.service.section.model.toVodSection
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.util.extension.applyAvailability
import co.dalmelor.ott.util.extension.filterAvailable
import co.dalmelor.ott.util.extension.getChannel
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection

/**
 * Implements SectionsService by getting groups and products from dynamicSectionsService and
 * programme channels from channelRepository.
 */
@Suppress("SameParameterValue")
class RemoteSectionsService(
    private val availableProductService: AvailableProductService,
    private val channelFilterFactory: ChannelFilterFactory,
    private val hideUnavailableFlagRepository: HideUnavailableFlagRepository,
    private val dynamicSectionsService: DynamicSectionsService,
    private val channelRepository: ChannelRepository,
) : SectionsService {

    override suspend fun getGroups(label: String): Result<List<SectionGroup>> =
        dynamicSectionsService.getSectionGroup(label)

    override suspend fun getSection(
        groupId: Int,
        name: String,
        maxResults: Int,
        offset: Int
    ): Result<TitledSection<*>> {
        // A failed product fetch is returned at once, before any availability lookup; errors
        // thrown later while building are caught by the runCatching below.
        val products = dynamicSectionsService.getSectionProducts(
            groupId,
            maxResults,
            offset
        ).getOrElse { return Result.failure(it) }

        return runCatching {
            buildFilteredTitledSectionsFromProducts(groupId, name, products)
        }
    }

    private suspend fun buildFilteredTitledSectionsFromProducts(
        groupId: Int,
        title: String,
        products: List<Product>,
    ): TitledSection<*> {
        val uuids = getAvailableProductUuidsOrDefault()
        return buildSection(groupId, title, products, uuids)
    }

    private suspend fun buildSection(
        groupId: Int,
        title: String,
        products: List<Product>,
        uuids: Set<String>,
    ): TitledSection<*> {
        // Predicates are tried in order and the first match wins, so any product list that is not
        // live, live EPG programme or banner becomes a VOD section.
        return when {
            products.isLiveSection() -> {
                products.toLiveSection(groupId, title, channelFilterFactory, uuids)
            }
            products.isLiveEpgProgrammeSection() -> {
                val section = products.toLiveEpgProgrammeSection(groupId, title)
                filteredSection(section, uuids, ::filteredProgrammes)
            }
            products.isBannerSection() -> {
                val section = products.toBannerSection(groupId, title)
                filteredSection(section, uuids, ::filteredBanners)
            }
            else -> {
                val section = products.toVodSection(groupId, title)
                filteredSection(section, uuids, ::filteredVod)
            }
        }
    }

    /**
     * On failure the default, empty unless given, is used, so building continues with no uuids
     * instead of failing.
     */
    private suspend fun getAvailableProductUuidsOrDefault(defaultUuids: Set<String> = emptySet()) =
        availableProductService.getAvailableProductUuids().getOrElse { defaultUuids }

    // Appends the filter result to the section's elements; the filter blocks may clear the source list first.
    @Suppress("SameParameterValue")
    private suspend fun <Type : Any> filteredSection(
        section: TitledSection<Type>,
        uuids: Set<String>,
        filterBlock: suspend (MutableList<Type>, Set<String>) -> List<Type>
    ): TitledSection<Type> =
        section.apply {
            elements.addAll(
                filterBlock(elements, uuids)
            )
        }

    /**
     * Handles programme sections built elsewhere with the same uuid fallback and programme filter
     * as the EPG branch of buildSection.
     */
    override suspend fun filteredProgrammeSection(
        section: TitledSection<Programme>
    ): TitledSection<Programme> {
        val uuids = getAvailableProductUuidsOrDefault()
        return filteredSection(section, uuids, ::filteredProgrammes)
    }

    private suspend fun filteredProgrammes(
        programmes: MutableList<Programme>,
        uuids: Set<String>,
    ): List<Programme> {
        // Applies availability to each programme's channel; the mapped results themselves are not used.
        programmes.map { programme ->
            runCatching {
                // Errors from the channel lookup or from applying availability are caught per
                // programme, so one failing channel does not stop the rest.
                programme.getChannel(channelRepository).getOrThrow()?.applyAvailability(uuids)
            }
        }

        // The filtered list is taken before the source is cleared; filteredSection then appends it
        // back into the emptied elements.
        return programmes
            .filterAvailable(
                hideUnavailableFlagRepository.shouldHideUnavailable(),
                channelRepository,
            )
            .also { programmes.clear() }
    }

    /**
     * Returns nothing and leaves the list uncleared, so in filteredSection a banner section keeps
     * its elements unchanged.
     */
    private suspend fun filteredBanners(banners: MutableList<Banner>, uuids: Set<String>): List<Banner> {
        return emptyList()
    }

    /**
     * map builds a new list before vods is cleared; for example, three VODs map to three results,
     * the list empties, and addAll restores three.
     */
    private suspend fun filteredVod(vods: MutableList<Vod>, uuids: Set<String>): List<Vod> =
        vods.map { vod ->
            vod.applyAvailability(uuids)
        }
            .also { vods.clear() }
}
