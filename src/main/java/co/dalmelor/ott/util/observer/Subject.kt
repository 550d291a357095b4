/*
 * Registers and unregisters observers of type T for later notification.
 */
package co.dalmelor.ott.util.observer

interface Subject<T> {

    fun addObserver(observer: T)

    fun removeObserver(observer: T)
}
