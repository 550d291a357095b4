/*
 * Bridges a ListAdapter to RecyclerView: the item count and binding come from it, and any change
 * it reports redraws all rows. The change listener is set at construction and cleared when the
 * given lifecycle is destroyed, so pass the lifecycle of the view that shows the list.
 */
package co.dalmelor.ott.android.vectra.common.view.base.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.vectra.list.adapter.ListAdapter

/**
 * Shows a list adapter in a RecyclerView; each view holder is the item's cell. It follows the
 * list's changes until the lifecycle ends.
 */
abstract class LifecycleObservingRecyclerAdapter<T, V, VH : RecyclerView.ViewHolder>(
    private val adapter: ListAdapter<T, V>,
    lifecycle: Lifecycle
) : RecyclerView.Adapter<VH>() {

    init {
        @SuppressLint("NotifyDataSetChanged")
        adapter.setOnItemsChangedListener { notifyDataSetChanged() }
        // Clearing the listener at ON_DESTROY stops later list changes from calling
        // notifyDataSetChanged on this adapter.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) adapter.setOnItemsChangedListener(null)
        })
    }

    @LayoutRes
    abstract fun getViewHolderLayoutId(viewType: Int): Int

    abstract fun createViewHolder(view: View, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(LayoutInflater.from(parent.context).inflate(getViewHolderLayoutId(viewType), parent, false), viewType)

    /**
     * V is erased, so this cast is not checked here; createViewHolder must return holders that are
     * also V, or the failure shows up inside bindViewAtPosition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) = adapter.bindViewAtPosition(holder as V, position)

    override fun getItemCount() = adapter.getItemCount()
}
