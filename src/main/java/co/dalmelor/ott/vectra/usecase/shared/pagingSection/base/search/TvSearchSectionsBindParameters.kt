/*
 * Holds three values fixed at construction and has no behaviour of its own: a nullable string-key
 * provider, non-null search section builder parameters and a non-null search input provider.
 */
package co.dalmelor.ott.vectra.usecase.shared.pagingSection.base.search

import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.search.SearchInputProvider
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.base.builder.search.TvSearchSectionsBuilderParameters

class TvSearchSectionsBindParameters(
    val stringKeyProvider: StringFromStringKeyProvider?,
    val sectionsBuilderParameters: TvSearchSectionsBuilderParameters,
    val searchInputProvider: SearchInputProvider
)
