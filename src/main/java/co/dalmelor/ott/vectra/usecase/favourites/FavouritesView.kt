/*
 * Favourites screen: four delete-mode lists, plus strings looked up by key.
 */
package co.dalmelor.ott.vectra.usecase.favourites

import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeView
import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.shared.adapter.SelectableChannelListAdapter
import co.dalmelor.ott.vectra.usecase.shared.adapter.SelectableProgrammeListAdapter
import co.dalmelor.ott.vectra.usecase.shared.adapter.SelectableVodListAdapter

/**
 * The favourite channels, programmes, movies and series, each kind under its title while it has
 * any.
 */
interface FavouritesView : DeleteModeView<Navigator>, StringFromStringKeyProvider {

    /**
     * Movies and series share one adapter type, so the order of the arguments decides which list
     * appears where.
     */
    fun setAdapters(
        channels: SelectableChannelListAdapter,
        programmes: SelectableProgrammeListAdapter,
        movies: SelectableVodListAdapter,
        series: SelectableVodListAdapter
    )

    /**
     * Each flag says whether that kind has any items, in the same order as the adapters.
     */
    fun showSections(channels: Boolean, programmes: Boolean, movies: Boolean, series: Boolean)
}
