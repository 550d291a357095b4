package co.dalmelor.ott.service.programme

import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.api.model.image.ImageBox

interface ProgrammeImage {
    val images: ProductImageBox?
    val screenshots: ImageBox
    val slides: ImageBox

    /**
     * A programme's picture: its first screenshot, else its poster.
     */
    val imageUrl: String?
        get() = screenshots.bgImage.firstOrNull()?.url ?: images?.posterUrl
}
