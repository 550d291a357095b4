package co.dalmelor.ott.vectra.usecase.shared.adapter.base

import co.dalmelor.ott.vectra.list.adapter.ListAdapterImpl
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile
import co.dalmelor.ott.vectra.usecase.shared.sections.view.SectionView

/**
 * The rows of a screen, each with its title and list.
 */
open class BaseProductSectionsListAdapter : ListAdapterImpl<SectionTile<Any, Any>, SectionView<Any, Any>>() {

    override fun bindView(view: SectionView<Any, Any>, item: SectionTile<Any, Any>) {
        view.setTitle(item.title)
        view.setAdapter(item.adapter)
    }
}
