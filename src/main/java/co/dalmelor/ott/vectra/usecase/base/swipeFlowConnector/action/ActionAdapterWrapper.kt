/*
 * Contract for stepping an adapter to its previous or next item.
 */
package co.dalmelor.ott.vectra.usecase.base.swipeFlowConnector.action

interface ActionAdapterWrapper {
    fun onPreviousItemAction()
    fun onNextItemAction()
}
