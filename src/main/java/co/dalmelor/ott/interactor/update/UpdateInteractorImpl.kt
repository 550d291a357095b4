/*
 * Implements UpdateInteractor and adds no members of its own.
 */
package co.dalmelor.ott.interactor.update

class UpdateInteractorImpl : UpdateInteractor
