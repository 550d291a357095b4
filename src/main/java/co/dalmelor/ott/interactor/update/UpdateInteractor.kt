package co.dalmelor.ott.interactor.update

/**
 * The app's own updates; the diagnostics hand it on.
 */
interface UpdateInteractor
