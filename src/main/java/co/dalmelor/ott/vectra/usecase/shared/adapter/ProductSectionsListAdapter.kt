/*
 * Binds product section rows and adds "all items" button handling for VOD sections on top of the
 * shared section binding. bindView runs the base binding first, then sends VOD section views to
 * bindVods. bindVods either wires the tap action and shows a titled button, or hides the button
 * when no action was supplied.
 */
package co.dalmelor.ott.vectra.usecase.shared.adapter

import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider
import co.dalmelor.ott.vectra.usecase.home.model.OnVodSectionAllTapAction
import co.dalmelor.ott.vectra.usecase.shared.adapter.base.BaseProductSectionsListAdapter
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile
import co.dalmelor.ott.vectra.usecase.shared.sections.VodSectionTile
import co.dalmelor.ott.vectra.usecase.shared.sections.view.SectionView
import co.dalmelor.ott.vectra.usecase.shared.sections.view.VodsSectionView

/**
 * When onAllTapAction is null, every bound VOD section with a tile hides its all button.
 */
class ProductSectionsListAdapter(
    private val onAllTapAction: OnVodSectionAllTapAction?
) : BaseProductSectionsListAdapter() {

    override fun bindView(view: SectionView<Any, Any>, item: SectionTile<Any, Any>) {
        super.bindView(view, item)

        (view as? VodsSectionView)?.let {
            bindVods(it, item as? VodSectionTile)
        }
    }

    private fun bindVods(view: VodsSectionView, item: VodSectionTile?) {
        // A null tile leaves the button in whatever state the view already had, since neither
        // branch runs.
        item?.let {
            onAllTapAction?.let {
                view.setOnAllTapAction({ onAllTapAction.onTap(it) }, item)
                // The view itself supplies the localized button title, so it is cast to the string
                // provider.
                view.showAllButton(getAllButtonTitle(view as StringFromStringKeyProvider))
            } ?: run {
                view.hideAllButton()
            }
        }
    }

    private fun getAllButtonTitle(stringKeyProvider: StringFromStringKeyProvider): String =
        stringKeyProvider.getString(StringKey.SECTION__ALL_ITEMS_TITLE)
}
