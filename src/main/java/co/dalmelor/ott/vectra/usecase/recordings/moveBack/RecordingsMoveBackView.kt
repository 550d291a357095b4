/*
 * Recordings view variant that uses RecordingsMoveBackNavigator and adds no members.
 */
package co.dalmelor.ott.vectra.usecase.recordings.moveBack

import co.dalmelor.ott.vectra.usecase.recordings.base.RecordingsView

interface RecordingsMoveBackView : RecordingsView<RecordingsMoveBackNavigator>
