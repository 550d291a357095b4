/*
 * Observer told when a channel has been downloaded, together with an optional programme uuid.
 */
package co.dalmelor.ott.interactor.channelDetails

import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.util.observer.Observer

interface ChannelDetailsObserver : Observer {

    fun onChannelDownloaded(channel: Channel, programmeUuid: String?)
}
