/*
 * Navigator of the movies VOD screen; it adds nothing to VodNavigator.
 */
package co.dalmelor.ott.vectra.usecase.movies

import co.dalmelor.ott.vectra.usecase.vod.VodNavigator

interface VodMoviesNavigator : VodNavigator
