/*
 * Sort keys, sent in query strings by their enum names, such as order=TITLE.
 */
package co.dalmelor.ott.service.api.model.sorting

enum class SortingOrder {
    TITLE,
    ADD_TIME,
    YEAR
}
