/*
 * Shows or hides a cell's product metadata area; several TV cell contracts in this package mix it
 * in.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell

interface MetadataCellView {

    fun showProductMetadata()
    fun hideProductMetadata()
}
