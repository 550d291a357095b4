/*
 * A parent carousel wrapper that is handed the child adapter wrapper it coordinates with.
 */
package co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector.carousel

import co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector.adapterWrapper.ChildAdapterWrapper

interface ParentCarouselAdapterWrapper {
    fun setChildAdapterWrapper(childAdapterWrapper: ChildAdapterWrapper)
}
