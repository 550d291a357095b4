/*
 * Supplies the more-options dialog's dependencies: the presenter and navigator from the injector,
 * its layout, and the MORE_OPTIONS holder tag. BaseMoreOptionsDialogFragment does the rest,
 * including the bundle that ToMoreOptionsNavControllerNavigator builds.
 */
package co.dalmelor.ott.android.vectra.view.more

import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.di.module.NavControllerHolderTag
import co.dalmelor.ott.android.vectra.view.more.base.BaseMoreOptionsDialogFragment
import co.dalmelor.ott.vectra.usecase.moreOptions.MoreOptionsNavigator
import co.dalmelor.ott.vectra.usecase.moreOptions.MoreOptionsPresenter
import co.dalmelor.ott.vectra.usecase.moreOptions.base.MobileBaseMoreOptionsView
import org.kodein.di.generic.instance

/**
 * The more-options menu of a programme, over the screen that opened it.
 */
class MoreOptionsDialogFragment :
    BaseMoreOptionsDialogFragment<MoreOptionsPresenter, MobileBaseMoreOptionsView<MoreOptionsNavigator>, MoreOptionsNavigator>() {

    private val _presenter: MoreOptionsPresenter by instance()
    override val presenter: MoreOptionsPresenter get() = _presenter
    override val layoutResId: Int get() = R.layout.dialog_more_options
    override val mvpView get() = this
    override val navControllerHolderTag get() = NavControllerHolderTag.MORE_OPTIONS
    /**
     * Resolved from the injector on first access.
     */
    override val navigator: MoreOptionsNavigator by instance()
}
