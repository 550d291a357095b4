/*
 * Implements the recordings side-menu navigator interface and adds no members of its own.
 */
package co.dalmelor.ott.android.vectra.view.recordings

import co.dalmelor.ott.vectra.usecase.recordings.sideMenu.RecordingsSideMenuNavigator

class RecordingsSideMenuNavControllerNavigator : RecordingsSideMenuNavigator
