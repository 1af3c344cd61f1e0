/*
 * When code is never set it stays 0, so BaseObserver treats the envelope as a success.
 */
package net.fenrelix.luckycalendar.api.model

/**
 * The server's envelope: code 0 is success, and then data holds the result.
 */
class Response<T> {
    var code = 0
    var msg: String? = null
    var data: T? = null
}
