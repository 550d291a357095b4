package co.dalmelor.ott.service.parentalControl

import co.dalmelor.ott.service.api.model.ParentalControlType
import co.dalmelor.ott.service.login.AccountService
import co.dalmelor.ott.service.programme.model.Programme

/**
 * With parental control on, a programme rated at its level or above may not be previewed.
 */
class ParentalControlServiceImpl(private val accountService: AccountService) : ParentalControlService {

    override fun isProgrammeBlockedPreview(programme: Programme): Boolean {
        val level = accountService.parentalControlType
        return level != ParentalControlType.OFF && (programme.pcRating ?: 0) >= level.value
    }
}
