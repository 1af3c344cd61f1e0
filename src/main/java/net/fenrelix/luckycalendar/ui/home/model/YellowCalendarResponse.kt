/*
 * A nested almanac reply: calendar, then day, every level nullable. Readers such as
 * YellowCalendarActivity must check each level before reading the day's texts.
 */
package net.fenrelix.luckycalendar.ui.home.model

import java.io.Serializable

class YellowCalendarResponse : Serializable {
    var calendar: CalendarInfo? = null

    class CalendarInfo : Serializable {
        var day: Day? = null
    }

    /**
     * Stem-branch year, month and day, and lYear, the zodiac animal of the year.
     */
    class Day : Serializable {
        var tianGanDiZhiYear: String? = null
        var tianGanDiZhiMonth: String? = null
        var tianGanDiZhiDay: String? = null
        var lYear: String? = null
    }
}
