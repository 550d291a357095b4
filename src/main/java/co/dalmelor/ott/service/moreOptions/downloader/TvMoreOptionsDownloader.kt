/*
 * Supplies the favourite and play tiles for a TV channel by overriding two hooks of
 * BaseMoreOptionsDownloader. Each hook runs with async in the coroutine context passed to the
 * constructor and asks getService() for the channel's state. The favourite hook always yields one
 * tile, while the play hook yields one tile or none.
 */
package co.dalmelor.ott.service.moreOptions.downloader

import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTile
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

class TvMoreOptionsDownloader(
    coroutineContext: CoroutineContext
) : BaseMoreOptionsDownloader(coroutineContext) {

    override fun getFavouriteOptionAsync(channelUuid: String): Deferred<Sequence<MoreOptionTile>> = async {
        val isFavourite = getService().isFavourite(channelUuid)
        sequenceOf(MoreOptionTile.forFavourites(isFavourite))
    }

    override fun getPlayOptionAsync(
        programme: Programme,
        channelUuid: String
    ): Deferred<Sequence<MoreOptionTile>> = async {
        // Live play is checked first, so an ongoing programme on a live-playable channel gets the
        // Play tile and skips the catch-up checks.
        if (getService().canPlayLive(channelUuid) && isOngoing(programme)) {
            return@async sequenceOf(MoreOptionTile.forPlay())
        }

        if (getService().canPlayProgramme(programme, channelUuid) && isPast(programme)) {
            // Catch-up needs a playable, past programme that allows catch-up. Anything else yields
            // no tile.
            if (programme.canPlayCatchup()) {
                return@async sequenceOf(MoreOptionTile.forPlayPast())
            }
        }
        // A programme that passes neither the live branch nor the catch-up branch gets an empty
        // sequence.
        return@async emptySequence<MoreOptionTile>()
    }
}
