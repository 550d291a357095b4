/*
 * Items of one type, paired with a CommonStringKey title.
 */
package co.dalmelor.ott.service.api.model

import co.dalmelor.ott.string.CommonStringKey

data class Section<T>(
    val items: List<T>,
    val title: CommonStringKey
)
