/*
 * Hosts three tab fragments in one container. onCreate adds all three in one transaction, then
 * showTab shows one and hides the rest, so switching tabs never recreates a fragment and each
 * keeps its state. Tabs and fragments are matched by array index, so both arrays must keep the
 * same length and order. Location is started from the permission result, whatever the answer, and
 * LocationProvider checks the permission again itself.
 */
package net.fenrelix.luckycalendar.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.Arrays;

import net.fenrelix.luckycalendar.R;
import net.fenrelix.luckycalendar.listener.LocationProvider;
import net.fenrelix.luckycalendar.ui.frag.GuaFragment;
import net.fenrelix.luckycalendar.ui.frag.HomeFragment;
import net.fenrelix.luckycalendar.ui.frag.LuckyFragment;

/**
 * The three tabs share one container and are shown or hidden by the bottom bar, whose last entry
 * opens the settings. Asks for the location permission, and locates once it is answered.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Index 0 is the first tab shown; index i belongs to tabs[i].
     */
    private final Fragment[] fragments = {new HomeFragment(), new GuaFragment(), new LuckyFragment()};
    private View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The order here must match fragments: home, gua, lucky.
        tabs = new View[]{findViewById(R.id.tab_home), findViewById(R.id.tab_gua), findViewById(R.id.tab_lucky)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setOnClickListener(this);
            transaction.add(R.id.main_container, fragments[i]);
        }
        // Commits run in order, so the show and hide from showTab apply after the fragments are
        // added.
        transaction.commit();
        showTab(0);
        findViewById(R.id.tab_settings).setOnClickListener(this);

        // Only fine location is checked. Location starts only from the permission result, so when
        // the permission is already granted no dialog appears and this activity does not start
        // location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tab_settings) {
            SettingsActivity.start(this);
        } else {
            // A view that is not in tabs gives index -1, which hides every fragment and deselects
            // every tab.
            showTab(Arrays.asList(tabs).indexOf(view));
        }
    }

    void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The selected state lets each tab's state-list drawables mark the current tab.
            tabs[i].setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code and either answer; when permission was denied, startLocation
        // only logs.
        LocationProvider.getInstance(this).startLocation();
    }
}
