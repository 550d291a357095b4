/*
 * A scheduler that repeats an action at an interval until it is stopped.
 */
package co.dalmelor.ott.util.timer

interface Timer {

    fun start(intervalMs: Long, action: () -> Unit)

    fun stop()
}
