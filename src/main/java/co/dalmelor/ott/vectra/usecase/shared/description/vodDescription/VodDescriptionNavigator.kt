/*
 * Navigation contract for the VOD description screen; it adds nothing to Navigator.
 */
package co.dalmelor.ott.vectra.usecase.shared.description.vodDescription

import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator

interface VodDescriptionNavigator : Navigator {
}
