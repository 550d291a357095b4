/*
 * Shows the recordings of each set-top box in a delete-mode screen, under the recordings nav
 * controller. DeleteModeFragment uses the title, delete, confirm and no-content view ids given
 * here. The presenter supplies the section adapter and asks for a box PIN through
 * showStbPinDialog. The dialog returns the PIN through StbPinRepository, not through this
 * fragment.
 */
package co.dalmelor.ott.android.vectra.view.recordings

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.DeleteModeFragment
import co.dalmelor.ott.android.vectra.view.recordings.stb.pin.StbPinDialogFragment
import co.dalmelor.ott.vectra.usecase.recordings.sideMenu.RecordingsSideMenuNavigator
import co.dalmelor.ott.vectra.usecase.recordings.sideMenu.RecordingsSideMenuPresenter
import co.dalmelor.ott.vectra.usecase.recordings.sideMenu.RecordingsSideMenuView
import co.dalmelor.ott.vectra.usecase.shared.adapter.recording.DeviceRecordingsSectionAdapter
import org.kodein.di.generic.instance

/**
 * The recordings on the subscriber's boxes, one section a box, with a delete mode.
 */
class RecordingsSideMenuFragment : DeleteModeFragment<RecordingsSideMenuPresenter, RecordingsSideMenuView>(), RecordingsSideMenuView {

    private val _presenter: RecordingsSideMenuPresenter by instance()
    override val presenter: RecordingsSideMenuPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_recordings
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.RECORDINGS
    /**
     * Injected through Kodein, as the presenter is.
     */
    override val navigator: RecordingsSideMenuNavigator by instance()
    override val titleTvId get() = R.id.recordingsTitleTv
    override val deleteBtnId get() = R.id.recordingsDeleteBtn
    override val confirmBtnId get() = R.id.recordingsConfirmBtn
    override val noContentTvId get() = R.id.recordingsNoContentTv

    override fun setAdapter(adapter: DeviceRecordingsSectionAdapter) {
        requireView().findViewById<RecyclerView>(R.id.recordingsRv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Tied to the view's lifecycle rather than the fragment's, since the list lives only
            // as long as the view.
            this.adapter = DeviceRecordingsSectionRecyclerAdapter(adapter, viewLifecycleOwner.lifecycle)
        }
    }

    override fun showStbPinDialog(externalUid: String) {
        // The box uid is both the dialog's argument and its fragment tag, so each box's dialog
        // carries its own tag. Showing it on the child manager ties the dialog to this fragment.
        StbPinDialogFragment().apply { arguments = StbPinDialogFragment.createBundle(externalUid) }
            .show(childFragmentManager, externalUid)
    }
}
