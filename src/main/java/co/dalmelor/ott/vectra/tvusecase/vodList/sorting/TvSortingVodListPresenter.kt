/*
 * Presenter for a TV VOD list that offers four sort buttons: alphabetical, date added, production
 * year and a default section order. populateView first wires the button handlers and sets which
 * buttons are visible, then starts the first download. Each sort click launches a download with a
 * cleared offset, using the direction the view currently stores for that button. It then selects
 * that button, shows the direction just used and stores the opposite direction, so the next click
 * reverses the order. The view's isSortByDefaultEnabled flag picks both the initial sort and the
 * data source that getVodList queries.
 */
package co.dalmelor.ott.vectra.tvusecase.vodList.sorting

import co.dalmelor.ott.service.api.model.sorting.SortingDirection
import co.dalmelor.ott.service.api.model.sorting.SortingOrder
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.util.string.StringFormatter
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.tvusecase.vodList.base.TvBaseVodListPresenter
import kotlinx.coroutines.launch

class TvSortingVodListPresenter() : TvBaseVodListPresenter<TvSortingVodListView>() {

    // region: *** Overridden methods ***
    override fun populateView() {
        super.populateView()
        // Handlers, default-button visibility and the initial alphabetical label are set before
        // initSorting, which overrides the selection state for the first download.
        configureSortButtons()
        initSorting()
    }
    // endregion

    // region: *** Private methods ***

    private fun initSorting() {
        view?.apply {
            // A null flag or a null view counts as false, so the section branch is taken. When the
            // flag is true, the default button is hidden, and the list starts by title ascending
            // with the alphabetical button selected.
            if (isSortByDefaultEnabled == true) {
                initDefaultVodListSort()
                setInitSortAlphabeticallyButtonSelected()
            } else {
                initDefaultSectionSort()
                setInitSortByDefaultButtonSelected()
            }
        }
    }

    private fun initDefaultVodListSort() {
        downloadVods(SortingOrder.TITLE, clearOffset = CLEAR_OFFSET, sortingDirection = SortingDirection.ASCENDING)
    }

    private fun initDefaultSectionSort() {
        // Null order and null direction reach getVodList unchanged, so no explicit sort is
        // requested.
        downloadVods(null, clearOffset = CLEAR_OFFSET, sortingDirection = null)
    }

    private fun setInitialSortAlphabeticallyButtonText() {
        view?.apply {
            // Any stored direction other than ASCENDING, including null, gets the descending
            // label.
            if (sortAlphabeticallyDirection == SortingDirection.ASCENDING) {
                setSortAlphabeticallyButtonTextAscending(getSortAlphabeticallyString(SORT_ALPHABETICALLY_ASCENDING_SUFFIX))
            } else {
                setSortAlphabeticallyButtonTextDescending(getSortAlphabeticallyString(SORT_ALPHABETICALLY_DESCENDING_SUFFIX))
            }
        }
    }

    /**
     * The flag is read on every batch request, not only at start. The section path converts
     * genreId to Int and uses 0 when the view or genreId is null.
     */
    override suspend fun getVodList(numberOfItemsInOneBatch: Int, offset: Int, sortingOrder: SortingOrder?, sortingDirection: SortingDirection?): Result<List<Vod>> {
        return if (view?.isSortByDefaultEnabled == true) {
            interactor.getVodList(VodType.VOD, view?.genreId, sortingOrder, sortingDirection, numberOfItemsInOneBatch, offset)
        } else {
            interactor.getSectionItemsForGroupId(view?.genreId?.toInt() ?: 0, numberOfItemsInOneBatch, offset, sortingOrder, sortingDirection)
        }
    }

    /**
     * Each call starts a new coroutine in the presenter's scope. Nothing here cancels a download
     * that is already running.
     */
    private fun downloadVods(
        sortingOrder: SortingOrder?,
        clearOffset: Boolean = false,
        sortingDirection: SortingDirection? = SortingDirection.ASCENDING
    ) = launch {
        // The fetched items go to setListItemsAndNotifyAboutChange, and clearOffset is passed
        // through so downloadItems can restart paging.
        downloadItems(::setListItemsAndNotifyAboutChange, sortingOrder, sortingDirection, clearOffset)
    }
    // endregion


    // region: *** Sorting private methods ***
    private fun configureSortButtons() {
        setSortAlphabeticallyButtonAction()
        setSortByAddDateButtonAction()
        setSortByYearOfProductionButtonAction()
        setSortByDefaultSectionButtonAction()

        if (view?.isSortByDefaultEnabled == true) {
            view?.hideSortByDefaultButton()
        } else {
            view?.showSortByDefaultButton()
        }

        setInitialSortAlphabeticallyButtonText()
    }

    private fun setSortAlphabeticallyButtonAction() {
        view?.setSortAlphabeticallyButtonAction {
            // If the view has no stored direction, the click does nothing: no download and no
            // button change.
            view?.sortAlphabeticallyDirection?.let { sortingDirection ->
                downloadVods(
                    sortingOrder = SortingOrder.TITLE,
                    clearOffset = CLEAR_OFFSET,
                    sortingDirection = sortingDirection
                )

                // The UI changes run after the download is launched, but the request already holds
                // the captured direction. For example, with ASCENDING stored, the request sorts by
                // title ascending, the label shows "(A-Z)" and DESCENDING is stored for the next
                // click.
                performSortAlphabeticallyButtonClickChanges(sortingDirection)
            }
        }
    }

    private fun performSortAlphabeticallyButtonClickChanges(sortingDirection: SortingDirection) {
        selectSortAlphabetically()
        changeSortAlphabeticallyButtonText(sortingDirection)
        // The inverted direction is written back through the lambda, so this same helper can serve
        // each button's own view property.
        setSortingDirection(sortingDirection) { direction -> view?.sortAlphabeticallyDirection = direction }
    }

    private fun changeSortAlphabeticallyButtonText(sortingDirection: SortingDirection) {
        if (sortingDirection == SortingDirection.DESCENDING) {
            view?.setSortAlphabeticallyButtonTextDescending(getSortAlphabeticallyString(SORT_ALPHABETICALLY_DESCENDING_SUFFIX))
        } else {
            view?.setSortAlphabeticallyButtonTextAscending(getSortAlphabeticallyString(SORT_ALPHABETICALLY_ASCENDING_SUFFIX))
        }
    }

    private fun selectSortAlphabetically() {
        view?.apply {
            setSortAlphabeticallyButtonSelected()
            setSortByDateButtonUnselected()
            setSortByProductionButtonUnselected()
            setSortByDefaultButtonUnselected()
        }
    }

    private fun setSortByAddDateButtonAction() {
        view?.setSortByAddDateButtonAction {
            view?.sortByAddDateDirection?.let { sortingDirection ->
                downloadVods(
                    sortingOrder = SortingOrder.ADD_TIME,
                    clearOffset = CLEAR_OFFSET,
                    sortingDirection = sortingDirection
                )

                performSortByAddDateButtonClickChanges(sortingDirection)
            }
        }
    }

    private fun performSortByAddDateButtonClickChanges(sortingDirection: SortingDirection) {
        selectSortByDate()
        changeSortByAddDateButtonIcon(sortingDirection)
        setSortingDirection(sortingDirection) { direction -> view?.sortByAddDateDirection = direction }
    }

    /**
     * The icon shows the direction that was just requested, not the one stored for the next click.
     */
    private fun changeSortByAddDateButtonIcon(sortingDirection: SortingDirection) {
        if (sortingDirection == SortingDirection.DESCENDING) {
            view?.setSortByAddDateIconDescending()
        } else {
            view?.setSortByAddDateIconAscending()
        }
    }

    private fun selectSortByDate() {
        view?.apply {
            setSortAlphabeticallyButtonUnselected()
            setSortByDateButtonSelected()
            setSortByProductionButtonUnselected()
            setSortByDefaultButtonUnselected()
        }
    }

    private fun setSortByYearOfProductionButtonAction() {
        view?.setSortByYearOfProductionButtonAction {
            view?.sortByProductionYearDirection?.let { sortingDirection ->
                downloadVods(
                    sortingOrder = SortingOrder.YEAR,
                    clearOffset = CLEAR_OFFSET,
                    sortingDirection = sortingDirection
                )

                performSortByYearOfProductionButtonClickChanges(sortingDirection)
            }
        }
    }

    private fun performSortByYearOfProductionButtonClickChanges(sortingDirection: SortingDirection) {
        selectSortByProductionYear()
        changeSortByYearOfProductionButtonIcon(sortingDirection)
        setSortingDirection(sortingDirection) { direction -> view?.sortByProductionYearDirection = direction }
    }

    private fun changeSortByYearOfProductionButtonIcon(sortingDirection: SortingDirection) {
        if (sortingDirection == SortingDirection.DESCENDING) {
            view?.setSortByProductionYearDescending()
        } else {
            view?.setSortByProductionYearAscending()
        }
    }

    private fun selectSortByProductionYear() {
        view?.apply {
            setSortAlphabeticallyButtonUnselected()
            setSortByDateButtonUnselected()
            setSortByProductionButtonSelected()
            setSortByDefaultButtonUnselected()
        }
    }

    private fun setSortByDefaultSectionButtonAction() {
        view?.setSortByDefaultButtonAction {
            selectSortByDefaultSection()
            // No stored direction is flipped here, so going back to another button keeps that
            // button's last stored direction.
            downloadVods(null, CLEAR_OFFSET, sortingDirection = null)
        }
    }

    private fun selectSortByDefaultSection() {
        view?.apply {
            setSortAlphabeticallyButtonUnselected()
            setSortByDateButtonUnselected()
            setSortByProductionButtonUnselected()
            setSortByDefaultButtonSelected()
        }
    }

    /**
     * Passes the opposite of the given direction to action: ASCENDING becomes DESCENDING, and
     * anything else becomes ASCENDING.
     */
    private fun setSortingDirection(sortingDirection: SortingDirection, action: (sortingDirection: SortingDirection) -> Unit) {
        if (sortingDirection == SortingDirection.ASCENDING) {
            action(SortingDirection.DESCENDING)
        } else {
            action(SortingDirection.ASCENDING)
        }
    }

    /**
     * Inserts the suffix into the localized alphabetical-sort template. Returns the bare suffix
     * when there is no view or the formatter returns null.
     */
    private fun getSortAlphabeticallyString(sortingDirectionSuffix: String): String {
        return if (view != null) {
            StringFormatter.format(getString(StringKey.VOD_LIST_SORT_ALPHABETICALLY), sortingDirectionSuffix) ?: sortingDirectionSuffix
        } else {
            sortingDirectionSuffix
        }
    }
    // endregion

    companion object {
        private const val SORT_ALPHABETICALLY_ASCENDING_SUFFIX = "(A-Z)"
        private const val SORT_ALPHABETICALLY_DESCENDING_SUFFIX = "(Z-A)"
        /**
         * Every sort change passes clearOffset = true, so each new ordering asks downloadItems to
         * start from its first batch.
         */
        private const val CLEAR_OFFSET = true
    }
}
