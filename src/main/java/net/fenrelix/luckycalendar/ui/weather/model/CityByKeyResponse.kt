/*
 * Reply of a city lookup: a nullable list of CityResponse entries.
 */
package net.fenrelix.luckycalendar.ui.weather.model

import java.io.Serializable

class CityByKeyResponse : Serializable {
    var list: List<CityResponse>? = null
}
