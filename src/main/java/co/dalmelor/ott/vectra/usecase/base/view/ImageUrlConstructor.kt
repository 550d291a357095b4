/*
 * Builds a resized image URL from an original URL and target dimensions.
 */
package co.dalmelor.ott.vectra.usecase.base.view

import co.dalmelor.ott.util.image.ImageResizeUrlBuilder

object ImageUrlConstructor {

    fun makeImageUrl(
        originalUrl: String?,
        width: Int,
        height: Int,
        additionalParameters: List<ImageResizeUrlBuilder.Parameter> = emptyList(),
        applyCrop: Boolean = true
    ): String? {
        // A null original URL yields null and builds nothing.
        return originalUrl?.run {
            val parameters = mutableListOf(
                ImageResizeUrlBuilder.Parameter(
                    ImageResizeUrlBuilder.Parameter.Type.WIDTH,
                    "$width"
                ),
                ImageResizeUrlBuilder.Parameter(
                    ImageResizeUrlBuilder.Parameter.Type.HEIGHT,
                    "$height"
                )
            )
            if (applyCrop) {
                parameters.add(ImageResizeUrlBuilder.Parameter(ImageResizeUrlBuilder.Parameter.Type.CROP))
            }
            // Width and height always come first, then crop if requested, then the caller's
            // parameters; for example, 300 by 200 with the defaults gives WIDTH 300, HEIGHT 200,
            // CROP.
            ImageResizeUrlBuilder.build(this, parameters + additionalParameters)
        }
    }

}
