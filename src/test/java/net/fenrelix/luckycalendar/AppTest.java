/*
 * Base for Robolectric tests of the whole app. Before each test it points both the API and the
 * image base URLs at CalendarServer and collects RxJava errors. launch starts activities and
 * remembers their controllers for tearDown. waitFor, idle, started, text and locate drive the main
 * looper, the started intents, the views and the device's location.
 */
package net.fenrelix.luckycalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import calendar.CalendarServer;
import io.reactivex.plugins.RxJavaPlugins;
import net.fenrelix.luckycalendar.common.AppContext;
import net.fenrelix.luckycalendar.common.NetConfig;
import net.fenrelix.luckycalendar.listener.LocationProvider;
import net.fenrelix.luckycalendar.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app as its manifest starts it, pointed at the calendar server stand-in. Destroys what it
 * launched, clears the app's one-time statics and fails on errors that would crash the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void pointAtServer() throws Exception {
        NetConfig.BASE_URL = CalendarServer.start();
        // Images share the server's base, so weatherPic and other image URLs reach it too.
        NetConfig.IMG_BASE_URL = NetConfig.BASE_URL;
        // Errors RxJava cannot deliver, for example to a subscriber already disposed, land in
        // errors instead of going to the default handler.
        RxJavaPlugins.setErrorHandler(errors::add);
    }

    @After
    public void tearDown() {
        // Runs the remaining lifecycle, so late callbacks hit destroyed screens while errors are
        // still being collected.
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
        // Cleared so the next test builds a fresh AppContext and LocationProvider instead of
        // inheriting this test's.
        ReflectionHelpers.setStaticField(AppContext.class, "mAppContext", null);
        ReflectionHelpers.setStaticField(LocationProvider.class, "sInstance", null);
        RxJavaPlugins.reset();
        // Asserted last, so a failure cannot skip the cleanup above.
        assertEquals("[]", errors.toString());
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    static Intent started(Activity activity) {
        // Takes the next started intent off the queue, so each call sees a later one; it returns
        // null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs every task already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Sleeping 20 ms between checks lets background network threads answer, and idle then runs
        // their main-thread callbacks.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
        }
    }

    /** Plays the device: the address its geocoder finds (or none), the permission, then one fix. */
    static void locate(MainActivity activity, String city, String district, String street) {
        Context app = RuntimeEnvironment.getApplication();
        // Only the city, district and street are set. A null city makes the geocoder return no
        // address at all.
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        address.setSubLocality(district);
        address.setThoroughfare(street);
        // Reaches the geocoder inside the LocationProvider singleton, so it is the same instance
        // the app queries.
        Geocoder geocoder = ReflectionHelpers.getField(LocationProvider.getInstance(app), "geocoder");
        shadowOf(geocoder).setFromLocation(city == null ? Collections.emptyList() : Collections.singletonList(address));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Reports the grant to the activity the way its permission callback would, with request
        // code 1.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.27);
        location.setLongitude(120.13);
        location.setTime(System.currentTimeMillis());
        // The simulated GPS reading goes through the shadow LocationManager to its registered
        // listeners.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }
}
