/*
 * One day of a forecast list: its date text, and its day and night temperatures as whole numbers.
 */
package net.fenrelix.luckycalendar.ui.weather.model

import java.io.Serializable

/**
 * daytime is the day as yyyyMMdd.
 */
class Day15Weather : Serializable {
    var daytime: String? = null
    var day_air_temperature = 0
    var night_air_temperature = 0
}
