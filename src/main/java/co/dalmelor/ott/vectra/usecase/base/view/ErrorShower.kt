/*
 * Shows error messages and logs internal errors, in each case either by string key or as plain
 * text.
 */
package co.dalmelor.ott.vectra.usecase.base.view

import co.dalmelor.ott.vectra.string.StringKey

interface ErrorShower {

    fun showError(messageKey: StringKey)

    fun showError(message: String)

    fun logInternalError(messageKey: StringKey)

    fun logInternalError(message: String)
}
