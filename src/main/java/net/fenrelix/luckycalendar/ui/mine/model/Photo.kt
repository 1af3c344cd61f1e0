/*
 * A Serializable model with no properties of its own.
 */
package net.fenrelix.luckycalendar.ui.mine.model

import java.io.Serializable

class Photo : Serializable
