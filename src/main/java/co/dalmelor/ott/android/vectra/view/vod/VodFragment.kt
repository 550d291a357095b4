/*
 * Base fragment for a side-menu VOD catalogue. The presenter sends a title and a list adapter of
 * product sections. These are shown as a vertical list of rows, and VodSectionsRecyclerAdapter
 * draws each row. Subclasses only choose the presenter and the navigator. The empty-state text is
 * shown or hidden when the presenter asks.
 */
package co.dalmelor.ott.android.vectra.view.vod

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseFragment
import co.dalmelor.ott.vectra.usecase.shared.adapter.ProductSectionsListAdapter
import co.dalmelor.ott.vectra.usecase.vod.VodPresenter
import co.dalmelor.ott.vectra.usecase.vod.VodView

/**
 * A VOD catalogue from the side menu: the rows of one type of VOD. Its kinds give the presenter
 * and the navigator.
 */
abstract class VodFragment<P : VodPresenter> : MobileBaseFragment<P, VodView>(), VodView {

    override val layoutResId: Int get() = R.layout.fragment_vod
    /**
     * The fragment is itself the view the presenter talks to.
     */
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.MAIN

    override fun setTitle(title: String) {
        requireView().findViewById<TextView>(R.id.vodTitleTv).text = title
    }

    override fun setAdapter(adapter: ProductSectionsListAdapter) {
        // Each call sets a new layout manager and a new adapter, replacing any list set before.
        requireView().findViewById<RecyclerView>(R.id.vodSectionsRv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets the view's lifecycle, not the fragment's, because a fragment can
            // outlive its view.
            this.adapter = VodSectionsRecyclerAdapter(adapter, viewLifecycleOwner.lifecycle)
        }
    }

    override fun showNoContentView() {
        requireView().findViewById<View>(R.id.vodNoContentTv).visibility = View.VISIBLE
    }

    override fun hideNoContentView() {
        requireView().findViewById<View>(R.id.vodNoContentTv).visibility = View.GONE
    }
}
