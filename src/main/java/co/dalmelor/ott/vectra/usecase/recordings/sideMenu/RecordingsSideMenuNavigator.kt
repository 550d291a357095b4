/*
 * Joins RecordingsNavigator and MenuNavigator into one navigator type that declares no members of
 * its own.
 */
package co.dalmelor.ott.vectra.usecase.recordings.sideMenu

import co.dalmelor.ott.vectra.usecase.base.navigation.MenuNavigator
import co.dalmelor.ott.vectra.usecase.recordings.base.RecordingsNavigator

interface RecordingsSideMenuNavigator : RecordingsNavigator, MenuNavigator
