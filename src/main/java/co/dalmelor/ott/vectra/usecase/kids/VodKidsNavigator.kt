/*
 * Navigator of the kids VOD screen; it adds nothing to VodNavigator.
 */
package co.dalmelor.ott.vectra.usecase.kids

import co.dalmelor.ott.vectra.usecase.vod.VodNavigator

interface VodKidsNavigator : VodNavigator
