/*
 * Answers whether the tutorial may be shown; answering may record that it was.
 */
package co.dalmelor.ott.service.tutorialService

interface TutorialService {

    fun canShowTutorial(): Boolean
}
