/*
 * Reply model for a page's configuration: two optional sections, each with a show flag that
 * defaults to false and a nullable item list.
 */
package net.fenrelix.luckycalendar.ui.mine.model

import java.io.Serializable

/**
 * The menu grid (jgw) and the banner of a page; each is drawn only when is_show is set.
 */
class UcConfig : Serializable {
    var jgw: Section? = null
    var banner: Section? = null

    class Section : Serializable {
        var is_show = false
        var list: List<UcEntity>? = null
    }
}
