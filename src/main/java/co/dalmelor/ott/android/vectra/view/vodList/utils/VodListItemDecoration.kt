package co.dalmelor.ott.android.vectra.view.vodList.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Half of each gap on every side of a tile, so neighbours are a whole gap apart.
 */
class VodListItemDecoration(private val spacingVertical: Int, private val spacingHorizontal: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacingHorizontal / 2, spacingVertical / 2, spacingHorizontal / 2, spacingVertical / 2)
    }
}
