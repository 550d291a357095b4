/*
 * Builds the content of each home section from its SectionGroup. downloadSection picks a source by
 * group type. Virtual and dummy groups are built locally from favourites, recordings, VOD lists or
 * a label-only placeholder. Live EPG groups are fetched page by page and then replaced by the
 * programmes now airing on their channels. All other groups are fetched directly. Every successful
 * result has its null elements dropped and is wrapped as a RecommendationsSection for promoted
 * groups or a plain TitledSection otherwise. The virtual sources go through unwrapOrFailure, which
 * turns errors, null sections and empty item lists into failures.
 */
package co.dalmelor.ott.interactor.shared.section

import co.dalmelor.ott.interactor.favourites.FavouritesInteractor
import co.dalmelor.ott.interactor.npvr.NpvrRecordingsInteractor
import co.dalmelor.ott.interactor.vodList.VodListInteractor
import co.dalmelor.ott.service.api.model.Section
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.epg.model.ChannelAndProgrammePair
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.section.SectionsService
import co.dalmelor.ott.service.section.model.SectionGroup
import co.dalmelor.ott.util.date.TimeProvider
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.model.SectionType
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.model.VirtualSectionType
import co.dalmelor.ott.vectra.usecase.shared.sections.RecommendationsSection

class SectionsInteractorImpl(
    private val sectionsService: SectionsService,
    private val favouriteInteractor: FavouritesInteractor,
    private val npvrRecordingsInteractor: NpvrRecordingsInteractor,
    private val epgService: EpgService,
    private val vodListInteractor: VodListInteractor
) : SectionsInteractor {

    /**
     * The favourites interactor is cleared before the fetch starts, so it is cleared even when
     * getGroups then fails.
     */
    override suspend fun downloadGroups(label: String): Result<List<SectionGroup>> {
        favouriteInteractor.clear()
        return sectionsService.getGroups(label)
    }

    override suspend fun downloadSection(
        group: SectionGroup,
        offset: Int,
    ): Result<TitledSection<Any>> =
        when {
            // The virtual check comes first, and only VIRTUAL and DUMMY types reach it, so a
            // virtual group ignores offset and limit.
            isVirtualSection(group) -> downloadVirtualSection(group)
            // The page is fetched first and then swapped for current programmes; mapCatching turns
            // any exception thrown there into a failed Result.
            isLiveEpgSection(group) -> downloadSection(group.id, group.name, group.limit, offset)
                .mapCatching { section -> downloadCurrentProgrammes(group, section) }

            else -> downloadSection(group.id, group.name, group.limit, offset)
        }
            .mapCatching { rawSection: TitledSection<out Any> ->
                val cleanedElements = rawSection.elements.filterNotNull().toMutableList()
                // The PROMOTED check depends only on group.type, so a promoted group is fetched by
                // the plain paged branch above and only changes wrapper class here.
                when {
                    isPromotedSection(group) -> RecommendationsSection(
                        id = rawSection.id,
                        title = rawSection.title,
                        elements = cleanedElements
                    )
                    else -> TitledSection(
                        id = rawSection.id,
                        title = rawSection.title,
                        elements = cleanedElements
                    )
                }
            }

    private fun isVirtualSection(group: SectionGroup): Boolean =
        group.type == SectionType.VIRTUAL || group.type == SectionType.DUMMY

    /**
     * Platform apps, games and Google apps share one placeholder builder; a virtualType matched by
     * no branch yields a failure holding a message-less Exception.
     */
    suspend fun downloadVirtualSection(group: SectionGroup): Result<TitledSection<out Any>> {
        return when {
            isFavouriteChannelsSection(group) -> downloadFavouriteChannels(group.id, group.name)
            isFavouriteMoviesSection(group) -> downloadFavouriteMovies(group.id, group.name)
            isFavouriteSeriesSection(group) -> downloadFavouriteSeries(group.id, group.name)
            isAppsSection(group) -> Result.success(createVirtualSectionToBuildOnPlatformSide(group))
            isGamesSection(group) -> Result.success(createVirtualSectionToBuildOnPlatformSide(group))
            isGoogleAppsSection(group) -> Result.success(createVirtualSectionToBuildOnPlatformSide(group))
            isRecordingsSection(group) -> downloadRecordings(group.id, group.name)
            isAvailableVodsSection(group) -> downloadAvailableVods(group.id, group.name)
            isAvailableAndFavouriteVodsSection(group) -> downloadAvailableAndFavouriteVods(group.id, group.name)
            else -> Result.failure(Exception())
        }
    }

    private fun isFavouriteChannelsSection(group: SectionGroup): Boolean =
        group.virtualType == VirtualSectionType.FAVOURITE_CHANNELS

    private fun isFavouriteMoviesSection(group: SectionGroup) =
        group.virtualType == VirtualSectionType.FAVOURITE_MOVIES

    private fun isFavouriteSeriesSection(group: SectionGroup) =
        group.virtualType == VirtualSectionType.FAVOURITE_SERIES


    private fun isAppsSection(
        group: SectionGroup,
    ): Boolean =
        group.virtualType == VirtualSectionType.PLATFORM_APPS

    private fun isGamesSection(
        group: SectionGroup,
    ): Boolean =
        group.virtualType == VirtualSectionType.PLATFORM_GAMES

    private fun isGoogleAppsSection(
        group: SectionGroup,
    ): Boolean =
        group.virtualType == VirtualSectionType.PLATFORM_GOOGLE_APPS

    private fun isRecordingsSection(group: SectionGroup) =
        group.virtualType == VirtualSectionType.RECORDINGS

    private fun isAvailableVodsSection(group: SectionGroup) =
        group.virtualType == VirtualSectionType.AVAILABLE_VODS

    private fun isAvailableAndFavouriteVodsSection(group: SectionGroup) =
        group.virtualType == VirtualSectionType.AVAILABLE_AND_FAVOURITE_VODS


    /**
     * The only element is the group's label, so the caller gets a one-item list such as [label]
     * rather than downloaded content.
     */
    private fun createVirtualSectionToBuildOnPlatformSide(group: SectionGroup): TitledSection<String> =
        TitledSection(group.id, group.name, mutableListOf(group.label))

    suspend fun downloadFavouriteChannels(groupId: Int, name: String) =
        unwrapOrFailure(favouriteInteractor.getFavouriteChannelsSection(), groupId, name)

    suspend fun downloadFavouriteMovies(groupId: Int, name: String) =
        unwrapOrFailure(favouriteInteractor.getFavouriteMoviesSection(), groupId, name)

    suspend fun downloadFavouriteSeries(groupId: Int, name: String) =
        unwrapOrFailure(favouriteInteractor.getFavouriteSeriesSection(), groupId, name)

    suspend fun downloadRecordings(groupId: Int, name: String): Result<TitledSection<out Any>> =
        unwrapOrFailure(npvrRecordingsInteractor.getRecordedProgrammesSection(), groupId, name)

    suspend fun downloadAvailableVods(groupId: Int, name: String): Result<TitledSection<out Any>> =
        unwrapOrFailure(vodListInteractor.getAvailableVodsSection(), groupId, name)

    suspend fun downloadAvailableAndFavouriteVods(
        groupId: Int,
        name: String,
    ): Result<TitledSection<out Any>> =
        unwrapOrFailure(
            result = vodListInteractor.getAvailableFavouriteVodsSection(),
            groupId = groupId,
            name = name
        )

    /**
     * onFailure is inline, so its return exits unwrapOrFailure with the original throwable; a
     * successful but null section falls through to a default failure.
     */
    private fun <Item: Any> unwrapOrFailure(
        result: Result<Section<Item>?>,
        groupId: Int,
        name: String,
    ): Result<TitledSection<out Any>> = result.onFailure { return makeDefaultFailureResult(it) }
        .getOrNull()
        ?.let { makeDownloadSuccessResult(groupId, name, it) }
        ?: makeDefaultFailureResult()

    /**
     * An empty items list counts as a failure rather than an empty section; items [a, b] become
     * TitledSection(groupId, groupName, [a, b]).
     */
    private fun <Item: Any> makeDownloadSuccessResult(
        groupId: Int,
        groupName: String,
        section: Section<Item>,
    ): Result<TitledSection<out Any>> =
        section.items.takeUnless { it.isEmpty() }
            ?.let { Result.success(TitledSection(groupId, groupName, it.toMutableList())) }
            ?: makeDefaultFailureResult()

    /**
     * With no argument, the failure carries a plain Exception with no message, which callers
     * cannot tell apart by cause.
     */
    private fun makeDefaultFailureResult(exception: Throwable = Exception()) = Result.failure<TitledSection<out Any>>(exception)

    /**
     * Any of these three types makes the group take the current-programme branch in
     * downloadSection.
     */
    private fun isLiveEpgSection(group: SectionGroup): Boolean =
        group.type == SectionType.LIVE_EPG || group.type == SectionType.LARGE_LIVE_EPG || group.type == SectionType.CAROUSEL_LIVE_EPG

    private fun isPromotedSection(group: SectionGroup): Boolean =
        group.type == SectionType.PROMOTED

    /**
     * maxResults comes from group.limit and offset from the caller, so each call returns one page
     * of the group's section.
     */
    suspend fun downloadSection(
        groupId: Int,
        name: String,
        maxResults: Int,
        offset: Int,
    ) = sectionsService.getSection(
        groupId = groupId,
        name = name,
        maxResults = maxResults,
        offset = offset,
    )

    /**
     * Channel uuids from toLiveSection are looked up at the server date. An EPG failure becomes an
     * empty list instead of a failure, and channels with no programme are dropped, so three
     * channels with one empty slot give two elements. The result keeps the group's id and name and
     * is then passed through filteredProgrammeSection.
     */
    suspend fun downloadCurrentProgrammes(
        group: SectionGroup,
        section: TitledSection<out Any>,
    ): TitledSection<Programme> =
        section.toLiveSection()
            .elements
            .map { it.uuid }
            .let { epgService.getProgrammeAtSpecificTimeAtChannels(it, TimeProvider.getServerDate()) }
            .getOrDefault(emptyList())
            .mapNotNull(ChannelAndProgrammePair::programme)
            .toMutableList()
            .let { TitledSection(id = group.id, title = group.name, elements = it) }
            .let { section -> sectionsService.filteredProgrammeSection(section) }
}
