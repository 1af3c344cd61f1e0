/*
 * Weather reply: the current conditions plus a list of forecast days, each level nullable.
 */
package net.fenrelix.luckycalendar.ui.weather.model

import java.io.Serializable
import net.fenrelix.luckycalendar.common.NetConfig

class WeatherResponse : Serializable {
    var weather: Weather? = null

    class Weather : Serializable {
        var now: Now? = null
        var day15: List<Day15Weather>? = null
    }

    class Now : Serializable {
        var weather_code: String? = null
        var weather: String? = null
        var temperature = 0

        /**
         * Built anew on each read from NetConfig.IMG_BASE_URL, so a changed base applies at once.
         * For example, code 01 gives the base followed by /weather/icon/day/01.png; it is always
         * the day icon set.
         */
        val weatherPic: String
            get() = NetConfig.IMG_BASE_URL + "/weather/icon/day/" + weather_code + ".png"
    }
}
