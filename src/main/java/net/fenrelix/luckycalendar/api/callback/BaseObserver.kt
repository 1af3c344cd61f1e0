/*
 * Subclasses supply only onSuccess and onFailure; the Disposable from onSubscribe is not kept, and
 * onComplete does nothing.
 */
package net.fenrelix.luckycalendar.api.callback

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import net.fenrelix.luckycalendar.api.model.Response

/**
 * Gives data to onSuccess when the code is 0. Any other code, and any error on the way, ends in
 * onFailure.
 */
abstract class BaseObserver<T> : Observer<Response<T>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: Response<T>) {
        if (response.code == 0) {
            // The cast is unchecked, so whatever data holds, including null, reaches onSuccess.
            @Suppress("UNCHECKED_CAST")
            onSuccess(response.data as T)
        } else {
            val message = response.msg ?: ""
            onFailure(Exception(message), response.code.toString(), message)
        }
    }

    override fun onError(e: Throwable) {
        // A stream error reports the code "-1"; when the error has no message, its toString is
        // used instead.
        onFailure(e, "-1", e.message ?: e.toString())
    }

    override fun onComplete() {}

    abstract fun onSuccess(t: T)

    abstract fun onFailure(e: Throwable, code: String, message: String)
}
