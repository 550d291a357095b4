/*
 * Marker navigator for the logout flow; it adds no methods.
 */
package co.dalmelor.ott.vectra.usecase.base.navigation

interface LogoutNavigator : Navigator
