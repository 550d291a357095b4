/*
 * Wraps a non-empty list in a titled Section and returns null for an empty list.
 */
package co.dalmelor.ott.util.extension

import co.dalmelor.ott.service.api.model.Section
import co.dalmelor.ott.string.CommonStringKey

fun <T> createSectionOrNullIfEmpty(items: List<T>, title: CommonStringKey): Section<T>? =
    items.takeIf { it.isNotEmpty() }?.let { Section(it, title) }
