/*
 * Represents one reminder as a selectable list tile and builds its subtitle text. The secondary
 * constructor maps a Notification and an optional Channel into a tile. createSubtitle joins the
 * preformatted start date string with the remaining days, hours and minutes, each written as a
 * number plus a localized unit word chosen by private Int checks.
 */
package co.dalmelor.ott.vectra.usecase.reminders.model

import co.dalmelor.ott.service.channel.model.Channel
import co.dalmelor.ott.service.notification.model.Notification
import co.dalmelor.ott.service.programme.TimeComponents
import co.dalmelor.ott.util.date.Date
import co.dalmelor.ott.vectra.string.StringKey
import co.dalmelor.ott.vectra.usecase.base.model.Selectable
import co.dalmelor.ott.vectra.usecase.base.view.StringFromStringKeyProvider

data class ReminderTile(
    val id: Long,
    val title: String,
    val programmeUuid: String,
    internal val channelUuid: String?,
    val channelLogoUrl: String?,
    val programmeStartDate: Date,
    val programmeStartDateString: String,
    val programmeStartRemainingTime: TimeComponents?,
    override var isSelected: Boolean,
    override val uuid: String = ""
) : Selectable {

    /**
     * A missing title becomes an empty string, and a null channel leaves channelUuid and
     * channelLogoUrl null. New tiles start unselected and keep the default uuid.
     */
    constructor(reminder: Notification, channel: Channel?) : this(
        id = reminder.id,
        title = reminder.title ?: "",
        programmeUuid = reminder.productUuid,
        channelUuid = channel?.uuid,
        channelLogoUrl = channel?.images?.logoUrl,
        programmeStartDate = reminder.programmeStart,
        programmeStartDateString = reminder.reminderFormatSinceDate,
        programmeStartRemainingTime = reminder.remainingStartingTime,
        isSelected = false
    )

    companion object {
        fun createSubtitle(
            programmeStartDate: String,
            programmeStartRemainingTime: TimeComponents?,
            stringProvider: StringFromStringKeyProvider
        ): String {

            val components: MutableList<String> = mutableListOf()

            // A null remaining time or a null unit skips that part, and the parts that are present
            // are added in the order days, hours, minutes.
            programmeStartRemainingTime?.days?.let {
                components.add(
                    it.toString() +
                            " " +
                            if (it.isOnePostfix()) {
                                // Days have only two forms: exactly 1 uses the DAY key, and any
                                // other count, including 0, uses DAYS.
                                stringProvider.getString(StringKey.REMINDERS__REMAINING_STARTING_TIME_DAY)
                            } else {
                                stringProvider.getString(StringKey.REMINDERS__REMAINING_STARTING_TIME_DAYS)
                            }
                )

            }
            // Hours and minutes choose among three forms, checking exactly 1 first, then the 2..4
            // family, then every other count.
            programmeStartRemainingTime?.hours?.let {
                components.add(
                    it.toString() +
                            " " +
                            if (it.isOnePostfix()) {
                                stringProvider.getString(StringKey.REMINDERS__REMAINING_STARTING_TIME_HOUR_ONE)
                            } else if (it.isPluralFlexionTypeTwo()) {
                                stringProvider.getString(StringKey.REMINDERS__REMAINING_STARTING_TIME_HOURS)
                            } else {
                                stringProvider.getString(StringKey.REMINDERS__REMAINING_STARTING_TIME_HOUR)
                            }
                )

            }
            programmeStartRemainingTime?.minutes?.let {
                components.add(
                    it.toString() +
                            " " +
                            if (it.isOnePostfix()) {
                                stringProvider.getString(StringKey.REMINDERS__REMAINING_STARTING_TIME_MINUTE_ONE)
                            } else if (it.isPluralFlexionTypeTwo()) {
                                stringProvider.getString(StringKey.REMINDERS__REMAINING_STARTING_TIME_MINUTES)
                            } else {
                                stringProvider.getString(StringKey.REMINDERS__REMAINING_STARTING_TIME_MINUTE)
                            }
                )

            }
            // Reached when the remaining time is null or all three parts are null; the NOW string
            // is appended directly to the date string with no separator.
            if (components.isEmpty()) {
                return programmeStartDate + stringProvider.getString(StringKey.REMINDERS__REMAINING_STARTING_TIME_PREFIX_NOW)
            } else {
                // For days=2, hours=1 and minutes=null, the text is the date string, the IN
                // string, "2 " plus the DAYS string, a space, then "1 " plus the HOUR_ONE string.
                return programmeStartDate + stringProvider.getString(StringKey.REMINDERS__REMAINING_STARTING_TIME_PREFIX_IN) +
                        components.joinToString(separator = " ")
            }

        }


        private fun Int.isOnePostfix(): Boolean {
            return this == 1
        }

        // Plural form for 2..4 and for numbers above 21 ending in 2..4
        private fun Int.isPluralFlexionTypeTwo(): Boolean {
            // For example, 3 and 23 return true, while 12, 14 and 21 return false, because none is
            // in 2..4 and none is above 21 and ending in 2..4.
            return (this % 10 in 2..4 && this > 21) || (this in 2..4)
        }
    }


}
