/*
 * Acts as the passive view of its presenter: setupView wires the expand button and the airings
 * list, and the presenter calls the setters. Description sizing runs in steps. First,
 * setOnDescriptionReadyToBeMeasuredAction defers the presenter's action until after layout. The
 * action can then ask doesDescriptionFitInCollapsedView, and picks whether to allow expanding and
 * whether to show the text collapsed or expanded. Taps on airing rows come back through the click
 * handler methods and go straight to the presenter.
 */
package co.dalmelor.ott.android.vectra.view.details.programme

import android.text.StaticLayout
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.GlideImageLoader
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.util.fragment.base.MobileBaseFragment
import co.dalmelor.ott.android.vectra.view.details.programme.futureEmissionsRecycler.FutureEmissionsRecyclerAdapter
import co.dalmelor.ott.android.vectra.view.details.programme.futureEmissionsRecycler.clickHandlers.FutureEmissionItemElementsClickHandler
import co.dalmelor.ott.vectra.usecase.home.model.Emission
import co.dalmelor.ott.vectra.usecase.programme.ProgrammeDetailsNavigator
import co.dalmelor.ott.vectra.usecase.programme.ProgrammeDetailsPresenter
import co.dalmelor.ott.vectra.usecase.programme.ProgrammeDetailsView
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeDetailsTitledSection
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeInfo
import org.kodein.di.generic.instance

/**
 * The programme details pane of channel details: its description, which expands when it does not
 * fit in a few lines, its metadata line and its later airings.
 */
class ProgrammeDetailsFragment : MobileBaseFragment<ProgrammeDetailsPresenter, ProgrammeDetailsView>(), ProgrammeDetailsView,
    FutureEmissionItemElementsClickHandler {

    companion object {
        /**
         * Serves both as the collapsed maxLines and as the fit threshold, so the fit test and the
         * collapsed view agree.
         */
        const val COLLAPSED_LINES = 3
    }

    private val _presenter: ProgrammeDetailsPresenter by instance()
    override val presenter: ProgrammeDetailsPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.fragment_programme_details
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.PROGRAMME_DETAILS
    override val navigator: ProgrammeDetailsNavigator by instance()

    /**
     * None of these three is assigned in this class; they hold whatever other code stores through
     * the view interface.
     */
    override var channelUuid: String? = null
    override var programmeUuid: String? = null
    override var hasDescriptionExpanded: Boolean = false

    /**
     * Looked up on each access; requireView throws once the view is gone.
     */
    private val descriptionTv get() = requireView().findViewById<TextView>(R.id.programmeDetailsDescriptionTv)
    private val descriptionBtn get() = requireView().findViewById<Button>(R.id.programmeDetailsDescriptionBtn)
    /**
     * Created with the fragment, with the fragment as its click handler, and attached to the list
     * in setupView.
     */
    private val emissionsAdapter = FutureEmissionsRecyclerAdapter(GlideImageLoader(), this)

    override fun setupView() {
        super.setupView()
        descriptionBtn.setOnClickListener { presenter.onDescriptionBtnTap() }
        requireView().findViewById<RecyclerView>(R.id.programmeDetailsFutureEmissionsRv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = emissionsAdapter
        }
    }

    override fun setOnDescriptionReadyToBeMeasuredAction(action: () -> Unit) {
        // post runs after the pending layout pass, when the text view has its width. The view
        // check drops the action if the fragment's view was destroyed in the meantime, since
        // descriptionTv would throw then.
        descriptionTv.post { if (view != null) action() }
    }

    override fun setDescription(description: String?) {
        // Null shows as empty text.
        descriptionTv.text = description.orEmpty()
    }

    /**
     * The text is laid out at the view's width, without its line limit.
     */
    override fun doesDescriptionFitInCollapsedView(): Boolean {
        val textView = descriptionTv
        // Content width: for example, a 400 px view with 16 px padding on each side leaves 368 px.
        val width = textView.width - textView.totalPaddingLeft - textView.totalPaddingRight
        // Before layout the width is 0; that counts as fitting, so the presenter would see no need
        // to expand.
        if (width <= 0) return true
        val text = textView.text
        // Example: text that wraps to 5 lines at that width gives 5 > 3, so false; 3 lines still
        // fit.
        return StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width).build().lineCount <= COLLAPSED_LINES
    }

    override fun allowDescriptionExpanding() {
        descriptionBtn.visibility = View.VISIBLE
    }

    override fun disallowDescriptionExpanding() {
        descriptionBtn.visibility = View.GONE
    }

    override fun setDescriptionCollapsed() {
        descriptionTv.maxLines = COLLAPSED_LINES
        descriptionBtn.text = getString(R.string.description_more)
    }

    override fun setDescriptionExpanded() {
        // Lifts the line limit entirely.
        descriptionTv.maxLines = Int.MAX_VALUE
        descriptionBtn.text = getString(R.string.description_less)
    }

    override fun setMetadata(metadata: List<ProgrammeDetailsTitledSection<ProgrammeInfo>>) {
        // Flattens every section's element texts in order: sections [A, B] and [C] give "A ‧ B ‧
        // C", and an empty list gives empty text.
        requireView().findViewById<TextView>(R.id.programmeDetailsMetadataTv).text =
            metadata.flatMap { section -> section.elements.map { it.text } }.joinToString(" ‧ ")
    }

    override fun setFutureEmissions(futureEmissions: ProgrammeDetailsTitledSection<Emission>) {
        // Only the section's elements are used; its title is not shown here.
        emissionsAdapter.replaceItems(futureEmissions.elements)
    }

    /**
     * Row, logo and more taps from the list are forwarded unchanged to the presenter.
     */
    override fun onRowClicked(channelUuid: String, programmeUuid: String) {
        presenter.onProgrammeRowClick(channelUuid, programmeUuid)
    }

    override fun onLogoClicked(channelUuid: String) {
        presenter.onProgrammeRowEpgLogoBtnClick(channelUuid)
    }

    override fun onMoreButtonClicked(programmeUuid: String) {
        presenter.onProgrammeRowMoreBtnClick(programmeUuid)
    }
}
