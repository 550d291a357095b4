package co.dalmelor.ott.vectra.tvusecase.offers.model

/**
 * An offer's document: its name and where it is read.
 */
data class DocumentTile(val name: String, val url: String) {
    companion object {
        fun from(document: Pair<String, String>) = DocumentTile(document.first, document.second)
    }
}
