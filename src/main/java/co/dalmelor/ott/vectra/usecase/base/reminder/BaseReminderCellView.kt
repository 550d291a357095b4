package co.dalmelor.ott.vectra.usecase.base.reminder

import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider

/**
 * A reminder's row; it also gives the words of the time left.
 */
interface BaseReminderCellView : StringFromStringKeyProvider {

    fun setTitleText(title: String)

    fun setChannelLogoUrl(url: String?)

    fun setSubtitle(subtitle: String)
}
