/*
 * Lists the subscriber's reminders in a delete-mode screen on the main nav controller. The
 * presenter hands the reminder adapter to setAdapter, which wraps it for the RecyclerView and ties
 * it to the view lifecycle. The delete-mode behaviour itself comes from DeleteModeFragment.
 */
package co.dalmelor.ott.android.vectra.view.reminders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.DeleteModeFragment
import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator
import co.dalmelor.ott.vectra.usecase.reminders.RemindersPresenter
import co.dalmelor.ott.vectra.usecase.reminders.RemindersView
import co.dalmelor.ott.vectra.usecase.reminders.list.ReminderListAdapter
import org.kodein.di.generic.instance

/**
 * The subscriber's reminders, with a delete mode.
 */
class RemindersFragment : DeleteModeFragment<RemindersPresenter, RemindersView>(), RemindersView {

    private val _presenter: RemindersPresenter by instance()
    override val presenter: RemindersPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_reminders
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.MAIN
    /**
     * Null, so this screen hands the base class no navigator.
     */
    override val navigator: Navigator? = null

    override fun setAdapter(adapter: ReminderListAdapter) {
        requireView().findViewById<RecyclerView>(R.id.remindersRv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Tied to the view's lifecycle rather than the fragment's, because a fragment on the
            // back stack can outlive its view.
            this.adapter = ReminderListRecyclerAdapter(adapter, viewLifecycleOwner.lifecycle)
        }
    }
}
