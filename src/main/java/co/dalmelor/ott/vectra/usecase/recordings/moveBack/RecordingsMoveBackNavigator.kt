/*
 * Joins RecordingsNavigator and MoveBackNavigator into one navigator type that declares no members
 * of its own.
 */
package co.dalmelor.ott.vectra.usecase.recordings.moveBack

import co.dalmelor.ott.vectra.usecase.base.navigation.MoveBackNavigator
import co.dalmelor.ott.vectra.usecase.recordings.base.RecordingsNavigator

interface RecordingsMoveBackNavigator: RecordingsNavigator, MoveBackNavigator
