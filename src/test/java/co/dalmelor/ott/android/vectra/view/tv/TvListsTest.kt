package co.dalmelor.ott.android.vectra.view.tv

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.BackendStubRule
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.view.activity.tv.TvActivity
import co.dalmelor.ott.android.vectra.view.text
import co.dalmelor.ott.android.vectra.view.tv.myDevices.TvMyDeviceRecyclerAdapter
import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.service.login.AccountService
import co.dalmelor.ott.vectra.tvusecase.myDevices.list.device.adapter.OnMyDeviceLongPressAction
import co.dalmelor.ott.vectra.tvusecase.myDevices.list.device.adapter.TvMyDevicesAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.device.MyDeviceTile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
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

    private val activity by lazy { backend.logIn(); Robolectric.buildActivity(TvActivity::class.java).setup().get() }

    private fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.cells(): List<View> {
        val parent = FrameLayout(activity)
        return (0 until itemCount).map { position -> onCreateViewHolder(parent, 0).also { onBindViewHolder(it, position) }.itemView }
    }

    @Test
    fun theAccountsDevicesShowTheirNamesAndLongPressGivesTheTile() {
        var pressed: MyDeviceTile? = null
        val action = object : OnMyDeviceLongPressAction {
            override fun onLongPress(tile: MyDeviceTile) { pressed = tile }
        }
        val adapter = KodeinProvider.kodein.direct.instance<OnMyDeviceLongPressAction, TvMyDevicesAdapter>(arg = action)
        val recyclerAdapter = TvMyDeviceRecyclerAdapter(adapter, activity.lifecycle)
        adapter.setItemsAndNotifyAboutChange(runBlocking { backend.instance<AccountService>().getListOfDevices() }.getOrThrow().map { MyDeviceTile.from(it) })
        val cells = recyclerAdapter.cells()
        assertEquals(listOf("Telefon", "Laptop", "robolectric"), cells.map { it.text(R.id.itemMyDeviceNameTv) })
        assertEquals("BROWSER · Chrome", cells[1].text(R.id.itemMyDeviceDetailsTv))
        cells[1].performLongClick()
        assertEquals("Laptop", pressed?.name)
    }
}
