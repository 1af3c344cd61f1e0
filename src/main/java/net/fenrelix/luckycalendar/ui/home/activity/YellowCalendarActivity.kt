/*
 * Shows the date that lies offset days from today and asks the server for its almanac. The date is
 * formatted once and used both as the visible label and as the date field of the JSON body, so the
 * label and the request always agree. The reply fills the almanac text or, on failure, shows the
 * failure message in its place.
 */
package net.fenrelix.luckycalendar.ui.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import net.fenrelix.luckycalendar.R
import net.fenrelix.luckycalendar.api.LuckyService
import net.fenrelix.luckycalendar.api.callback.BaseObserver
import net.fenrelix.luckycalendar.api.rx.RxSchedulers
import net.fenrelix.luckycalendar.ui.BaseActivity
import net.fenrelix.luckycalendar.ui.home.model.YellowCalendarResponse
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The almanac of today plus offset days.
 */
class YellowCalendarActivity : BaseActivity() {

    companion object {
        fun start(context: Context, offset: Int) {
            context.startActivity(Intent(context, YellowCalendarActivity::class.java).putExtra("offset", offset))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yellow_calendar)
        val calendar = Calendar.getInstance()
        // Adds whole days to now. For example, offset -1 gives yesterday, and 0 gives today; 0 is
        // also the default when the extra is absent.
        calendar.add(Calendar.DATE, intent.getIntExtra("offset", 0))
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        findViewById<TextView>(R.id.txt_yellow_date)!!.text = date
        val almanac = findViewById<TextView>(R.id.txt_yellow_almanac)!!
        // The body is the JSON object {"date": date}.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(mapOf("date" to date)))
        LuckyService.luckyApi.getYellowCalendar(body).compose(RxSchedulers.observableIO2Main(this))
            .subscribe(object : BaseObserver<YellowCalendarResponse>() {
                override fun onSuccess(t: YellowCalendarResponse) {
                    // A reply without calendar or day returns here and leaves the almanac text as
                    // the layout had it.
                    val day = t.calendar?.day ?: return
                    // Joins the stem-branch year plus 年, the month, the stem-branch day plus 日,
                    // and the zodiac animal in brackets after 属.
                    almanac.text = "${day.tianGanDiZhiYear}年 ${day.tianGanDiZhiMonth} ${day.tianGanDiZhiDay}日[属${day.lYear}]"
                }

                override fun onFailure(e: Throwable, code: String, message: String) {
                    almanac.text = message
                }
            })
    }
}
