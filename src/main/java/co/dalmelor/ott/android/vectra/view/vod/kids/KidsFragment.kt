/*
 * Kids VOD catalogue: the shared catalogue screen, with the kids presenter and kids navigator
 * taken from the Kodein container.
 */
package co.dalmelor.ott.android.vectra.view.vod.kids

import co.dalmelor.ott.android.vectra.view.vod.VodFragment
import co.dalmelor.ott.vectra.usecase.kids.VodKidsNavigator
import co.dalmelor.ott.vectra.usecase.kids.VodKidsPresenter
import org.kodein.di.generic.instance

class KidsFragment : VodFragment<VodKidsPresenter>() {

    private val _presenter: VodKidsPresenter by instance()
    override val presenter: VodKidsPresenter get() = _presenter
    override val navigator: VodKidsNavigator by instance()
}
