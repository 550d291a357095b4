/*
 * Programme details section: metadata facts or later airings under a title.
 */
package co.dalmelor.ott.vectra.usecase.programme.model

import co.dalmelor.ott.vectra.usecase.home.model.BaseTitledSection

class ProgrammeDetailsTitledSection<T>(
    title: String,
    elements: List<T>
) : BaseTitledSection<T>(title, elements)
