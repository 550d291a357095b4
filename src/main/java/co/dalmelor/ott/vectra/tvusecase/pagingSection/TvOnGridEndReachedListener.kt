package co.dalmelor.ott.vectra.tvusecase.pagingSection

/**
 * A grid that tells when its last row is reached.
 */
interface TvOnGridEndReachedListener {

    fun setOnGridEndReachedAction(action: () -> Unit)
}
