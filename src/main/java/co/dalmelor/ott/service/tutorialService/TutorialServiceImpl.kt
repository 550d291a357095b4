package co.dalmelor.ott.service.tutorialService

import android.content.SharedPreferences
import co.dalmelor.ott.di.PreferencesConstants

/**
 * The player's tutorial shows once: the first ask says yes and remembers it.
 */
class TutorialServiceImpl(private val preferences: SharedPreferences) : TutorialService {

    override fun canShowTutorial(): Boolean {
        val shown = preferences.getBoolean(PreferencesConstants.TUTORIAL_SHOWN, false)
        if (!shown) preferences.edit().putBoolean(PreferencesConstants.TUTORIAL_SHOWN, true).apply()
        return !shown
    }
}
