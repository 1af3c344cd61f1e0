/*
 * Supplies transformers that run an Observable's work on the IO scheduler and deliver its items on
 * the main thread.
 */
package net.fenrelix.luckycalendar.api.rx;

import android.app.Activity;
import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Subscribes on the IO scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The same, and drops the result once the context's activity is finishing.
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(final Context context) {
        // The filter comes after observeOn, so isFinishing is checked on the main thread for each
        // item. Only items are dropped, so errors and completion still arrive, and a context that
        // is not an Activity never drops anything.
        return upstream -> upstream.compose(RxSchedulers.<T>observableIO2Main())
                .filter(t -> !(context instanceof Activity && ((Activity) context).isFinishing()));
    }
}
