/*
 * Recordings view variant that uses RecordingsSideMenuNavigator and adds no members.
 */
package co.dalmelor.ott.vectra.usecase.recordings.sideMenu

import co.dalmelor.ott.vectra.usecase.recordings.base.RecordingsView

interface RecordingsSideMenuView : RecordingsView<RecordingsSideMenuNavigator>
