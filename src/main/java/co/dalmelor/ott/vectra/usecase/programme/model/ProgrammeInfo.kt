package co.dalmelor.ott.vectra.usecase.programme.model

/**
 * One fact of a programme's metadata line, such as its genre or age rating.
 */
data class ProgrammeInfo(val text: String)
