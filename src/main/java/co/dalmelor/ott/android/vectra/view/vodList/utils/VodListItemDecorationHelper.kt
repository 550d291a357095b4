/*
 * Builds a new VodListItemDecoration on each call, passing the vertical and horizontal spacing
 * through unchanged.
 */
package co.dalmelor.ott.android.vectra.view.vodList.utils

interface VodListItemDecorationHelper {

    fun addVodItemDecoratorHelper(
        verticalSpacing: Int,
        horizontalSpacing: Int
    ): VodListItemDecoration {

        return VodListItemDecoration(
            spacingVertical = verticalSpacing,
            spacingHorizontal = horizontalSpacing
        )
    }
}
