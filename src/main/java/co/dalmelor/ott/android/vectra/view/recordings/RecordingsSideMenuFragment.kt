package co.dalmelor.ott.android.vectra.view.recordings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseFragment
import co.dalmelor.ott.android.vectra.view.recordings.stb.pin.StbPinDialogFragment
import co.dalmelor.ott.vectra.usecase.recordings.sideMenu.RecordingsSideMenuNavigator
import co.dalmelor.ott.vectra.usecase.recordings.sideMenu.RecordingsSideMenuPresenter
import co.dalmelor.ott.vectra.usecase.recordings.sideMenu.RecordingsSideMenuView
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.DeviceRecordingsSectionAdapter
import org.kodein.di.generic.instance

/**
 * The recordings on the subscriber's boxes, one section a box, with a delete mode.
 */
class RecordingsSideMenuFragment : MobileBaseFragment<RecordingsSideMenuPresenter, RecordingsSideMenuView>(), RecordingsSideMenuView {

    private val _presenter: RecordingsSideMenuPresenter by instance()
    override val presenter: RecordingsSideMenuPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_recordings
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.RECORDINGS
    override val navigator: RecordingsSideMenuNavigator by instance()

    override fun setupView() {
        super.setupView()
        requireView().findViewById<View>(R.id.recordingsDeleteBtn).setOnClickListener { presenter.onDeleteModeBtnClick() }
        requireView().findViewById<View>(R.id.recordingsConfirmBtn).setOnClickListener { presenter.onConfirmDeleteBtnClick() }
    }

    override fun setAdapter(adapter: DeviceRecordingsSectionAdapter) {
        requireView().findViewById<RecyclerView>(R.id.recordingsRv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = DeviceRecordingsSectionRecyclerAdapter(adapter, viewLifecycleOwner.lifecycle)
        }
    }

    override fun setTitle(title: String) {
        requireView().findViewById<TextView>(R.id.recordingsTitleTv).text = title
    }

    override fun showDeleteMode() {
        requireView().findViewById<View>(R.id.recordingsDeleteBtn).visibility = View.GONE
        requireView().findViewById<View>(R.id.recordingsConfirmBtn).visibility = View.VISIBLE
    }

    override fun hideDeleteMode() {
        requireView().findViewById<View>(R.id.recordingsDeleteBtn).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.recordingsConfirmBtn).visibility = View.GONE
    }

    override fun showNoContentView() {
        requireView().findViewById<View>(R.id.recordingsNoContentTv).visibility = View.VISIBLE
    }

    override fun hideNoContentView() {
        requireView().findViewById<View>(R.id.recordingsNoContentTv).visibility = View.GONE
    }

    override fun showStbPinDialog(externalUid: String) {
        StbPinDialogFragment().apply { arguments = StbPinDialogFragment.createBundle(externalUid) }
            .show(childFragmentManager, externalUid)
    }
}
