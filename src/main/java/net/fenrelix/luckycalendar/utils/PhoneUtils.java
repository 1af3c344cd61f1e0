/*
 * Stamps outgoing OkHttp requests with the app version, the OS release and the device model.
 */
package net.fenrelix.luckycalendar.utils;

import android.os.Build;

import net.fenrelix.luckycalendar.common.AppContext;
import net.fenrelix.tgwebview.utils.AndroidUtils;

import okhttp3.Request;

public class PhoneUtils {

    /**
     * Adds the app version, the OS version and the device model to every request.
     */
    public static void addHeader(Request.Builder builder) {
        // header replaces any earlier value of the same name. The version may be empty when the
        // package info cannot be read.
        builder.header("app-version", AndroidUtils.getAppVersionName(AppContext.get()));
        builder.header("os-version", String.valueOf(Build.VERSION.RELEASE));
        builder.header("device-model", String.valueOf(Build.MODEL));
    }
}
