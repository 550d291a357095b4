package co.dalmelor.ott.util.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs the action on the main thread every interval until stopped; a new start replaces the
 * running one.
 */
class CoroutineTimer : Timer {

    private var job: Job? = null

    override fun start(intervalMs: Long, action: () -> Unit) {
        stop()
        job = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                delay(intervalMs)
                action()
            }
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
    }
}
