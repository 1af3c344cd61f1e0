/*
 * Holds a city list payload as two nullable lists of CityResponse entries, hot and city_map.
 */
package net.fenrelix.luckycalendar.ui.weather.model

import java.io.Serializable

class CityListResponse : Serializable {
    var hot: List<CityResponse>? = null
    var city_map: List<CityResponse>? = null
}
