/*
 * Turns a StringKey into text through the context's mapToString. With no context, getString
 * returns the key's toString(), so callers always get a string.
 */
package co.dalmelor.ott.android.vectra.common.view.fragment.base.shared

import android.content.Context
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider

interface AndroidXmlStringProvidable : StringFromStringKeyProvider {

    val context: Context?

    override fun getString(stringKey: StringKey): String {
        return context?.run { mapToString(stringKey) } ?: stringKey.toString()
    }
}
