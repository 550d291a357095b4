/*
 * Marks a model whose progress value can be read and replaced.
 */
package co.dalmelor.ott.vectra.usecase.shared.model

interface Progressing {
    var progress: Double
}
