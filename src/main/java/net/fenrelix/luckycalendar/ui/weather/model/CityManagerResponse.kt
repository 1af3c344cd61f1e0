/*
 * Wraps a nullable list of CityManager entries in one serializable field.
 */
package net.fenrelix.luckycalendar.ui.weather.model

import java.io.Serializable

class CityManagerResponse : Serializable {
    var list: List<CityManager>? = null
}
