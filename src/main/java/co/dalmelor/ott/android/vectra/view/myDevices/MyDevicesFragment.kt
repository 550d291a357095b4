/*
 * Shows the device list and an inline editor for a device name, driven by a presenter injected
 * through Kodein. The presenter pushes a section adapter into setAdapter and shows or hides the
 * edit panel. The save button reads the edit field and hands its text back to the presenter. Every
 * view lookup goes through requireView, so these callbacks must only arrive while the view exists.
 */
package co.dalmelor.ott.android.vectra.view.myDevices

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseFragment
import co.dalmelor.ott.vectra.usecase.myDevices.MyDevicesNavigator
import co.dalmelor.ott.vectra.usecase.myDevices.MyDevicesPresenter
import co.dalmelor.ott.vectra.usecase.myDevices.MyDevicesView
import co.dalmelor.ott.vectra.usecase.myDevices.list.section.MyDevicesSectionAdapter
import org.kodein.di.generic.instance

/**
 * The subscriber's decoders and devices; a tap on this device lets its name be changed.
 */
class MyDevicesFragment : MobileBaseFragment<MyDevicesPresenter, MyDevicesView>(), MyDevicesView {

    private val _presenter: MyDevicesPresenter by instance()
    override val presenter: MyDevicesPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_my_devices
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.MAIN
    /**
     * Null, so this screen hands the base class no navigator.
     */
    override val navigator: MyDevicesNavigator? = null

    /**
     * Looked up again on every read rather than cached, so it always points into the current view.
     */
    private val nameEt get() = requireView().findViewById<EditText>(R.id.myDevicesNameEt)

    override fun setupView() {
        super.setupView()
        requireView().findViewById<View>(R.id.myDevicesSaveBtn).setOnClickListener { presenter.onSaveDeviceNameBtnClick(nameEt.text.toString()) }
    }

    override fun setTitle(title: String) {
        requireView().findViewById<TextView>(R.id.myDevicesTitleTv).text = title
    }

    override fun setAdapter(adapter: MyDevicesSectionAdapter) {
        requireView().findViewById<RecyclerView>(R.id.myDevicesRv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Tied to the view's lifecycle rather than the fragment's, because a fragment on the
            // back stack outlives its view.
            this.adapter = MyDevicesSectionRecyclerAdapter(adapter, viewLifecycleOwner.lifecycle)
        }
    }

    override fun showDeviceNameEdit(name: String) {
        nameEt.setText(name)
        // The field is filled before the panel is shown, so the panel never appears with a stale
        // name.
        requireView().findViewById<View>(R.id.myDevicesEditLl).visibility = View.VISIBLE
    }

    override fun hideDeviceNameEdit() {
        requireView().findViewById<View>(R.id.myDevicesEditLl).visibility = View.GONE
    }
}
