/*
 * Implements EpgCache as a list of ChannelCache entries and resolves every channel-scoped call
 * through a linear uuid search. When no entry matches, it does nothing or returns null, false or
 * an empty list. Channels enter only through addIfNotPresent, and only if they carry programmes.
 * Cross-channel lookups, such as ongoing programmes, walk the list in insertion order.
 */
package co.dalmelor.ott.service.epg.caches

import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.util.date.Date

internal class EpgCacheImpl : EpgCache {

  private val channelCaches = mutableListOf<ChannelCache>()

  override fun addIfNotPresent(
      channels: List<Channel>,
  ) {
    // The filter runs over the whole input before any add, so two channels sharing a uuid in one
    // call both pass and both get cached, and later lookups find the first.
    channels.filter { canAddChannel(channel = it) }
            .forEach(::add)
  }

  private fun canAddChannel(
      channel: Channel,
  ): Boolean =
      channel.hasProgrammes() && getCache(uuid = channel.uuid) == null

  private fun add(
      channel: Channel,
  ) {
    ChannelCache(channel = channel).let { channelCache ->
      channelCaches.add(channelCache)
    }
  }

  override fun add(
      programme: Programme,
      channelUuid: String,
  ) {
    // An unknown channel uuid drops the programme without any signal.
    getCache(uuid = channelUuid)?.add(programme)
  }

  override fun replace(
      newProgrammes: List<Programme>,
      channelUuid: String,
  ) {
    getCache(uuid = channelUuid)?.replace(newProgrammes)
  }

  override fun getChannels(): List<Channel> =
      channelCaches.map { it.channel }

  override fun isCurrentlyShowingProgrammeOngoing(
      channelUuid: String,
  ): Boolean =
      getCache(uuid = channelUuid)?.isCurrentlyShowingOngoing ?: false

  override fun getCurrentlyShowingProgramme(
      channelUuid: String,
  ): Programme? =
      getCache(uuid = channelUuid)?.currentlyShowingProgramme

  override fun changeCurrentlyShowingProgramme(
      programme: Programme,
      channelUuid: String,
  ) {
    getCache(uuid = channelUuid)?.currentlyShowingProgramme = programme
  }

  override fun getOngoingProgramme(
      channelUuid: String,
  ): Programme? =
      getCache(uuid = channelUuid)?.ongoingProgramme

  override fun getOngoingProgrammes(): List<Programme> =
      getChannels().mapNotNull {
        getOngoingProgramme(it.uuid)
      }

  // Only the currently ongoing programmes of each channel are searched.
  override fun getProgramme(
      programmeUuid: String,
  ): Programme? {
    // Any cached programme other than its channel's ongoing candidate (the airing one, or the
    // first when none airs) gives null here; the channel-scoped overload searches every programme
    // of that channel.
    return getOngoingProgrammes().find { it.uuid == programmeUuid }
  }

  override fun getProgramme(
      programmeUuid: String,
      channelUuid: String,
  ): Programme? =
      getCache(uuid = channelUuid)?.getProgramme(programmeUuid = programmeUuid)

  override fun getProgrammes(
      since: Date,
      till: Date,
      channelUuid: String,
  ): List<Programme> =
      getCache(uuid = channelUuid)?.getProgrammes(since, till) ?: emptyList()

  override fun getProgrammes(
      channelUuid: String,
  ): List<Programme> =
      getCache(uuid = channelUuid)?.getProgrammes() ?: emptyList()

  private fun getCache(
      uuid: String
  ): ChannelCache? =
      channelCaches.find {
        it.channel.uuid == uuid
      }
}
