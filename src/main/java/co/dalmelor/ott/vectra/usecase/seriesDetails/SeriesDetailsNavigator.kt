/*
 * Gives series details its own navigator type, which adds no members beyond
 * BaseVodDetailsNavigator.
 */
package co.dalmelor.ott.vectra.usecase.seriesDetails

import co.dalmelor.ott.vectra.usecase.shared.details.BaseVodDetailsNavigator

interface SeriesDetailsNavigator : BaseVodDetailsNavigator {
}
