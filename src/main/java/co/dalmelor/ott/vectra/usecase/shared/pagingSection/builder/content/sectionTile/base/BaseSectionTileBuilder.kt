package co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.base

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.vectra.list.adapter.ListAdapter
import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder.content.sectionTile.SectionTileBuilder
import co.dalmelor.ott.vectra.usecase.shared.sections.SectionTile
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

/**
 * Builds a section's row: the section's products P are converted to the elements S of the row,
 * whose tiles T the adapter (from Kodein, under the builder's tag) binds into cells C. Each
 * builder hands its own tap action to its adapter, so the one given here is not kept.
 */
abstract class BaseSectionTileBuilder<P : Any, T, C, S : Any>(
    private val section: TitledSection<P>,
    @Suppress("UNUSED_PARAMETER") onTapAction: OnTapAction<T>
) : SectionTileBuilder<T, C>, KodeinAware {

    override val kodein: Kodein
        get() = KodeinProvider.kodein

    open fun getListAdapterTag(): String? = null

    abstract fun makeAdapter(): ListAdapter<T, C>

    /**
     * One product's tile, or null when the product gives none.
     */
    abstract suspend fun transformProductIntoTile(element: P): T?

    abstract suspend fun convertSection(section: TitledSection<P>): TitledSection<S>

    abstract fun makeSectionTile(section: TitledSection<S>, adapter: ListAdapter<T, C>): SectionTile<T, C>?

    override suspend fun build(): SectionTile<T, C>? = makeSectionTile(convertSection(section), makeAdapter())
}
