/*
 * Cell contract that takes two separate strings, a description and a metadata line.
 */
package co.dalmelor.ott.vectra.tvusecase.shared.cell

interface DescriptionCellView {
    fun setDescription(description: String)
    fun setMetadata(metadata: String)
}
