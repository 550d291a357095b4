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

    @get:Rule
    val backend = BackendStubRule()

    private lateinit var activity: TvActivity

    private val events = mutableListOf<String>()

    @Before
    fun openTv() {
        backend.logIn()
        activity = Robolectric.buildActivity(TvActivity::class.java).setup().get()
    }

    private inline fun <reified A : Any, reified T : Any> adapter(arg: A): T = KodeinProvider.kodein.direct.instance(arg = arg)

    private fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.cells(): List<View> {
        val parent = FrameLayout(activity)
        return (0 until itemCount).map { position -> onCreateViewHolder(parent, 0).also { onBindViewHolder(it, position) }.itemView }
    }

    @Test
    fun theAccountsDevicesShowTheirNamesAndLongPressGivesTheTile() {
        val adapter: TvMyDevicesAdapter = adapter<OnMyDeviceLongPressAction, _>(object : OnMyDeviceLongPressAction {
            override fun onLongPress(tile: MyDeviceTile) { events += tile.name }
        })
        adapter.setItemsAndNotifyAboutChange(runBlocking { backend.instance<AccountService>().getListOfDevices() }.getOrThrow().map { MyDeviceTile.from(it) })
        val cells = TvMyDeviceRecyclerAdapter(adapter, activity.lifecycle).cells()
        assertEquals(listOf("Telefon", "Laptop", "robolectric"), cells.map { it.text(R.id.itemMyDeviceNameTv) })
        assertEquals("BROWSER · Chrome", cells[1].text(R.id.itemMyDeviceDetailsTv))
        cells[1].performLongClick()
        assertEquals(listOf("Laptop"), events)
    }

    private fun seasons() = runBlocking { backend.instance<VodDetailsInteractor>().getSeriesDetails("vod-2") }.getOrThrow().seasons.map { SeasonTile.from(it) }

    @Test
    fun seriesDetailsShowANumberedButtonPerSeasonAndTapGivesTheSeason() {
        val adapter: SeriesDetailsSeasonsListAdapter = adapter<OnSeasonTapAction, _>(object : OnSeasonTapAction {
            override fun onTap(tile: SeasonTile) { events += tile.uuid }
        })
        adapter.setItemsAndNotifyAboutChange(seasons())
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
        val adapter: TvPlayerSeasonListAdapter = adapter(M(onSelected, onLongPress))
        adapter.setItemsAndNotifyAboutChange(seasons())
        val cells = TvEpisodeRecyclerAdapter(adapter, activity.lifecycle, GlideImageLoader()).cells()
        assertEquals(listOf("Sezon 1", "Sezon 2"), cells.map { it.text(R.id.itemTvEpisodeShortTitleTv) })
        cells[0].performClick()
        cells[1].performLongClick()
        assertEquals(listOf("wybrany season-1", "przytrzymany season-2"), events)
    }

    private fun episodes() = runBlocking { backend.instance<SeasonDetailsInteractor>().getSeason("season-1") }.getOrThrow().episodes.map {
        EpisodeTile.from(it, object : StringFromStringKeyProvider {
            override fun getString(stringKey: StringKey) = activity.mapToString(stringKey)
        }, backend.instance())
    }

    private val onEpisodeLongPress = object : OnEpisodeLongPressAction {
        override fun onLongPress(tile: EpisodeTile) { events += "przytrzymany ${tile.uuid}" }
    }

    private fun episodeCells(adapter: BaseTvEpisodeListAdapter) =
        TvEpisodeRecyclerAdapter(adapter, activity.lifecycle, GlideImageLoader()).also { adapter.setItemsAndNotifyAboutChange(episodes()) }.cells()

    @Test
    fun seriesDetailsEpisodesShowTitleAndPlayAndTapGivesTheEpisode() {
        val adapter: TvEpisodeListAdapter = adapter(M(object : EpisodeTapAction {
            override fun onTap(tile: EpisodeTile) { events += "dotknięty ${tile.uuid}" }
        }, onEpisodeLongPress))
        val cells = episodeCells(adapter)
        assertEquals(listOf("Odc. 1. Pierwszy dzień | Odtwórz", "Odc. 2. Kalendarz | Odtwórz"), cells.map { it.text(R.id.itemTvEpisodeTitleTv) + " | " + it.text(R.id.itemTvEpisodeSubtitleTv) })
        cells[0].performClick()
        cells[1].performLongClick()
        assertEquals(listOf("dotknięty ep-1-1", "przytrzymany ep-1-2"), events)
    }

    @Test
    fun thePlayersEpisodesAreSelectedByTap() {
        val adapter: TvPlayerEpisodeListAdapter = adapter(M(object : OnItemSelectedAction<EpisodeTile> {
            override fun onItemSelected(item: EpisodeTile) { events += "wybrany ${item.uuid}" }
        }, onEpisodeLongPress))
        val cells = episodeCells(adapter)
        cells[1].performClick()
        assertEquals(listOf("wybrany ep-1-2"), events)
    }
}
