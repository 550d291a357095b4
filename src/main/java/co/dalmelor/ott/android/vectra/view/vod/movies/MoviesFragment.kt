/*
 * Movies VOD catalogue: the shared catalogue screen, with the movies presenter and movies
 * navigator taken from the Kodein container.
 */
package co.dalmelor.ott.android.vectra.view.vod.movies

import co.dalmelor.ott.android.vectra.view.vod.VodFragment
import co.dalmelor.ott.vectra.usecase.movies.VodMoviesNavigator
import co.dalmelor.ott.vectra.usecase.movies.VodMoviesPresenter
import org.kodein.di.generic.instance

class MoviesFragment : VodFragment<VodMoviesPresenter>() {

    private val _presenter: VodMoviesPresenter by instance()
    override val presenter: VodMoviesPresenter get() = _presenter
    override val navigator: VodMoviesNavigator by instance()
}
