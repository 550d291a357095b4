/*
 * Checks the TV list adapters without opening their screens, using tiles built from the stubbed
 * backend's data. Each test resolves a list adapter or section-tile builder from the Kodein
 * container, passing test listeners as the factory argument, and fills it with those tiles. It
 * then wraps the adapter in the matching RecyclerView adapter and binds every item into a real
 * view. Assertions read text, visibility and alpha from those views, then fire clicks, long clicks
 * and focus changes. Each listener appends a string to the shared events list, which is compared
 * whole, so the order and count of calls both matter. JUnit makes a new instance for every test
 * method, so events starts empty each time and openTv runs first.
 */
package co.dalmelor.ott.android.vectra.view.tv

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.GlideImageLoader
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.android.vectra.view.activity.tv.TvActivity
import co.dalmelor.ott.android.vectra.view.text
import co.dalmelor.ott.android.vectra.view.tv.myDevices.TvMyDeviceRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.tv.seasons.SeasonButtonRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.tv.seasons.TvEpisodeRecyclerAdapter
import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.vectra.tvusecase.base.tapAction.ProgramTapActionNavigationHelper
import co.dalmelor.ott.vectra.tvusecase.base.tapAction.ProgrammeTapActionNavigationHelper
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToChannelDetails
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToMoreOptionsView
import co.dalmelor.ott.vectra.usecase.base.navigation.CanNavigateToRecordingsPlayer
import co.dalmelor.ott.android.vectra.view.tv.sections.BannerRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.tv.sections.TvChannelRecyclerAdapter
import co.dalmelor.ott.di.KodeinTags
import co.dalmelor.ott.interactor.shared.section.SectionsInteractor
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.vectra.tvusecase.launcher.cell.ProgrammeLargeCellView
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnChannelInteraction
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnProgrammeCarouselInteraction
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnProgrammeInteraction
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnProgrammeLargeInteraction
import co.dalmelor.ott.vectra.tvusecase.pagingSection.builder.content.builder.action.OnVodInteraction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.channel.OnChannelLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.channel.TvChannelCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.programme.TvProgrammeWithImageCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.TvVodWithImageCellView
import co.dalmelor.ott.vectra.tvusecase.shared.sections.ProgrammeInfoSectionTile
import co.dalmelor.ott.vectra.tvusecase.shared.sections.TvProgrammeLargeSectionTile
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.channel.model.ChannelTile
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.BannerCellView
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.BannerTile
import co.dalmelor.ott.vectra.usecase.shared.cell.banner.OnBannerTapAction
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.builder.ContentSectionBuilder
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.SectionTileBuilder
import co.dalmelor.ott.android.vectra.view.tv.programmes.TvEpgProgrammeRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.tv.programmes.TvLargeRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.tv.vodList.TvVodRecyclerAdapter
import co.dalmelor.ott.interactor.vodList.VodListInteractor
import co.dalmelor.ott.service.api.model.Buyable
import co.dalmelor.ott.service.api.model.ParentalControlType
import co.dalmelor.ott.service.api.model.image.ImageBox
import co.dalmelor.ott.service.epg.EpgService
import co.dalmelor.ott.service.programme.model.ProgrammeType
import co.dalmelor.ott.service.promotion.Promotion
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.TimeProvider
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.SeriesInfoListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.TvBannerListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.TvEpgProgrammesListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.VodInfoListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.OnLargeFocusChangeAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.OnProgrammeLargeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.large.TvLargeCellView
import co.dalmelor.ott.vectra.tvusecase.shared.cell.programme.OnProgrammeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.seriesInfo.OnSeriesInfoFocusChangeAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vod.OnVodLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.vodInfo.OnVodInfoFocusChangeAction
import co.dalmelor.ott.vectra.usecase.home.model.ProgrammeLargeTile
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import co.dalmelor.ott.vectra.usecase.shared.cell.large.OnProgrammeLargeTapAction
import co.dalmelor.ott.vectra.usecase.shared.cell.programme.OnProgrammeTapAction
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.OnVodTapAction
import co.dalmelor.ott.vectra.usecase.vodList.model.SeriesInfoTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodInfoTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile
import co.dalmelor.ott.interactor.season.SeasonDetailsInteractor
import co.dalmelor.ott.interactor.vodDetails.VodDetailsInteractor
import co.dalmelor.ott.service.login.AccountService
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.tvusecase.myDevices.list.device.adapter.OnMyDeviceLongPressAction
import co.dalmelor.ott.vectra.tvusecase.myDevices.list.device.adapter.TvMyDevicesAdapter
import co.dalmelor.ott.vectra.tvusecase.seriesProductDetails.cell.OnSeasonTapAction
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.SeriesDetailsSeasonsListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.BaseTvEpisodeListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.TvEpisodeListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.TvPlayerEpisodeListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.adapter.TvPlayerSeasonListAdapter
import co.dalmelor.ott.vectra.tvusecase.shared.cell.episode.OnEpisodeLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.cell.season.OnSeasonLongPressAction
import co.dalmelor.ott.vectra.tvusecase.shared.model.season.SeasonTile
import co.dalmelor.ott.vectra.usecase.base.adapter.OnItemSelectedAction
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.device.MyDeviceTile
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.list.EpisodeTapAction
import co.dalmelor.ott.vectra.usecase.seriesDetails.season.model.EpisodeTile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.M
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * TV lists with no screen yet: each adapter from Kodein, bound into its Android cells.
 */
@RunWith(RobolectricTestRunner::class)
class TvListsTest {

    /**
     * Stubbed backend for every test. Tests log in through it and read their expected data through
     * its instance() lookups, so expectations come from the same source the adapters show.
     */
    @get:Rule
    val backend = BackendStubRule()

    /**
     * Created in openTv. It is the context for the cells' parent layout and the lifecycle owner
     * handed to every recycler adapter.
     */
    private lateinit var activity: TvActivity

    /**
     * Ordered record of listener calls. A listener that fired twice, or a tap that also reached
     * the long-press listener, would add an entry and fail the whole-list comparison.
     */
    private val events = mutableListOf<String>()

    @Before
    fun openTv() {
        // Logging in comes first, so the activity starts past the login form. TvScreensTest shows
        // that form appearing when no login was made.
        backend.logIn()
        // setup() drives the activity through create, start and resume, so the lifecycle handed to
        // the recycler adapters is already active.
        activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
    }

    /**
     * Resolves a Kodein factory binding by argument type A and result type T; both are reified so
     * the types reach Kodein at runtime. Call sites fix T through the declared type of the
     * variable and often write _ for it. A missing binding for that pair makes Kodein throw at
     * this call.
     */
    private inline fun <reified A : Any, reified T : Any> adapter(arg: A): T = KodeinProvider.kodein.direct.instance(arg = arg)

    /**
     * Makes one bound view per item without a RecyclerView. Every view stays bound to its own
     * position, so clicking cells[1] reaches item 1. An adapter with no items gives an empty list.
     */
    private fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.cells(): List<View> {
        val parent = FrameLayout(activity)
        // The same view type 0 is passed for every position, and itemCount is read now, so items
        // must be set before this call.
        return (0 until itemCount).map { position -> onCreateViewHolder(parent, 0).also { onBindViewHolder(it, position) }.itemView }
    }

    @Test
    fun theAccountsDevicesShowTheirNamesAndLongPressGivesTheTile() {
        // The long-press listener is the only factory argument; the adapter type comes from the
        // declared type of the variable.
        val adapter: TvMyDevicesAdapter = adapter<OnMyDeviceLongPressAction, _>(object : OnMyDeviceLongPressAction {
            override fun onLongPress(tile: MyDeviceTile) { events += tile.name }
        })
        // getOrThrow makes a backend failure fail the test rather than leave the list empty. Items
        // must be set before cells() reads itemCount.
        adapter.setItemsAndNotifyAboutChange(runBlocking { backend.instance<AccountService>().getListOfDevices() }.getOrThrow().map { MyDeviceTile.from(it) })
        val cells = TvMyDeviceRecyclerAdapter(adapter, activity.lifecycle).cells()
        assertEquals(listOf("Telefon", "Laptop", "robolectric"), cells.map { it.text(R.id.itemMyDeviceNameTv) })
        // The second device's details join two of its fields with a middle dot.
        assertEquals("BROWSER · Chrome", cells[1].text(R.id.itemMyDeviceDetailsTv))
        // Only a long press reaches this listener, so exactly one entry is expected.
        cells[1].performLongClick()
        assertEquals(listOf("Laptop"), events)
    }

    /**
     * Seasons of the series vod-2, shared by the series-details and player season tests.
     */
    private fun seasons() = runBlocking { backend.instance<VodDetailsInteractor>().getSeriesDetails("vod-2") }.getOrThrow().seasons.map { SeasonTile.from(it) }

    @Test
    fun seriesDetailsShowANumberedButtonPerSeasonAndTapGivesTheSeason() {
        // The tap listener records the season uuid, so the expected entry is the second season's
        // id.
        val adapter: SeriesDetailsSeasonsListAdapter = adapter<OnSeasonTapAction, _>(object : OnSeasonTapAction {
            override fun onTap(tile: SeasonTile) { events += tile.uuid }
        })
        adapter.setItemsAndNotifyAboutChange(seasons())
        // The cast only works because each season item view is itself a Button; any other root
        // view throws here.
        val cells = SeasonButtonRecyclerAdapter(adapter, activity.lifecycle).cells().map { it as Button }
        assertEquals(listOf("Sezon 1", "Sezon 2"), cells.map { it.text.toString() })
        cells[1].performClick()
        assertEquals(listOf("season-2"), events)
    }

    @Test
    fun thePlayersSeasonTilesAreSelectedByTapAndLongPressed() {
        val onSelected = object : OnItemSelectedAction<SeasonTile> {
            override fun onItemSelected(item: SeasonTile) { events += "wybrany ${item.uuid}" }
        }
        val onLongPress = object : OnSeasonLongPressAction {
            override fun onLongPress(tile: SeasonTile) { events += "przytrzymany ${tile.uuid}" }
        }
        // Both listeners go to the factory together, and the declared type picks the player's
        // season adapter.
        val adapter: TvPlayerSeasonListAdapter = adapter(M(onSelected, onLongPress))
        adapter.setItemsAndNotifyAboutChange(seasons())
        // Season tiles are shown through the episode cell adapter; their label lands in the
        // short-title view.
        val cells = TvEpisodeRecyclerAdapter(adapter, activity.lifecycle, GlideImageLoader()).cells()
        assertEquals(listOf("Sezon 1", "Sezon 2"), cells.map { it.text(R.id.itemTvEpisodeShortTitleTv) })
        // Tap selects the first season and long press reports the second, giving two separate
        // entries in call order.
        cells[0].performClick()
        cells[1].performLongClick()
        assertEquals(listOf("wybrany season-1", "przytrzymany season-2"), events)
    }

    /**
     * Episodes of season-1. Each tile needs a string provider, here backed by the activity's
     * resources through mapToString, and a third dependency resolved from the backend by its
     * inferred type.
     */
    private fun episodes() = runBlocking { backend.instance<SeasonDetailsInteractor>().getSeason("season-1") }.getOrThrow().episodes.map {
        EpisodeTile.from(it, object : StringFromStringKeyProvider {
            override fun getString(stringKey: StringKey) = activity.mapToString(stringKey)
        }, backend.instance())
    }

    /**
     * Shared by both episode-adapter tests, so long presses read the same way in each.
     */
    private val onEpisodeLongPress = object : OnEpisodeLongPressAction {
        override fun onLongPress(tile: EpisodeTile) { events += "przytrzymany ${tile.uuid}" }
    }

    /**
     * Takes the base adapter type so both the series-details and player episode adapters fit.
     * Items are set inside also(), after wrapping but before cells() reads itemCount.
     */
    private fun episodeCells(adapter: BaseTvEpisodeListAdapter) =
        TvEpisodeRecyclerAdapter(adapter, activity.lifecycle, GlideImageLoader()).also { adapter.setItemsAndNotifyAboutChange(episodes()) }.cells()

    @Test
    fun seriesDetailsEpisodesShowTitleAndPlayAndTapGivesTheEpisode() {
        val adapter: TvEpisodeListAdapter = adapter(M(object : EpisodeTapAction {
            override fun onTap(tile: EpisodeTile) { events += "dotknięty ${tile.uuid}" }
        }, onEpisodeLongPress))
        val cells = episodeCells(adapter)
        // Title and subtitle are joined with " | " only to compare both per cell in one list: the
        // title holds the episode number and name, the subtitle the play label.
        assertEquals(listOf("Odc. 1. Pierwszy dzień | Odtwórz", "Odc. 2. Kalendarz | Odtwórz"), cells.map { it.text(R.id.itemTvEpisodeTitleTv) + " | " + it.text(R.id.itemTvEpisodeSubtitleTv) })
        cells[0].performClick()
        cells[1].performLongClick()
        assertEquals(listOf("dotknięty ep-1-1", "przytrzymany ep-1-2"), events)
    }

    @Test
    fun thePlayersEpisodesAreSelectedByTap() {
        // Selection replaces the tap listener here, while long press reuses the shared listener.
        val adapter: TvPlayerEpisodeListAdapter = adapter(M(object : OnItemSelectedAction<EpisodeTile> {
            override fun onItemSelected(item: EpisodeTile) { events += "wybrany ${item.uuid}" }
        }, onEpisodeLongPress))
        val cells = episodeCells(adapter)
        // A plain tap on the player's episode reports a selection, not a tap.
        cells[1].performClick()
        assertEquals(listOf("wybrany ep-1-2"), events)
    }

    /**
     * Shared tap listener for the VOD-based adapters, recording the tile uuid.
     */
    private val onVodTap = object : OnVodTapAction {
        override fun onTap(tile: VodTile) { events += "dotknięty ${tile.uuid}" }
    }

    private val onVodLongPress = object : OnVodLongPressAction {
        override fun onLongPress(tile: VodTile) { events += "przytrzymany ${tile.uuid}" }
    }

    /**
     * Reads one section group's items through VodListInteractor. Group 5 feeds the series-info
     * tiles below and group 4 the vod-info tiles.
     */
    private fun sectionVods(groupId: Int) = runBlocking { backend.instance<VodListInteractor>().getSectionItemsForGroupId(groupId, 10, 0) }.getOrThrow()

    /**
     * Calls the view's focus listener directly with hasFocus true instead of moving real focus. A
     * view with no listener set would throw a NullPointerException here.
     */
    private fun View.focus() = onFocusChangeListener.onFocusChange(this, true)

    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden. An id missing from
     * the view throws.
     */
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun seriesInfoTilesReportTapLongPressAndFocusWithTheirTile() {
        val adapter: SeriesInfoListAdapter = adapter(M(onVodTap, onVodLongPress, object : OnSeriesInfoFocusChangeAction {
            // The focus listener records the uuid and ignores whether focus was gained or lost.
            override fun onFocusChange(tile: SeriesInfoTile, hasFocus: Boolean) { events += "skupiony ${tile.uuid}" }
        }))
        adapter.setItemsAndNotifyAboutChange(sectionVods(5).map { SeriesInfoTile.from(it) })
        val cells = TvVodRecyclerAdapter(adapter, activity.lifecycle, GlideImageLoader()).cells()
        // Titles come in section order, and the events below show the two tiles are vod-2 and
        // vod-4.
        assertEquals(listOf("Technicy", "Kulisy ligi"), cells.map { it.text(R.id.itemTvVodTitleTv) })
        cells[0].performClick()
        cells[1].performLongClick()
        cells[1].focus()
        // One entry per gesture in call order: the tap on the first cell, then the long press and
        // focus on the second.
        assertEquals(listOf("dotknięty vod-2", "przytrzymany vod-4", "skupiony vod-4"), events)
    }

    @Test
    fun vodInfoTilesShowGenreCountryYearDescriptionAndTheBestPromotion() {
        // Lookup handed to the adapter. The callback runs only when getBestPromotion returns
        // non-null, so items without a promotion keep their promotion view hidden. runBlocking
        // makes this finish during binding, so the cells can be checked at once.
        val promotions: (Buyable, (Promotion) -> Unit) -> Unit = { buyable, onPromotion ->
            runBlocking { backend.instance<VodListInteractor>().getBestPromotion(buyable) }?.let(onPromotion)
        }
        val adapter: VodInfoListAdapter = adapter(M(onVodTap, onVodLongPress, object : OnVodInfoFocusChangeAction {
            override fun onFocusChange(tile: VodInfoTile, hasFocus: Boolean) { events += "skupiony ${tile.uuid}" }
        }, promotions))
        adapter.setItemsAndNotifyAboutChange(sectionVods(4).map { VodInfoTile.from(it) })
        val cells = TvVodRecyclerAdapter(adapter, activity.lifecycle, GlideImageLoader()).cells()
        // The subtitle joins genre, country and year with a separator.
        assertEquals("Filmy ‧ Polska ‧ 2019", cells[0].text(R.id.itemTvVodSubtitleTv))
        assertEquals("Film drogi.", cells[0].text(R.id.itemTvVodDescriptionTv))
        // Only the second movie has a best promotion, so only its promotion view is shown.
        assertEquals(listOf(false, true, false), cells.map { it.shown(R.id.itemTvVodPromotionTv) })
        assertEquals("Serial za pół ceny", cells[1].text(R.id.itemTvVodPromotionTv))
        cells[2].performLongClick()
        cells[0].focus()
        // The long press on the third cell gives vod-3 and the focus on the first gives vod-1.
        assertEquals(listOf("przytrzymany vod-3", "skupiony vod-1"), events)
    }

    /**
     * Programmes on air on every channel at the current server time; getOrThrow fails the test if
     * the call fails.
     */
    private fun nowOnAir() = runBlocking { backend.instance<EpgService>().getProgrammeAtSpecificTimeAtAllChannels(TimeProvider.getServerDate()) }.getOrThrow()

    /**
     * The large-tile listeners record titles, since these tiles are compared by title.
     */
    private val onLargeTap = object : OnProgrammeLargeTapAction {
        override fun onTap(tile: ProgrammeLargeTile) { events += "dotknięty ${tile.title}" }
    }

    private val onLargeLongPress = object : OnProgrammeLargeLongPressAction {
        override fun onLongPress(tile: ProgrammeLargeTile) { events += "przytrzymany ${tile.title}" }
    }

    private val onLargeFocus = object : OnLargeFocusChangeAction {
        override fun onFocusChange(tile: ProgrammeLargeTile, hasFocus: Boolean) { events += "skupiony ${tile.title}" }
    }

    /**
     * Downloads the groups for a label, keeps only the group with the given name when one is
     * passed, and downloads each kept group's section. Any failed call throws through getOrThrow.
     */
    private fun sections(label: String, name: String? = null) = runBlocking {
        val interactor = backend.instance<SectionsInteractor>()
        interactor.downloadGroups(label).getOrThrow().filter { name == null || it.name == name }.map { interactor.downloadSection(it, 0).getOrThrow() }
    }

    @Test
    fun theCarouselDropsProgrammesWithoutAChannelAndHidesThePreviewsParentalControlBlocks() {
        // Parental control at AGE_16 is enabled before the tile is built, which is what blocks the
        // third preview below.
        runBlocking { backend.instance<AccountService>().enableParentalControl(ParentalControlType.AGE_16) }.getOrThrow()
        // single() also asserts that exactly one group has this name.
        val onAir = sections("start", "Teraz na kanałach").single().toProgrammeSection()
        // Appends a copy on channel ch-404. The expected lists hold three entries, so the builder
        // must leave this copy out.
        onAir.elements += onAir.elements[0].copy(uuid = "bez kanału", channelUuid = "ch-404")
        val interaction: OnProgrammeCarouselInteraction = object : OnProgrammeCarouselInteraction {
            override val onTapAction = onLargeTap
            override val onLongPressAction = onLargeLongPress
            override val onFocusChangeAction = onLargeFocus
        }
        // The builder is picked by its Kodein tag and receives the section and interaction
        // together.
        val builder: SectionTileBuilder<ProgrammeLargeTile, TvLargeCellView> =
            KodeinProvider.kodein.direct.instance(KodeinTags.CAROUSEL_TV_PROGRAMME_SECTION_TILE_BUILDER, M(onAir, interaction))
        // build() may give null, and !! turns that into a test failure.
        val tile = runBlocking { builder.build() }!!
        assertTrue(tile is ProgrammeInfoSectionTile)
        val cells = TvLargeRecyclerAdapter(tile.adapter, activity.lifecycle, GlideImageLoader()).cells()
        // The third preview's image is hidden, and its subtitle below carries the 16+ marker.
        assertEquals(listOf(true, true, false), cells.map { it.shown(R.id.itemTvLargeIv) })
        assertTrue(cells[2].text(R.id.itemTvLargeSubtitleTv).endsWith("| 16+"))
        cells[0].performClick()
        cells[1].performLongClick()
        cells[2].focus()
        // Titles are read from onAir.elements, which still holds the appended copy at index 3;
        // only indexes 0 to 2 are compared.
        val titles = onAir.elements.map { it.title }
        assertEquals(listOf("dotknięty ${titles[0]}", "przytrzymany ${titles[1]}", "skupiony ${titles[2]}"), events)
    }

    @Test
    fun theLaunchersLargeRowTapsAndLongPressesItsProgrammes() {
        // The same on-air section feeds the launcher's large row, this time with no parental
        // control set.
        val onAir = sections("start", "Teraz na kanałach").single().toProgrammeSection()
        val interaction: OnProgrammeLargeInteraction = object : OnProgrammeLargeInteraction {
            override val onTapAction = onLargeTap
            override val onLongPressAction = onLargeLongPress
        }
        // A different tag gives the large builder, whose tile type is checked next.
        val builder: SectionTileBuilder<ProgrammeLargeTile, ProgrammeLargeCellView> =
            KodeinProvider.kodein.direct.instance(KodeinTags.LARGE_TV_PROGRAMME_SECTION_TILE_BUILDER, M(onAir, interaction))
        val tile = runBlocking { builder.build() }!!
        assertTrue(tile is TvProgrammeLargeSectionTile)
        val cells = TvLargeRecyclerAdapter(tile.adapter, activity.lifecycle, GlideImageLoader()).cells()
        // Every element, the cell titles and their order match the section's elements one to one.
        assertEquals(onAir.elements.map { it.title }, cells.map { it.text(R.id.itemTvLargeTitleTv) })
        cells[0].performClick()
        cells[1].performLongClick()
        assertEquals(listOf("dotknięty ${onAir.elements[0].title}", "przytrzymany ${onAir.elements[1].title}"), events)
    }

    @Test
    fun theContentBuilderMakesEachHomeSectionsRowByWhatItHolds() {
        // One interaction per kind of content the builder may meet. The explicit type arguments
        // fix the argument type the Kodein lookup is keyed by.
        val interactions = M<OnChannelInteraction, OnProgrammeInteraction, OnVodInteraction, OnBannerTapAction>(object : OnChannelInteraction {
            override val onChannelTapAction = object : OnTapAction<ChannelTile> {
                override fun onTap(tile: ChannelTile) { events += "kanał ${tile.uuid}" }
            }
            override val onChannelLongPressAction = object : OnChannelLongPressAction {
                override fun onLongPress(tile: ChannelTile) { events += "przytrzymany kanał ${tile.uuid}" }
            }
        }, object : OnProgrammeInteraction {
            override val onProgrammeTapAction = object : OnProgrammeTapAction {
                override fun onTap(tile: ProgrammeTile) { events += "program na ${tile.channelTitle}" }
            }
            override val onProgrammeLongPressAction = object : OnProgrammeLongPressAction {
                // Long press on a programme is ignored, so it adds no entry.
                override fun onLongPress(tile: ProgrammeTile) = Unit
            }
        }, object : OnVodInteraction {
            override val onVodTapAction = onVodTap
            override val onVodLongPressAction = onVodLongPress
            // Never calls back, so no VOD cell gets a promotion.
            override val promotionPricesProvider: (Buyable, (Promotion) -> Unit) -> Unit = { _, _ -> }
        }, object : OnBannerTapAction {
            override fun onTap(tile: BannerTile) { events += "baner ${tile.linkUrl}" }
        })
        // The normal TV section builder is resolved by tag with all four interactions.
        val builder: ContentSectionBuilder = KodeinProvider.kodein.direct.instance(KodeinTags.NORMAL_TV_SECTION_BUILDER, interactions)
        // associate keeps the sections' order, so keys follow the download order. A second section
        // with the same title would replace the first, and !! fails if any section yields no tile.
        val rows = sections("home").associate { it.title to runBlocking { builder.makeSectionTile(it) }!!.adapter }
        // All four home sections produce a row, each keyed by its title.
        assertEquals(listOf("Na żywo", "Teraz w TV", "Polecamy", "Filmy"), rows.keys.toList())
        // The row's adapter type depends on the section's content, so each cast must match the
        // title's content kind.
        val channels = TvChannelRecyclerAdapter(rows.getValue("Na żywo") as ListAdapter<ChannelTile, TvChannelCellView>, activity.lifecycle, GlideImageLoader()).cells()
        // The third channel is drawn at 0.4 alpha while the other two are fully opaque.
        assertEquals(listOf(1f, 1f, 0.4f), channels.map { it.alpha })
        channels[0].performClick()
        channels[2].performLongClick()
        TvEpgProgrammeRecyclerAdapter(rows.getValue("Teraz w TV") as ListAdapter<ProgrammeTile, TvProgrammeWithImageCellView>, activity.lifecycle, GlideImageLoader())
            .cells()[1].performClick()
        BannerRecyclerAdapter(rows.getValue("Polecamy") as ListAdapter<BannerTile, BannerCellView>, activity.lifecycle, GlideImageLoader()).cells()[0].performClick()
        TvVodRecyclerAdapter(rows.getValue("Filmy") as ListAdapter<VodTile, TvVodWithImageCellView>, activity.lifecycle, GlideImageLoader()).cells()[1].performLongClick()
        // One entry per row in the order the gestures were made; the programme tap reports the
        // channel title.
        assertEquals(listOf("kanał ch-1", "przytrzymany kanał ch-3", "program na Sport Plus", "baner http://127.0.0.1/promo", "przytrzymany vod-2"), events)
        // A section with no elements yields null, so it gets no row.
        assertNull(runBlocking { builder.makeSectionTile(TitledSection(null, "Pusta", mutableListOf())) })
    }

    @Test
    fun bannerTilesShowTheHoursTheProgrammeAirs() {
        // The banner adapter takes tap, focus and long-press listeners in this order.
        val adapter: TvBannerListAdapter = adapter(M(onLargeTap, onLargeFocus, onLargeLongPress))
        adapter.setItemsAndNotifyAboutChange(nowOnAir().map { ProgrammeLargeTile.from(it) })
        val cells = TvLargeRecyclerAdapter(adapter, activity.lifecycle, GlideImageLoader()).cells()
        // Every subtitle must be exactly a start and end time as two-digit hours and minutes
        // joined by " - ".
        assertTrue(cells.all { Regex("\\d\\d:\\d\\d - \\d\\d:\\d\\d").matches(it.text(R.id.itemTvLargeSubtitleTv)) })
        cells[0].performClick()
        // The expected title is read back from the tapped cell itself.
        assertEquals(listOf("dotknięty ${cells[0].text(R.id.itemTvLargeTitleTv)}"), events)
    }

    @Test
    fun epgTilesMarkLiveAndCatchupOnlyOnAvailableChannelsAndTheLoadMoreTileShowsItsDate() {
        val adapter: TvEpgProgrammesListAdapter = adapter(M(object : OnProgrammeTapAction {
            override fun onTap(tile: ProgrammeTile) { events += "dotknięty ${tile.channelUuid}" }
        }, object : OnProgrammeLongPressAction {
            override fun onLongPress(tile: ProgrammeTile) { events += "przytrzymany ${tile.channelUuid}" }
        }))
        // Keeps the on-air programmes of ch-1 and ch-3, in the order nowOnAir returns them.
        val onAir = nowOnAir().filter { it.channel.uuid == "ch-1" || it.channel.uuid == "ch-3" }
        // 24 * 3600 * 1000 = 86,400,000 ms, one day after the server time. The product fits in an
        // Int and is added to the Long time.
        val tomorrow = Date(TimeProvider.getServerDate().time + 24 * 3600 * 1000)
        // The last programme of ch-1 for tomorrow, so it is neither live nor past.
        val future = runBlocking { backend.instance<EpgService>().getProgrammes("ch-1", tomorrow) }.getOrThrow().last()
        // Hand-built tile of type LOAD_MORE_DAYS, dated tomorrow; its "Jutro" text shows in the
        // load-more view of the last cell.
        val loadMore = ProgrammeTile(
            "more", "Jutro", "", tomorrow, tomorrow, 0.0, null, null, null, false, false, null, ImageBox(), ImageBox(), false, null, null,
            ProgrammeType.LOAD_MORE_DAYS
        )
        // Four cells: two on-air programmes, the future one and the load-more tile. programme!!
        // fails if a kept channel has nothing on air.
        adapter.setItemsAndNotifyAboutChange(onAir.map { ProgrammeTile.from(it.programme!!, it.channel) } + ProgrammeTile.from(future, onAir[0].channel) + loadMore)
        val cells = TvEpgProgrammeRecyclerAdapter(adapter, activity.lifecycle, GlideImageLoader()).cells()
        // Only the ch-1 programme gets the live label and catch-up marker; the ch-3 programme,
        // though on air, gets neither.
        assertEquals(listOf(true, false, false, false), cells.map { it.shown(R.id.itemTvEpgLabelTv) })
        assertEquals("NA ŻYWO", cells[0].text(R.id.itemTvEpgLabelTv))
        assertEquals(listOf(true, false, false, false), cells.map { it.shown(R.id.itemTvEpgCatchupTv) })
        // Metadata is hidden only on the load-more tile, which alone shows the load-more text.
        assertEquals(listOf(true, true, true, false), cells.map { it.shown(R.id.itemTvEpgMetadataLl) })
        assertEquals(listOf(false, false, false, true), cells.map { it.shown(R.id.itemTvEpgLoadMoreTv) })
        assertEquals("Jutro", cells[3].text(R.id.itemTvEpgLoadMoreTv))
        cells[0].performClick()
        cells[1].performLongClick()
        cells[2].performLongClick()
        // The long press on the third cell reports ch-1 because the future programme belongs to
        // that channel.
        assertEquals(listOf("dotknięty ch-1", "przytrzymany ch-3", "przytrzymany ch-1"), events)
    }

    /**
     * Records which navigation was chosen, with its channel id. It is an inner class so it can
     * append to events.
     */
    private inner class Navigation : CanNavigateToChannelDetails, CanNavigateToMoreOptionsView, CanNavigateToRecordingsPlayer {
        override fun moveToChannelEpg(channelUuid: String) { events += "kanał $channelUuid" }
        override fun openMoreOptionsView(channelUuid: String, programmeUuid: String) { events += "opcje $channelUuid" }
        override fun moveToRecordingsPlayer(channelUuid: String, programmeUuid: String) { events += "odtwarzacz $channelUuid" }
    }

    @Test
    fun aTappedProgrammeOpensItsChannelOrPlaysOrOffersOptionsUnlessItsDeepLinkIsTaken() {
        // Overrides nothing, so the calls below run the navigation rules the two helper interfaces
        // implement themselves.
        val helper = object : ProgramTapActionNavigationHelper<Navigation>, ProgrammeTapActionNavigationHelper<Navigation> {}
        // Channel id to its current programme; !! fails if any channel has nothing on air.
        val onAir = nowOnAir().associate { it.channel.uuid to it.programme!! }
        // One day before the server time: 86,400,000 ms subtracted.
        val yesterday = Date(TimeProvider.getServerDate().time - 24 * 3600 * 1000)
        // The first programme of ch-1 yesterday, so it has already ended.
        val past = runBlocking { backend.instance<EpgService>().getProgrammes("ch-1", yesterday) }.getOrThrow().first()
        val channel = runBlocking { backend.instance<EpgService>().getChannel("ch-1") }.getOrThrow()
        runBlocking {
            with(helper) {
                // with(helper) and apply supply both receivers that the helpers' extension
                // functions on Navigation need.
                Navigation().apply {
                    navigateProgramme(onAir.getValue("ch-1"))
                    navigateProgramme(onAir.getValue("ch-3"))
                    navigateProgramme(past)
                    navigateProgrammeTile(ProgrammeTile.from(past, channel), navigateToRecordings = true)
                    // When given an external navigation, the tile's channel link goes to that
                    // callback instead of a Navigation method.
                    navigateProgrammeTile(ProgrammeTile.from(past, channel), externalNavigation = { events += "link $it" })
                }
            }
        }
        // Live on ch-1 opens the channel, live on ch-3 offers options, and the past programme
        // plays as a recording, both as a programme and as a tile with navigateToRecordings. The
        // tile with an external navigation reports its link.
        assertEquals(listOf("kanał ch-1", "opcje ch-3", "odtwarzacz ch-1", "odtwarzacz ch-1", "link vectra://channel/ch-1"), events)
    }
}
