/*
 * Builds titled sections from product lists, choosing the kind by the first product. Each builder
 * maps every product, copies the results into a mutable list and wraps it with the given id and
 * title.
 */
package co.dalmelor.ott.service.section.model

import co.dalmelor.ott.repository.channel.model.factory.channel.ChannelFilterFactory
import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.util.extension.applyAvailability
import co.dalmelor.ott.vectra.usecase.home.model.TitledSection

/**
 * Only the first product is checked, so this assumes the list holds one kind and throws on an
 * empty list.
 */
fun List<Product>.isLiveSection(): Boolean {
    return first().isLive
}

fun List<Product>.isLiveEpgProgrammeSection(): Boolean {
    return first().isLiveEpgProgramme
}

fun List<Product>.isBannerSection(): Boolean {
    return first().isBanner
}

/**
 * Channels that pass the factory's availability filter are marked against availableUuids and
 * sorted by ascending rank, so rank 1 comes before rank 2.
 */
suspend fun List<Product>.toLiveSection(
    id: Int?,
    name: String,
    channelFilterFactory: ChannelFilterFactory,
    availableUuids: Set<String>,
) = channelFilterFactory.byAvailability()
    .filter(map(Product::toChannel))
    .map { it applyAvailability availableUuids }
    .sortedBy(Channel::rank)
    .toMutableList()
    .let { TitledSection(id = id, title = name, elements = it) }

fun List<Product>.toLiveEpgProgrammeSection(id: Int?, name: String) = map(Product::toProgramme)
    .toMutableList()
    .let { TitledSection(id = id, title = name, elements = it) }

fun List<Product>.toVodSection(id: Int?, name: String) = map(Product::toVod)
    .toMutableList()
    .let { TitledSection(id = id, title = name, elements = it) }

/**
 * Marks each VOD against availableUuids but keeps every item.
 */
fun List<Product>.toFilteredVodSection(
    id: Int?,
    name: String,
    availableUuids: Set<String>,
) = map(Product::toVod)
    .map { it applyAvailability availableUuids }
    .toMutableList()
    .let { TitledSection(id = id, title = name, elements = it) }

fun List<Product>.toBannerSection(id: Int?, name: String) = map(Product::toBanner)
    .toMutableList()
    .let { TitledSection(id = id, title = name, elements = it) }
