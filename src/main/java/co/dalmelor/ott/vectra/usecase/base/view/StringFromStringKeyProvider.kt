/*
 * Maps a StringKey to the String it stands for.
 */
package co.dalmelor.ott.vectra.usecase.base.view

import co.dalmelor.ott.vectra.string.StringKey

interface StringFromStringKeyProvider {
    fun getString(stringKey: StringKey): String
}
