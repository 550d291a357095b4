/*
 * Lets a parent drive a child adapter's previous and next steps, and first ask whether each step
 * is possible.
 */
package co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector.adapterWrapper

interface ChildAdapterWrapper {
    fun onChildPreviousItemAction()
    fun onChildNextItemAction()
    fun isChildNextActionPossible(): Boolean
    fun isChildPreviousActionPossible(): Boolean
}
