/*
 * Describes one city with its weather readings as mutable fields, and builds that city's weather
 * icon address from weather_code.
 */
package net.fenrelix.luckycalendar.ui.weather.model

import java.io.Serializable
import net.fenrelix.luckycalendar.common.NetConfig

class CityManager : Serializable {
    var city_id: Long = 0
    var parent_id: Long = 0
    var level = 0
    var edit_status = 0
    var is_hot = 0
    var name: String? = null
    var area_code: String? = null
    var chains: List<String>? = null
    var weather_code: String? = null
    var weather: String? = null
    var cityCode: String? = null
    var day_air_temperature = 0
    var night_air_temperature = 0
    var isLocation = false
    var district: String? = null
    var street: String? = null
    var sd: String? = null
    var wind_power: String? = null
    var wind_direction: String? = null

    /**
     * Joins NetConfig.IMG_BASE_URL, the fixed day icon path and weather_code, so a code X gives
     * base/weather/icon/day/X.png; Kotlin string concatenation turns a null weather_code into the
     * text null.
     */
    val weatherPic: String
        get() = NetConfig.IMG_BASE_URL + "/weather/icon/day/" + weather_code + ".png"
}
