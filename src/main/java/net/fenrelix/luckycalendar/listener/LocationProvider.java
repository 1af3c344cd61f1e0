/*
 * Turns a location fix into a saved place. startLocation checks permission and asks the best
 * enabled provider for a single update. onLocationChanged then geocodes the fix to an Address,
 * posts the locality as a keyword to the city search, and saves the Address's sub-locality and
 * thoroughfare with the first city's area code. The Address found in the IO step is kept in a
 * field so the main-thread success callback can read it after the network reply.
 */
package net.fenrelix.luckycalendar.listener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Locale;

import io.reactivex.Observable;
import net.fenrelix.luckycalendar.api.LuckyService;
import net.fenrelix.luckycalendar.api.callback.BaseObserver;
import net.fenrelix.luckycalendar.api.rx.RxSchedulers;
import net.fenrelix.luckycalendar.app.DataHelper;
import net.fenrelix.luckycalendar.ui.weather.model.CityByKeyResponse;
import net.fenrelix.luckycalendar.utils.RxBus;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Takes one location fix, turns it into district, street and the city's code, keeps them in
 * DataHelper and posts "location_success_notic".
 */
public class LocationProvider implements LocationListener {
    /**
     * One instance per process, created under the lock in getInstance.
     */
    private static LocationProvider sInstance;
    private final Context context;
    private final Geocoder geocoder;
    /**
     * Written on the IO thread in flatMap and read on the main thread in onSuccess; if two fixes
     * overlap, the later write wins.
     */
    private Address address;

    private LocationProvider(Context context) {
        // Always the application context, because getInstance passes getApplicationContext, so the
        // singleton keeps no activity alive.
        this.context = context;
        // Address names come back in the Locale.CHINA language.
        geocoder = new Geocoder(context, Locale.CHINA);
    }

    public static synchronized LocationProvider getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocationProvider(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Without the permission or an enabled provider it only logs.
     */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        // It returns only when neither permission is granted; either one is enough to go on.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.w("location: no permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Passing true limits the choice to enabled providers, so the result is null when all are
        // off.
        String provider = manager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            LogUtils.w("location: no provider");
            return;
        }
        // Delivers one fix to onLocationChanged on the main looper; a new fix needs another
        // startLocation call.
        manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // subscribeOn in the compose below covers this whole chain, so the geocoder and the
        // network call run on the IO scheduler. An empty geocoder result makes get(0) throw, and
        // that error ends in onFailure with code "-1".
        Observable.fromCallable(() -> geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1).get(0))
                .flatMap(found -> {
                    address = found;
                    // The body is a one-key JSON object, {"keyword": locality}.
                    String body = new Gson().toJson(Collections.singletonMap("keyword", found.getLocality()));
                    return LuckyService.INSTANCE.getApiWeather().getCityListByKey(
                            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body));
                })
                .compose(RxSchedulers.observableIO2Main())
                .subscribe(new BaseObserver<CityByKeyResponse>() {
                    @Override
                    public void onSuccess(CityByKeyResponse response) {
                        // Only the first city in the reply supplies the code that is saved.
                        DataHelper.saveLocation(address.getSubLocality(), address.getThoroughfare(),
                                response.getList().get(0).getArea_code());
                        // Posted after saving, so a listener that reads DataHelper sees the new
                        // place.
                        RxBus.get().post("location_success_notic", true);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e, @NonNull String code, @NonNull String message) {
                        // On failure nothing is saved and no event is posted.
                        LogUtils.w("location: " + message);
                    }
                });
    }

    /**
     * The remaining LocationListener callbacks are left empty; only the single fix matters.
     */
    @Override
    public void onStatusChanged(String provider, int status, android.os.Bundle extras) {}

    @Override
    public void onProviderEnabled(@NonNull String provider) {}

    @Override
    public void onProviderDisabled(@NonNull String provider) {}
}
