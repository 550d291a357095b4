package co.dalmelor.ott.service.programme

import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.api.model.image.ImageBox

interface ProgrammeImage {
    val images: ProductImageBox?
    val screenshots: ImageBox
    val slides: ImageBox
}
