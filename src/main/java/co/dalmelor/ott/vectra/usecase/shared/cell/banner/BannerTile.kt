package co.dalmelor.ott.vectra.usecase.shared.cell.banner

import co.dalmelor.ott.service.section.model.Banner

/**
 * A banner of a section: its title over its image, and the address it leads to.
 */
data class BannerTile(val uuid: String, val title: String, val imageUrl: String?, val linkUrl: String?) {
    companion object {
        fun from(banner: Banner) = BannerTile(banner.uuid, banner.title, banner.images.posterUrl, banner.linkUrl)
    }
}
