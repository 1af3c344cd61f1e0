/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package net.fenrelix.luckycalendar.model

class GuaGuaKa
