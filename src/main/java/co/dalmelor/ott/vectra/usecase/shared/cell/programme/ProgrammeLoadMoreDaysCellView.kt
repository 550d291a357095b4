package co.dalmelor.ott.vectra.usecase.shared.cell.programme

/**
 * A programme list's tile that can stand for the programmes of another day.
 */
interface ProgrammeLoadMoreDaysCellView {

    fun showLoadMoreView()

    fun hideLoadMoreView()

    fun setLoadMoreForDateText(text: String)
}
