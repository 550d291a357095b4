/*
 * Gives the string key of an option type, which BaseMoreOptionsAdapter translates for the row
 * title.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions.multiplatformBase.model

import co.dalmelor.ott.vectra.string.StringKey

interface TranslationKeyProvider {

    fun getTranslationKey(): StringKey
}
