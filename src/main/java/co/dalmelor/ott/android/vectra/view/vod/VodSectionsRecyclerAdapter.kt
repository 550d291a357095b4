/*
 * Shows a VOD catalogue's sections as rows, and each row's holder is the section view that the
 * list adapter binds to. A holder sets the row title and builds a horizontal list of posters from
 * the section's own list adapter. It also wires the "all" button to the section tile and shows or
 * hides that button. The outer adapter's lifecycle is passed to every inner poster adapter, so the
 * nested rows follow the catalogue's lifecycle.
 */
package co.dalmelor.ott.android.vectra.view.vod

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.GlideImageLoader
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.android.vectra.common.view.base.recycler.LifecycleObservingRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.shared.adapter.VodRecyclerAdapter
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.shared.adapter.ProductSectionsListAdapter
import co.dalmelor.ott.vectra.usecase.shared.cell.vod.VodWithImageCellView
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile
import co.dalmelor.ott.vectra.usecase.shared.sections.VodSectionTile
import co.dalmelor.ott.vectra.usecase.shared.sections.view.SectionView
import co.dalmelor.ott.vectra.usecase.shared.sections.view.VodsSectionView
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

/**
 * The rows of a VOD catalogue: a title, the "all" button and the row's posters.
 */
class VodSectionsRecyclerAdapter(adapter: ProductSectionsListAdapter, private val lifecycle: Lifecycle) :
    LifecycleObservingRecyclerAdapter<SectionTile<Any, Any>, SectionView<Any, Any>, VodSectionsRecyclerAdapter.VodSectionViewHolder>(adapter, lifecycle) {

    /**
     * It is inner so it can reach the outer adapter's lifecycle for the nested poster lists. It
     * resolves string keys through the item view's context.
     */
    inner class VodSectionViewHolder(view: View) : RecyclerView.ViewHolder(view), VodsSectionView, StringFromStringKeyProvider {

        /**
         * Looked up once per holder and reused each time the holder is bound to another row.
         */
        private val allButton = view.findViewById<Button>(R.id.itemVodSectionAllBtn)

        override fun setTitle(title: String) {
            itemView.findViewById<TextView>(R.id.itemVodSectionTitleTv).text = title
        }

        /**
         * Each bind creates a new horizontal layout manager, a new poster adapter and a new image
         * loader, replacing whatever the recycled holder held before.
         */
        override fun setAdapter(adapter: ListAdapter<VodTile, VodWithImageCellView>) {
            itemView.findViewById<RecyclerView>(R.id.itemVodSectionRv).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = VodRecyclerAdapter(adapter, lifecycle, GlideImageLoader())
            }
        }

        /**
         * setOnClickListener replaces the previous listener, so a recycled row reports only the
         * tile it shows now.
         */
        override fun setOnAllTapAction(action: (VodSectionTile) -> Unit, tile: VodSectionTile) {
            allButton.setOnClickListener { action(tile) }
        }

        override fun showAllButton(title: String) {
            allButton.text = title
            allButton.visibility = View.VISIBLE
        }

        /**
         * A recycled holder keeps the visibility set for its earlier row, so rows without the
         * button need this call to hide it.
         */
        override fun hideAllButton() {
            allButton.visibility = View.GONE
        }

        override fun getString(stringKey: StringKey) = itemView.context.mapToString(stringKey)
    }

    override fun getViewHolderLayoutId(viewType: Int) = R.layout.item_vod_section

    override fun createViewHolder(view: View, viewType: Int) = VodSectionViewHolder(view)
}
