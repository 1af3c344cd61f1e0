/*
 * One screen whose switch mirrors a single boolean stored under daily_weather in the
 * weather_reminder preferences file.
 */
package net.fenrelix.luckycalendar.ui.weather.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import net.fenrelix.luckycalendar.R
import net.fenrelix.luckycalendar.ui.BaseActivity

/**
 * The daily weather reminder switch, kept in SharedPreferences.
 */
class WeatherReminderActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WeatherReminderActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather_reminder)
        val prefs = getSharedPreferences("weather_reminder", Context.MODE_PRIVATE)
        val switch = findViewById<CompoundButton>(R.id.switch_weather_reminder)!!
        // Reads the saved state, which is false when never set, before the listener is attached,
        // so restoring it writes nothing back.
        switch.isChecked = prefs.getBoolean("daily_weather", false)
        // Every toggle is stored with apply, which returns at once and writes in the background.
        switch.setOnCheckedChangeListener { _, checked -> prefs.edit().putBoolean("daily_weather", checked).apply() }
    }
}
