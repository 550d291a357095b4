/*
 * Tells list adapters whether their screen is in select or delete mode.
 */
package co.dalmelor.ott.vectra.usecase.base.edit

interface SelectingModeProvider {
    val isInSelectingMode: Boolean
}
