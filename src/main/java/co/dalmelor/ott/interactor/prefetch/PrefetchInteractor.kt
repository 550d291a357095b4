/*
 * Declares two suspending prefetch calls whose results report only success or failure.
 */
package co.dalmelor.ott.interactor.prefetch

/**
 * Prefetch Interactor
 */
interface PrefetchInteractor {
    suspend fun fetchAllChannels(): Result<Unit>
    suspend fun fetchCurrentProgrammes(): Result<Unit>
}
