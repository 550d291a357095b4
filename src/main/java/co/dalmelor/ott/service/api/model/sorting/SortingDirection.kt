/*
 * Sort directions, sent in query strings by their enum names.
 */
package co.dalmelor.ott.service.api.model.sorting

enum class SortingDirection {
    ASCENDING,
    DESCENDING
}
