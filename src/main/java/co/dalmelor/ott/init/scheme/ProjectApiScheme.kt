/*
 * The API schemes the project can be set up with: DEFAULT or TVSMART.
 */
package co.dalmelor.ott.init.scheme

enum class ProjectApiScheme {
    DEFAULT,
    TVSMART
}
