/*
 * Specializes RecordingsPresenter for the move-back view and navigator types without adding
 * behaviour.
 */
package co.dalmelor.ott.vectra.usecase.recordings.moveBack

import co.dalmelor.ott.vectra.usecase.recordings.base.RecordingsPresenter

class RecordingsMoveBackPresenter :
    RecordingsPresenter<RecordingsMoveBackView, RecordingsMoveBackNavigator>()
