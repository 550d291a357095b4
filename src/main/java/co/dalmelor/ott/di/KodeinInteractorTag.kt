package co.dalmelor.ott.di

/**
 * Tags of interactor bindings that share a type.
 */
enum class KodeinInteractorTag {
    EPG_LIST_INTERACTOR
}
