/*
 * Holds a titled, mutable list of section elements and works out what kind of section it is at
 * runtime from the class of its first element. The `to*Section` converters rewrap the same id,
 * title and list instance under a concrete element type, so callers should test the matching flag
 * first. An empty list makes every flag false and `vodType` null.
 */
package co.dalmelor.ott.vectra.usecase.home.model

import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.programme.model.Programme
import co.dalmelor.ott.service.section.model.Banner
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.vectra.usecase.programme.model.ProgrammeTile
import co.dalmelor.ott.vectra.usecase.shared.sections.RecommendationsSection

open class TitledSection<T : Any>(
    open val id: Int?,
    override val title: String,
    override val elements: MutableList<T>
) : BaseTitledSection<T>(title, elements) {

    /**
     * Each flag checks only the first element, so a mixed list is classified by its head alone.
     */
    val isLiveSection: Boolean
        get() = elements.firstOrNull() is Channel

    val isPlatformVirtualSection: Boolean
        get() = elements.firstOrNull() is String

    val isLiveEpgProgrammeSection: Boolean
        get() = elements.firstOrNull() is Programme

    val isRecordingsSection: Boolean
        get() = elements.firstOrNull() is ProgrammeTile

    val isVodSection: Boolean
        get() = elements.firstOrNull() is Vod

    /**
     * Null when the list is empty or starts with something other than a Vod.
     */
    val vodType: VodType?
        get() = when (val vod = elements.firstOrNull()) {
            is Vod -> vod.type
            else -> null
        }

    val isBannerSection: Boolean
        get() = elements.firstOrNull() is Banner

    /**
     * The cast is unchecked because of type erasure. A wrong call does not fail here but later,
     * when an element is read as the wrong type. The new section shares this list, so changes to
     * either one show in both.
     */
    fun toLiveSection(): TitledSection<Channel> = TitledSection(id, title, elements as MutableList<Channel>)

    fun toProgrammeSection(): TitledSection<Programme> = TitledSection(id, title, elements as MutableList<Programme>)

    fun toVodSection(): TitledSection<Vod> = TitledSection(id, title, elements as MutableList<Vod>)

    /**
     * This `T` is chosen by the caller and hides the class's own `T`.
     */
    fun <T : Any> toPromotedSection(): RecommendationsSection<T> =
        RecommendationsSection(id, title, elements as MutableList<T>)

    fun toBannerSection(): TitledSection<Banner> = TitledSection(id, title, elements as MutableList<Banner>)

    fun toNpvrRecordingTileSection(): TitledSection<ProgrammeTile> =
        TitledSection(id, title, elements as MutableList<ProgrammeTile>)

}
