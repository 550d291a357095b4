/*
 * Title, subtitle and mutable progress that a progressing tile displays.
 */
package co.dalmelor.ott.vectra.usecase.shared.model

interface ProgressingTileWithInfo {
    val title: String
    val subtitle: String
    var progress: Double
}
