package co.dalmelor.ott.vectra.tvusecase.vodList.sorting

import co.dalmelor.ott.service.api.model.sorting.SortingDirection
import co.dalmelor.ott.vectra.tvusecase.vodList.base.TvBaseVodListView

/**
 * A VOD grid with four sort buttons: by title, by the date added, by the year of production, and
 * the section's own order. Each of the first three keeps the direction its next press asks for.
 */
interface TvSortingVodListView : TvBaseVodListView {

    val isSortByDefaultEnabled: Boolean?

    val genreId: String?

    var sortAlphabeticallyDirection: SortingDirection?

    var sortByAddDateDirection: SortingDirection?

    var sortByProductionYearDirection: SortingDirection?

    fun setInitSortAlphabeticallyButtonSelected()

    fun setInitSortByDefaultButtonSelected()

    fun setSortAlphabeticallyButtonTextAscending(text: String)

    fun setSortAlphabeticallyButtonTextDescending(text: String)

    fun hideSortByDefaultButton()

    fun showSortByDefaultButton()

    fun setSortAlphabeticallyButtonAction(action: () -> Unit)

    fun setSortByAddDateButtonAction(action: () -> Unit)

    fun setSortByYearOfProductionButtonAction(action: () -> Unit)

    fun setSortByDefaultButtonAction(action: () -> Unit)

    fun setSortAlphabeticallyButtonSelected()

    fun setSortAlphabeticallyButtonUnselected()

    fun setSortByDateButtonSelected()

    fun setSortByDateButtonUnselected()

    fun setSortByProductionButtonSelected()

    fun setSortByProductionButtonUnselected()

    fun setSortByDefaultButtonSelected()

    fun setSortByDefaultButtonUnselected()

    fun setSortByAddDateIconAscending()

    fun setSortByAddDateIconDescending()

    fun setSortByProductionYearAscending()

    fun setSortByProductionYearDescending()
}
