package co.dalmelor.ott.android.vectra.common.util.extension

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.DimenRes
import co.dalmelor.ott.vectra.string.StringKey

/**
 * A key maps to the string resource of the same name in lower case; a key without one maps to its
 * own name.
 */
fun Context.mapToString(stringKey: StringKey?): String {
    val name = stringKey?.name ?: return ""
    val id = resources.getIdentifier(name.lowercase(), "string", packageName)
    return if (id != 0) getString(id) else name
}

fun Activity.showToastOnUiThread(message: String) {
    runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
}

fun Bundle.getNullableString(key: String): String? = getString(key)

/**
 * A dimension in dp.
 */
fun Context.getDimensFromResId(@DimenRes resId: Int): Int = (resources.getDimension(resId) / resources.displayMetrics.density).toInt()
