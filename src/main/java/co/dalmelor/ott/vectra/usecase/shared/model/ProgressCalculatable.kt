/*
 * Marker combining Progressing and ProgrammeLocatingInTime, adding no members.
 */
package co.dalmelor.ott.vectra.usecase.shared.model

import co.dalmelor.ott.service.programme.ProgrammeLocatingInTime

interface ProgressCalculatable : Progressing, ProgrammeLocatingInTime
