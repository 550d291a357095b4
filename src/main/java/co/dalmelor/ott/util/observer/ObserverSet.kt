package co.dalmelor.ott.util.observer

/**
 * A subject that holds its observers, each once, for whoever notifies them.
 */
open class ObserverSet<T> : Subject<T> {

    protected val observers = LinkedHashSet<T>()

    override fun addObserver(observer: T) {
        observers.add(observer)
    }

    override fun removeObserver(observer: T) {
        observers.remove(observer)
    }
}
