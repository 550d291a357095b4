/*
 * Decides whether parental control hides a programme's preview.
 */
package co.dalmelor.ott.service.parentalControl

import co.dalmelor.ott.service.programme.model.Programme

interface ParentalControlService {

    fun isProgrammeBlockedPreview(programme: Programme): Boolean
}
