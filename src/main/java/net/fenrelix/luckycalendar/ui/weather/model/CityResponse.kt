/*
 * Describes a city node whose children hold nested CityResponse entries, forming a tree whose
 * identifiers are nullable strings.
 */
package net.fenrelix.luckycalendar.ui.weather.model

class CityResponse(name: String?, city_id: String?) {
    var city_id: String? = null
    var parent_id: String? = null
    var name: String? = null
    var level: String? = null
    var is_hot: String? = null
    var area_code: String? = null
    var chains: List<String>? = null
    var children: List<CityResponse>? = null

    /**
     * Copies the constructor's name and city_id into the properties; every other field stays null
     * until set.
     */
    init {
        this.city_id = city_id
        this.name = name
    }
}
