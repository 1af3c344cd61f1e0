/*
 * Sets up shared helpers once per process at start. AppContext comes first, because DataHelper and
 * ReminderHelper read it; then the utility library, the production base URL and Config.
 */
package net.fenrelix.luckycalendar.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import net.fenrelix.luckycalendar.common.AppContext;
import net.fenrelix.luckycalendar.common.Config;
import net.fenrelix.luckycalendar.common.NetConfig;

public class LuckyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        Utils.init(this);
        NetConfig.setBaseUrl(NetConfig.Environment.PRODUCT);
        Config.Companion.init(this);
    }
}
