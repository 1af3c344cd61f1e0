package net.fenrelix.luckycalendar.model

/**
 * Posted on EventBus; 101 means a reminder was saved.
 */
class MessageEvent(val code: Int)
