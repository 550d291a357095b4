/*
 * Pairs an order with its direction; as a data class, two instances are equal when both fields
 * match.
 */
package co.dalmelor.ott.vectra.usecase.vodSorting.orderAndDirection.model

import co.dalmelor.ott.service.api.model.sorting.SortingDirection
import co.dalmelor.ott.service.api.model.sorting.SortingOrder

data class VodSorting(
    val order: SortingOrder,
    val direction: SortingDirection
)
