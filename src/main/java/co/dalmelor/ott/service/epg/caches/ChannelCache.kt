/*
 * Holds one channel's programmes in memory and tracks which of them is marked as currently
 * showing, seeding both from the channel at construction. Ongoing checks read TimeProvider's
 * server date on every access, so their results change as time passes without any call into the
 * cache.
 */
package co.dalmelor.ott.service.epg.caches

import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.util.date.TimeProvider

internal class ChannelCache(
  val channel: Channel,
) {
  private val programmes = mutableListOf<Programme>()
  var currentlyShowingProgramme: Programme? = null

  init {
    if (channel.hasProgrammes()) {
      // apply returns the same programme objects after setting their channelUuid, so the channel's
      // own programmes are changed in place.
      replace(channel.programmes.map { programme ->
        programme.apply {
          channelUuid = channel.uuid
        }
      })
    }

    // This runs after the list is filled, so a channel without programmes starts with null here.
    currentlyShowingProgramme = ongoingProgramme
  }

  val isCurrentlyShowingOngoing: Boolean
    get() = currentlyShowingProgramme?.isOngoingAtTime(TimeProvider.getServerDate()) ?: false

  // Falls back to the first cached programme when none is airing right now.
  val ongoingProgramme: Programme?
    get() = programmes.find {
      it.isOngoingAtTime(TimeProvider.getServerDate())
    } ?: programmes.firstOrNull()


  fun add(programme: Programme) {
    programmes.add(programme)
  }

  /**
   * Neither sets channelUuid on the new programmes nor updates currentlyShowingProgramme, which
   * may keep pointing at a programme no longer in the list.
   */
  fun replace(newProgrammes: List<Programme>) {
    programmes.clear()
    programmes.addAll(newProgrammes)
  }

  fun getProgramme(programmeUuid: String): Programme? =
    programmes.firstOrNull { it.uuid == programmeUuid }

  fun getProgrammes(
    since: Date,
    till: Date,
  ): List<Programme> =
    programmes.filter { it.playsWholeInRange(since = since, till = till) }

  fun getProgrammes(): List<Programme> =
    programmes.toList()
}
