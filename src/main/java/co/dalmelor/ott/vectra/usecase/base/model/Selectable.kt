package co.dalmelor.ott.vectra.usecase.base.model

/**
 * An item that can be marked in a list's select or delete mode.
 */
interface Selectable {
    var isSelected: Boolean
    val uuid: String
}
