/*
 * Adds nothing to TitledSection: the id, the title and the mutable element list pass straight to
 * its constructor.
 */
package co.dalmelor.ott.vectra.usecase.shared.sections

import co.dalmelor.ott.vectra.usecase.home.model.TitledSection

class RecommendationsSection<T : Any>(
    id: Int?,
    title: String,
    elements: MutableList<T>
) : TitledSection<T>(id, title, elements)
