/*
 * Wrappers that give channel, programme and VOD tiles a mutable selection flag plus the wrapped
 * tile's uuid, so selection code can treat all three alike.
 */
package co.dalmelor.ott.vectra.usecase.shared.model

import co.dalmelor.ott.vectra.usecase.base.model.Selectable
import co.dalmelor.ott.vectra.usecase.channel.model.ChannelTile
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import co.dalmelor.ott.vectra.usecase.vodList.model.VodTile

class SelectableChannelTile(val channelTile: ChannelTile, override var isSelected: Boolean = false) : Selectable {
    /**
     * Read through on every access, so the uuid always matches the wrapped tile.
     */
    override val uuid get() = channelTile.uuid
}

class SelectableProgrammeTile(val programmeTile: ProgrammeTile, override var isSelected: Boolean = false) : Selectable {
    override val uuid get() = programmeTile.uuid
}

class SelectableVodTile(val vodTile: VodTile, override var isSelected: Boolean = false) : Selectable {
    override val uuid get() = vodTile.uuid
}
