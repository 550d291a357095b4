/*
 * Holds a serializable section of products and converts it into a titled section of channels, EPG
 * programmes or VOD items, mapping every product in order and keeping the section's id and name.
 */
package co.dalmelor.ott.service.section.model

import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection
import kotlinx.serialization.Serializable

@Serializable
data class ProductSection(
    val activeStatus: Boolean? = null,
    val name: String? = null,
    val rank: Int? = null,
    val id: Int? = null,
    val label: String? = null,
    val contentType: String? = null,
    val items: List<Product> = emptyList()
) {

    /**
     * A null name becomes an empty title and the id passes through even when null; with no items,
     * the result holds an empty mutable list.
     */
    fun toLiveSection(): TitledSection<Channel> {
        return TitledSection(this.id, this.name.orEmpty(), items.map { it.toChannel() }.toMutableList())
    }

    fun toLiveEpgProgrammeSection(): TitledSection<Programme> {
        return TitledSection(this.id, this.name.orEmpty(), items.map { it.toProgramme() }.toMutableList())
    }

    fun toVodSection(): TitledSection<Vod> {
        return TitledSection(this.id, this.name.orEmpty(), items.map { it.toVod() }.toMutableList())
    }
}
