/*
 * A Serializable response type that declares no properties.
 */
package net.fenrelix.luckycalendar.ui.home.model

import java.io.Serializable

class FortuneResponse : Serializable
