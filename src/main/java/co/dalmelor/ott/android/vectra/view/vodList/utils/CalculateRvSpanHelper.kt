/*
 * Works out how many fixed-width items fit across the screen. Screen width in pixels is turned
 * into dp by dividing by density, and a margin sum read from a dimension resource is subtracted.
 * The rest is divided by an item width from another resource and rounded down.
 */
package co.dalmelor.ott.android.vectra.view.vodList.utils

import android.content.Context
import co.dalmelor.ott.android.vectra.common.util.extension.getDimensFromResId
import co.dalmelor.ott.android.vectra.util.extension.screenDensity
import co.dalmelor.ott.android.vectra.util.extension.screenWidth
import kotlin.math.floor

interface CalculateRvSpanHelper {

    fun calculateRvSpan(
        context: Context,
        itemSizeId: Int,
        rvMarginSumId: Int
    ): Int {
        val availableScreenWidth = calculateAvailableScreenWidthInDp(context, rvMarginSumId)
        val itemWidth = getRvItemWidthInDp(context, itemSizeId)
        // Float divided by Int stays Float before flooring, e.g. 1080 px at density 2.5 gives 432
        // dp, minus 32 margin is 400, over 120 is 3.33, so 3 columns.
        return floor(availableScreenWidth / itemWidth).toInt()
    }

    private fun calculateAvailableScreenWidthInDp(context: Context, rvMarginSumId: Int): Float {
        // The margin value is subtracted as returned, without dividing by density, so it is used
        // as dp here.
        return screenWidth.toFloat() / screenDensity - getRvMarginSumInDp(
            context,
            rvMarginSumId
        )
    }

    private fun getRvItemWidthInDp(context: Context, itemSizeId: Int): Int {
        return context.getDimensFromResId(itemSizeId)
    }

    private fun getRvMarginSumInDp(context: Context, rvMarginSumId: Int): Int {
        return context.getDimensFromResId(rvMarginSumId)
    }
}
