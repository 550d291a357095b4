/*
 * Adds sort buttons over the TV VOD grid of TvBaseVodListFragment, with TvSortingVodListPresenter
 * deciding every state. The presenter wires each button's action, marks buttons selected or
 * unselected, sets the alphabetical button's text and swaps the ascending or descending icon on
 * the date and year buttons. Whether the default-order button applies, and the genre, are read
 * from the arguments. The three direction fields belong to the view interface and start at
 * ASCENDING.
 */
package co.dalmelor.ott.android.vectra.view.tv.vodList

import android.widget.Button
import android.view.View
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.bundle.VodListBundleManager
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.service.api.model.sorting.SortingDirection
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.tvusecase.vodList.sorting.TvSortingVodListPresenter
import co.dalmelor.ott.vectra.tvusecase.vodList.sorting.TvSortingVodListView
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import org.kodein.di.generic.instance

/**
 * The VODs of a genre or a section group in a TV grid, with its sort buttons; a selected button is
 * highlighted and the date and year buttons show the direction of the order they gave.
 */
class TvSortingVodListFragment : TvBaseVodListFragment<TvSortingVodListPresenter, TvSortingVodListView>(), TvSortingVodListView,
    StringFromStringKeyProvider {

    /**
     * Named companion, so callers build this fragment's arguments through the VodListBundleManager
     * members on the class name.
     */
    companion object BundleManager : VodListBundleManager

    private val _presenter: TvSortingVodListPresenter by instance()
    override val presenter: TvSortingVodListPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_tv_sorting_vod_list
    override val mvpView get() = this

    /**
     * This and genreId are read from the arguments on each access, not cached.
     */
    override val isSortByDefaultEnabled get() = readIsSortByDefaultEnabledFromBundle(arguments)
    override val genreId get() = defaultParamsToNull(readGenreUuidFromBundle(arguments))
    /**
     * Each of the three directions starts at ASCENDING; nothing in this class changes them
     * afterwards.
     */
    override var sortAlphabeticallyDirection: SortingDirection? = SortingDirection.ASCENDING
    override var sortByAddDateDirection: SortingDirection? = SortingDirection.ASCENDING
    override var sortByProductionYearDirection: SortingDirection? = SortingDirection.ASCENDING

    /**
     * Looks up the button in the view on each call, so the view must exist.
     */
    private fun button(id: Int) = requireView().findViewById<Button>(id)

    /**
     * isSelected sets the view's selected state, which state-list drawables and colors in the
     * button's style can react to.
     */
    private fun select(id: Int, selected: Boolean) {
        button(id).isSelected = selected
    }

    /**
     * Puts the icon to the right of the text; left, top and bottom are 0, so any other compound
     * drawable the button had is removed.
     */
    private fun setIcon(id: Int, icon: Int) = button(id).setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)

    override fun getString(stringKey: StringKey) = requireContext().mapToString(stringKey)

    /**
     * Does the same as setSortAlphabeticallyButtonSelected.
     */
    override fun setInitSortAlphabeticallyButtonSelected() = select(R.id.tvSortAlphabeticallyBtn, true)

    override fun setInitSortByDefaultButtonSelected() = select(R.id.tvSortByDefaultBtn, true)

    /**
     * Both text setters write the same view; the presenter passes the wording for each direction.
     */
    override fun setSortAlphabeticallyButtonTextAscending(text: String) {
        button(R.id.tvSortAlphabeticallyBtn).text = text
    }

    override fun setSortAlphabeticallyButtonTextDescending(text: String) {
        button(R.id.tvSortAlphabeticallyBtn).text = text
    }

    /**
     * Uses GONE, so the button takes no space in the row.
     */
    override fun hideSortByDefaultButton() {
        button(R.id.tvSortByDefaultBtn).visibility = View.GONE
    }

    override fun showSortByDefaultButton() {
        button(R.id.tvSortByDefaultBtn).visibility = View.VISIBLE
    }

    /**
     * Each action setter replaces the button's single click listener.
     */
    override fun setSortAlphabeticallyButtonAction(action: () -> Unit) = button(R.id.tvSortAlphabeticallyBtn).setOnClickListener { action() }

    override fun setSortByAddDateButtonAction(action: () -> Unit) = button(R.id.tvSortByAddDateBtn).setOnClickListener { action() }

    override fun setSortByYearOfProductionButtonAction(action: () -> Unit) = button(R.id.tvSortByYearBtn).setOnClickListener { action() }

    override fun setSortByDefaultButtonAction(action: () -> Unit) = button(R.id.tvSortByDefaultBtn).setOnClickListener { action() }

    /**
     * Selecting one button does not unselect the others; the presenter must call the matching
     * Unselected methods.
     */
    override fun setSortAlphabeticallyButtonSelected() = select(R.id.tvSortAlphabeticallyBtn, true)

    override fun setSortAlphabeticallyButtonUnselected() = select(R.id.tvSortAlphabeticallyBtn, false)

    override fun setSortByDateButtonSelected() = select(R.id.tvSortByAddDateBtn, true)

    override fun setSortByDateButtonUnselected() = select(R.id.tvSortByAddDateBtn, false)

    override fun setSortByProductionButtonSelected() = select(R.id.tvSortByYearBtn, true)

    override fun setSortByProductionButtonUnselected() = select(R.id.tvSortByYearBtn, false)

    override fun setSortByDefaultButtonSelected() = select(R.id.tvSortByDefaultBtn, true)

    override fun setSortByDefaultButtonUnselected() = select(R.id.tvSortByDefaultBtn, false)

    /**
     * The date and year buttons share the same two icons; only the button id differs.
     */
    override fun setSortByAddDateIconAscending() = setIcon(R.id.tvSortByAddDateBtn, R.drawable.ic_tv_sort_ascending)

    override fun setSortByAddDateIconDescending() = setIcon(R.id.tvSortByAddDateBtn, R.drawable.ic_tv_sort_descending)

    override fun setSortByProductionYearAscending() = setIcon(R.id.tvSortByYearBtn, R.drawable.ic_tv_sort_ascending)

    override fun setSortByProductionYearDescending() = setIcon(R.id.tvSortByYearBtn, R.drawable.ic_tv_sort_descending)
}
