/*
 * One menu or banner item: a title, an image URL and a target url, all nullable.
 */
package net.fenrelix.luckycalendar.ui.mine.model

import java.io.Serializable

class UcEntity : Serializable {
    var title: String? = null
    var image: String? = null
    var url: String? = null
}
