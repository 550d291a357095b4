/*
 * Specializes RecordingsPresenter for the side-menu view and navigator types without adding
 * behaviour.
 */
package co.dalmelor.ott.vectra.usecase.recordings.sideMenu

import co.dalmelor.ott.vectra.usecase.recordings.base.RecordingsPresenter

class RecordingsSideMenuPresenter :
    RecordingsPresenter<RecordingsSideMenuView, RecordingsSideMenuNavigator>()
