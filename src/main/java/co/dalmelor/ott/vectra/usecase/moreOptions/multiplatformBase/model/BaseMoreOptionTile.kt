package co.dalmelor.ott.vectra.usecase.moreOptions.multiplatformBase.model

import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTileConfigurationKey

/**
 * Tiles of the same type and configuration are equal, so a set keeps one of them.
 */
open class BaseMoreOptionTile<TypeT : TranslationKeyProvider>(
    val type: TypeT,
    val configuration: Map<MoreOptionTileConfigurationKey, String>
) {
    override fun equals(other: Any?) =
        other is BaseMoreOptionTile<*> && other.type == type && other.configuration == configuration

    override fun hashCode() = 31 * type.hashCode() + configuration.hashCode()
}
