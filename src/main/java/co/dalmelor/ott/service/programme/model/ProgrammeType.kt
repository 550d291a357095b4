package co.dalmelor.ott.service.programme.model

/**
 * A programme list's tile: a programme, or the tile that loads the programmes of more days.
 */
enum class ProgrammeType {
    NORMAL,
    LOAD_MORE_DAYS
}
