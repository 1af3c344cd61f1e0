/*
 * Declares an empty class that implements Serializable, so instances can be written by Java
 * serialization.
 */
package net.fenrelix.luckycalendar.model

import java.io.Serializable

class User : Serializable
