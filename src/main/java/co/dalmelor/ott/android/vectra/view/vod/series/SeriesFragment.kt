/*
 * Series VOD catalogue: the shared catalogue screen, with the series presenter and series
 * navigator taken from the Kodein container.
 */
package co.dalmelor.ott.android.vectra.view.vod.series

import co.dalmelor.ott.android.vectra.view.vod.VodFragment
import co.dalmelor.ott.vectra.usecase.series.VodSeriesNavigator
import co.dalmelor.ott.vectra.usecase.series.VodSeriesPresenter
import org.kodein.di.generic.instance

class SeriesFragment : VodFragment<VodSeriesPresenter>() {

    private val _presenter: VodSeriesPresenter by instance()
    override val presenter: VodSeriesPresenter get() = _presenter
    override val navigator: VodSeriesNavigator by instance()
}
