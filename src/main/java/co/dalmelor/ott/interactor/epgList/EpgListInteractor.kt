package co.dalmelor.ott.interactor.epgList

/**
 * The EPG list of one channel, as the TV player uses it.
 */
interface EpgListInteractor
