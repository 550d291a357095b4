/*
 * Wires a list screen's delete and confirm buttons to its presenter and changes the title, the
 * buttons and the no-content text when its public methods are called. Each view is looked up by id
 * on every call through requireView, so these methods only work while the fragment's view exists.
 * In delete mode only the confirm button shows; otherwise only the delete button shows.
 */
package co.dalmelor.ott.android.vectra.util.fragment.base

import android.view.View
import android.widget.TextView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModePresenter
import co.dalmelor.ott.vectra.usecase.base.delete.DeleteModeView

/**
 * A list screen with a delete mode: its title, its delete and confirm buttons (those of
 * view_delete_mode_header unless its layout has its own) and its no-content text.
 */
abstract class DeleteModeFragment<P : DeleteModePresenter<*, V>, V : DeleteModeView<*>> : MobileBaseFragment<P, V>() {

    protected open val titleTvId = R.id.deleteModeTitleTv
    protected open val deleteBtnId = R.id.deleteModeDeleteBtn
    protected open val confirmBtnId = R.id.deleteModeConfirmBtn
    protected open val noContentTvId = R.id.deleteModeNoContentTv

    private fun find(id: Int) = requireView().findViewById<View>(id)

    override fun setupView() {
        super.setupView()
        // The base fragment calls setupView before attaching the presenter, so both click
        // listeners are in place before the presenter first drives the view.
        find(deleteBtnId).setOnClickListener { presenter.onDeleteModeBtnClick() }
        find(confirmBtnId).setOnClickListener { presenter.onConfirmDeleteBtnClick() }
    }

    fun setTitle(title: String) {
        (find(titleTvId) as TextView).text = title
    }

    fun showDeleteMode() {
        find(deleteBtnId).visibility = View.GONE
        find(confirmBtnId).visibility = View.VISIBLE
    }

    fun hideDeleteMode() {
        find(deleteBtnId).visibility = View.VISIBLE
        find(confirmBtnId).visibility = View.GONE
    }

    fun showNoContentView() {
        find(noContentTvId).visibility = View.VISIBLE
    }

    fun hideNoContentView() {
        find(noContentTvId).visibility = View.GONE
    }
}
