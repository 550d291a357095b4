package co.dalmelor.ott.util.image

/**
 * Asks the image server for a resized copy by adding the parameters to the image's query.
 */
object ImageResizeUrlBuilder {

    class Parameter(val type: Type, val value: String? = null) {

        enum class Type {
            WIDTH,
            HEIGHT,
            CROP
        }
    }

    fun build(url: String, parameters: List<Parameter>): String? {
        if (parameters.isEmpty()) return url
        val query = parameters.joinToString("&") { "${it.type.name.lowercase()}=${it.value ?: "true"}" }
        return url + (if ('?' in url) "&" else "?") + query
    }
}
