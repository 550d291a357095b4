/*
 * Kinds of section that a paging screen can hold.
 */
package co.dalmelor.ott.vectra.usecase.shared.pagingSection.model

enum class SectionType {
    NORMAL,
    VIRTUAL,
    DUMMY,
    LIVE_EPG,
    LARGE_LIVE_EPG,
    CAROUSEL_LIVE_EPG,
    PROMOTED
}
