/*
 * Navigation contract for the series screen; all its methods come from VodNavigator.
 */
package co.dalmelor.ott.vectra.usecase.series

import co.dalmelor.ott.vectra.usecase.vod.VodNavigator

interface VodSeriesNavigator : VodNavigator
