/*
 * Keeps a list of items and redraws every row when the whole list is swapped. Subclasses pick a
 * layout and a view holder for each view type, and each holder binds the item at its position.
 */
package co.dalmelor.ott.android.vectra.common.view.base.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose items are replaced as a whole.
 */
abstract class ItemReplacingRecyclerAdapter<T, VH : ItemReplacingRecyclerAdapter.ItemViewHolder<T>> : RecyclerView.Adapter<VH>() {

    abstract class ItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: T)
    }

    /**
     * Empty until the first replaceItems, so the count starts at zero.
     */
    private var items: List<T> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: List<T>) {
        this.items = items
        // Tells RecyclerView that every row may have changed, since no diff is made.
        notifyDataSetChanged()
    }

    @LayoutRes
    abstract fun getViewHolderLayoutId(viewType: Int): Int

    abstract fun createViewHolder(view: View, viewType: Int): VH

    /**
     * attachToRoot is false because RecyclerView adds the inflated view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(LayoutInflater.from(parent.context).inflate(getViewHolderLayoutId(viewType), parent, false), viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
