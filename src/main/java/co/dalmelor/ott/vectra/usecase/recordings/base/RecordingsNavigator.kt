/*
 * Navigation contract for recordings screens; it adds nothing to Navigator.
 */
package co.dalmelor.ott.vectra.usecase.recordings.base

import co.dalmelor.ott.vectra.usecase.base.navigation.Navigator

interface RecordingsNavigator : Navigator
