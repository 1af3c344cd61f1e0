/*
 * Drives the home tab: a month calendar with holiday marks, the current day's reminders, almanac
 * text, weather, a menu grid and a banner. onCreateView inflates the binding, wires clicks and
 * starts each loader. Three server requests (holidays, menu config, almanac) and the weather
 * request fill views when they succeed and leave them unchanged when they fail. Holidays are saved
 * through DataHelper first and then read back to draw the marks. Reminders reload when the
 * calendar selection changes, and when EventBus delivers codes 101, 102 or 103 for the remembered
 * date. An RxBus location topic reloads the weather and address; both buses are released in
 * onDestroy.
 */
package net.fenrelix.luckycalendar.ui.frag;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fenrelix.luckycalendar.R;
import net.fenrelix.luckycalendar.api.LuckyService;
import net.fenrelix.luckycalendar.api.callback.BaseObserver;
import net.fenrelix.luckycalendar.api.rx.RxSchedulers;
import net.fenrelix.luckycalendar.app.DataHelper;
import net.fenrelix.luckycalendar.app.SchemaHelper;
import net.fenrelix.luckycalendar.databinding.FragmentHomeBinding;
import net.fenrelix.luckycalendar.listener.OnRecycleItemClickListener;
import net.fenrelix.luckycalendar.model.MessageEvent;
import net.fenrelix.luckycalendar.model.db.Reminder;
import net.fenrelix.luckycalendar.model.db.ReminderHelper;
import net.fenrelix.luckycalendar.ui.ReminderListActivity;
import net.fenrelix.luckycalendar.ui.home.activity.YellowCalendarActivity;
import net.fenrelix.luckycalendar.ui.home.model.YellowCalendarResponse;
import net.fenrelix.luckycalendar.ui.mine.adapter.UcBannerAdapter;
import net.fenrelix.luckycalendar.ui.mine.adapter.UcJgwAdapter;
import net.fenrelix.luckycalendar.ui.mine.model.UcConfig;
import net.fenrelix.luckycalendar.ui.mine.model.UcEntity;
import net.fenrelix.luckycalendar.ui.weather.model.Day15Weather;
import net.fenrelix.luckycalendar.ui.weather.model.WeatherResponse;
import net.fenrelix.luckycalendar.utils.RxBus;
import net.fenrelix.luckycalendar.utils.TimeUtils;
import net.fenrelix.luckycalendar.view.ReminderItemView;
import net.fenrelix.luckycalendar.view.TimePicker;
import net.fenrelix.tgwebview.utils.DateUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class HomeFragment extends BaseFragment implements View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, OnRecycleItemClickListener<UcEntity> {

    FragmentHomeBinding binding;

    /**
     * Left empty, so selecting a day outside the calendar's range does nothing.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    /**
     * Left empty; the title is updated from onCalendarSelect instead.
     */
    @Override
    public void onYearChange(int year) {

    }
    /**
     * Built lazily on the first title tap and reused after that, so its selection callback is
     * created only once.
     */
    TimePickerView datePicker;
    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Every step below needs binding, so it must be assigned first. The loaders run again each
        // time the view is recreated.
        binding = FragmentHomeBinding.inflate(getLayoutInflater(), container, false);
        View rootView = binding.getRoot();
        View statusBar = rootView.findViewById(R.id.fake_statusbar_view);
        if (statusBar != null) {
            int statusBarHeight = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                statusBarHeight = BarUtils.getStatusBarHeight();
            statusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            // Same sizing as in the other tabs, but the bar colour here is a fixed ARGB literal,
            // not a resource.
            statusBar.setBackgroundColor(0xffe82c2a);
        }

        // The district and street come from DataHelper's stored location, separated by two spaces.
        // The location subscription later refreshes this text.
        binding.tvLocation.setText(DataHelper.getDistrict()+"  " + DataHelper.getStreet());

        binding.btHomeAdd.setOnClickListener(this);
        binding.txtTitleDate.setOnClickListener(this);
        binding.txtDateHuangli.setOnClickListener(this);
        initViews();
        getHoliday();
        getMenuConfig();
        initHuangLi();
        initWeather();
        initRxBus();
        return rootView;
    }


    /**
     * Held so the same instance can be passed to unregister, both before re-registering and in
     * onDestroy.
     */
    Observable<Boolean> mLocationSuccessObservable = null;
    void initRxBus() {
        // The topic string must match the sender and the unregister in onDestroy. A new view drops
        // the earlier view's subscription; the last one lives until onDestroy.
        RxBus.get().unregister("location_success_notic", mLocationSuccessObservable);
        mLocationSuccessObservable = RxBus.get().register("location_success_notic", Boolean.class);
        // observeOn the main thread is needed because the consumer touches views. Each emitted
        // value refetches weather for the newly stored city code and redraws the address; the
        // Boolean payload is ignored.
        mLocationSuccessObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                initWeather();
                binding.tvLocation.setText(DataHelper.getDistrict()+"  " + DataHelper.getStreet());
            }
        });
    }

    /**
     * Fetches the almanac for the current day and fills the two date texts. A failure leaves them
     * as the layout defines them.
     */
    void initHuangLi() {

        LuckyService.INSTANCE.getLuckyApi().getYellowCalendar().compose(RxSchedulers.observableIO2Main())
                .subscribe(new BaseObserver<YellowCalendarResponse>() {
                    @Override
                    public void onSuccess(@NonNull @NotNull YellowCalendarResponse yellowCalendarResponse) {

                        // Every step of the chain down to the day object is checked, so a partial
                        // response writes nothing.
                        if (yellowCalendarResponse!=null && yellowCalendarResponse.getCalendar()!=null
                        && yellowCalendarResponse.getCalendar().getDay() != null) {
                            binding.txtDate.setText( yellowCalendarResponse.getCalendar().getDay().getTianGanDiZhiMonth()
                            + yellowCalendarResponse.getCalendar().getDay().getTianGanDiZhiDay());
                            // Joins the year, month and day ganzhi fields with the literal
                            // suffixes, and appends the day's LYear value inside brackets.
                            binding.txtDateDesc.setText( yellowCalendarResponse.getCalendar().getDay().getTianGanDiZhiYear() + "年 "
                            + yellowCalendarResponse.getCalendar().getDay().getTianGanDiZhiMonth() + " "
                            + yellowCalendarResponse.getCalendar().getDay().getTianGanDiZhiDay()+"日"+
                            "[属" + yellowCalendarResponse.getCalendar().getDay().getLYear()+"]");

                        }
                    }

                    @Override
                    public void onFailure(@NonNull @NotNull Throwable e, @NonNull @NotNull String code, @NonNull @NotNull String message) {

                    }
                });
    }

    /**
     * Posts a JSON body holding only area_code, taken from DataHelper's city code. It also runs on
     * each location update, so it reads the code afresh every time.
     */
    void initWeather() {
        Map map = new HashMap();
        map.put("area_code", DataHelper.getCityCode());
        LuckyService.INSTANCE.getApiWeather().getWeather(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map))).compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new BaseObserver<WeatherResponse>() {

                    @Override
                    public void onSuccess(@NonNull @NotNull WeatherResponse weatherResponse) {

                        if (weatherResponse!= null && weatherResponse.getWeather()!=null && weatherResponse.getWeather().getNow()!=null) {
                            // Caching is turned off in memory and on disk, so the icon is fetched
                            // again on every load. A failed load shows the cloudy icon.
                            Glide.with(getActivity()).load(weatherResponse.getWeather().getNow().getWeatherPic())
                                    .apply(new RequestOptions().skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .error(R.mipmap.icon_cloudy)
                                    ).into(binding.ivTmpImg);
                            binding.txtTmp.setText(weatherResponse.getWeather().getNow().getTemperature() + "°");
                        }

                        // getNow is checked again because the range text starts with the current
                        // weather description.
                        if (weatherResponse!= null && weatherResponse.getWeather()!=null && weatherResponse.getWeather().getDay15()!=null && weatherResponse.getWeather().getNow()!=null) {
                            for (Day15Weather day: weatherResponse.getWeather().getDay15()) {
                                // Each entry's daytime is parsed as yyyyMMdd and compared with
                                // today. If several entries match, the last one wins; if none
                                // matches, the range text is left unchanged.
                                if (DateUtils.isToday(DateUtils.string2Date(day.getDaytime(), "yyyyMMdd").getTime())) {
                                    binding.txtTmpScope.setText(weatherResponse.getWeather().getNow().getWeather() + " " + day.getNight_air_temperature()+"°" + "/" + day.getDay_air_temperature() + "°");
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(@NonNull @NotNull Throwable e, @NonNull @NotNull String code, @NonNull @NotNull String errorMessage) {

                    }
                });
    }

    /**
     * The adapter is attached before the request starts, so the grid exists empty until the
     * response arrives. A failed request leaves the grid empty but visible and the banner as
     * inflated.
     */
    void getMenuConfig() {
        final UcJgwAdapter mAdapter = new UcJgwAdapter(this);
        // Lays out four menu entries per row.
        binding.idFragmentHomeJgwContent.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.idFragmentHomeJgwContent.setAdapter(mAdapter);

        LuckyService.INSTANCE.getLuckyApi().getMenuConfig().compose(RxSchedulers.observableIO2Main(getActivity())).subscribe(new BaseObserver<UcConfig>() {
            @Override
            public void onSuccess(@NonNull @NotNull UcConfig ucConfig) {

                // The grid shows only when the section exists, is flagged to show and has a list.
                // Otherwise it is hidden entirely.
                if (ucConfig.getJgw() != null && ucConfig.getJgw().is_show() && ucConfig.getJgw().getList() != null) {
                    mAdapter.appendToList(ucConfig.getJgw().getList());
                } else {
                    binding.idFragmentHomeJgwContent.setVisibility(View.GONE);
                }

                if (ucConfig.getBanner() != null && ucConfig.getBanner().is_show() && ucConfig.getBanner().getList() != null) {
                    binding.lyBanner.setAdapter(new UcBannerAdapter(getActivity(), ucConfig.getBanner().getList()));
                    // A single banner page gets no indicator; two or more get the round-lines
                    // indicator.
                    if (ucConfig.getBanner().getList().size()>1)
                        binding.lyBanner.setIndicator(new RoundLinesIndicator(getActivity()));
                    binding.lyBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Banner data items are assumed to be UcEntity, and their url is
                            // routed through SchemaHelper in the same way as grid clicks in
                            // onItemClick.
                            new SchemaHelper().handleSchema(getActivity(), ((UcEntity)data).getUrl());
                        }
                    });
                } else {
                    binding.lyBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull @NotNull Throwable e, @NonNull @NotNull String code, @NonNull @NotNull String errorMessage) {

            }
        });
    }

    @Override
    public void onItemClick(View view, int position, UcEntity data) {
        new SchemaHelper().handleSchema(getActivity(), data.getUrl());
    }

    @Override
    public void onClick(View view) {
        // Listens for four views: btHomeNavJin (wired in initViews), the add button, and the two
        // date texts (wired in onCreateView).
        switch (view.getId()){
            case R.id.bt_home_nav_jin: {
                // Scrolls back to the current date. The calendar then fires onCalendarSelect,
                // which hides this button and reloads reminders.
                binding.calendarView.scrollToCurrent(true);
            }
            break;
            case R.id.bt_home_add:
                ReminderListActivity.start(getActivity());
                break;
            case R.id.txt_date_huangli:
                YellowCalendarActivity.Companion.start(getActivity(), 0);
                break;
            case R.id.txt_title_date:
                if (datePicker == null) {
                    // The callback converts the picked Date into 1-based parts. For example,
                    // Calendar.MONTH 0 becomes month 1 before it is passed to scrollToCalendar and
                    // setTitleDate.
                    TimePicker timePicker = new TimePicker(getActivity(), false, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            Log.i("pvTime", "onTimeSelect");
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);

                            int year = cal.get(Calendar.YEAR);
                            int month = cal.get(Calendar.MONTH) + 1;
                            int day = cal.get(Calendar.DATE);
                            LogUtils.d("set Time: " + cal.get(Calendar.YEAR) + ", " + cal.get(Calendar.MONTH) + ", " + cal.get(Calendar.DATE));
                            binding.calendarView.scrollToCalendar(year, month, day, true);
                            setTitleDate(year, month);
                        }
                    });
                    // The six flags cover year, month, day, hour, minute and second, so only the
                    // date columns are shown.
                    timePicker.setType(new boolean[]{true, true, true, false, false, false});
                    datePicker = timePicker.build();
                }

                // Opens the picker on the calendar's selected day. The library's months are
                // 1-based and java.util.Calendar's are 0-based, so month 3 is set as 2.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, binding.calendarView.getSelectedCalendar().getYear());
                calendar.set(Calendar.MONTH, binding.calendarView.getSelectedCalendar().getMonth() - 1);
                calendar.set(Calendar.DATE, binding.calendarView.getSelectedCalendar().getDay());
                LogUtils.d("Current Time: " + calendar.get(Calendar.YEAR) + ", " + calendar.get(Calendar.MONTH) + ", " + calendar.get(Calendar.DATE));
                datePicker.setDate(calendar);

                datePicker.show();
                break;
            default: break;
        }
    }

    /**
     * Registers for day selection and the year change, and shows today's reminders straight away.
     */
    void initViews() {
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);
        binding.btHomeNavJin.setOnClickListener(this);
        initReminderData(new Date());
    }

    /**
     * Rebuilds all calendar marks from the holidays saved in DataHelper. It returns early if
     * nothing is stored, so it must run after saveHolidays.
     */
    protected void initHolidays() {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        JsonObject holidays = DataHelper.getHolidays();
        if (holidays == null)
            return;
        // Reads the "cn" array. Each entry has a yyyyMMdd date and an integer status.
        JsonArray array = holidays.getAsJsonArray("cn");
        for (JsonElement element: array) {
            JsonObject obj = element.getAsJsonObject();
            String date = obj.get("date").getAsString();
            int status = obj.get("status").getAsInt();
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateUtils.string2Date(date, "yyyyMMdd"));
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DATE);
            com.haibin.calendarview.Calendar calendar = null;
            // Status 0 gets the first colour and label, status 1 the second. Any other status gets
            // no mark and is skipped.
            if (status == 0) {
                calendar = getSchemeCalendar(year, month, day, 0xff40db25, "假");
            } else if (status == 1) {
                calendar = getSchemeCalendar(year, month, day, 0xffed372e, "班");
            }

            LogUtils.i("Tang", year + "-" + month + "-" + day + ": " + status);
            if (calendar != null) {
                // Entries are keyed by the calendar's string form, so a repeated date keeps only
                // its last entry.
                map.put(calendar.toString(), calendar);
            }
        }
        // setSchemeDate replaces the whole mark set, so marks from a previous call do not stay
        // behind.
        binding.calendarView.setSchemeDate(map);
    }
    /**
     * Builds a mark for one day. The colour and text set here drive the single-mark style. The
     * three addScheme calls attach the same fixed list of sub-schemes to every marked day,
     * whatever its status.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and released in onDestroy, so recreating the view does not
        // register this fragment twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // The title is refreshed on every selection, including the one the library makes when
        // scrolling programmatically.
        setTitleDate(calendar.getYear(), calendar.getMonth());

        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() + "  --  " + isClick + "  --   " + calendar.getScheme());

        // Converts the library's 1-based month to the 0-based field, so the isToday check and the
        // reminder lookup receive a real Date.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, calendar.getYear());
        cal.set(Calendar.MONTH, calendar.getMonth() - 1);
        cal.set(Calendar.DATE, calendar.getDay());
        // The button that scrolls back to the current date hides when the selected day is already
        // today.
        if (TimeUtils.isToday(cal.getTime())) {
            binding.btHomeNavJin.setVisibility(View.GONE);
        } else {
            binding.btHomeNavJin.setVisibility(View.VISIBLE);
        }

        initReminderData(cal.getTime());
    }

    /**
     * The last day whose reminders were shown. onMessageEvent reloads this same day.
     */
    Date currentDate = new Date();
    private void initReminderData(Date date) {
        // A null argument falls back to now for the remembered date only; the lookup below
        // receives the argument exactly as passed.
        currentDate = date;
        if (date == null)
            currentDate = new Date();

        List<Reminder> list = ReminderHelper.findReminderByDate(date);
        // Rows are rebuilt from scratch on every call, as full-width and wrap-content rows. The
        // container is hidden when the day has no reminders.
        if (list.size() > 0) {
            binding.lyReminder.setVisibility(View.VISIBLE);
            binding.lyReminder.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                ReminderItemView itemView = new ReminderItemView(getActivity());
                itemView.setReminder(list.get(i));
                binding.lyReminder.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

        } else {
            binding.lyReminder.setVisibility(View.GONE);
        }
    }

    /**
     * Pads single-digit months with a leading zero, so month 3 renders as "03" and month 11 stays
     * "11", each with the year and month suffix characters.
     */
    void setTitleDate(int year, int month) {
        StringBuilder builder = new StringBuilder();
        builder.append(year).append("年");
        if(month<10){
            builder.append("0");
        }

        builder.append(month).append("月");
        binding.txtTitleDate.setText(builder.toString());
    }

    /**
     * Requests the config entry named holiday_schedule. The returned "holidays" object is stored
     * before initHolidays runs, because initHolidays reads from DataHelper rather than from the
     * response.
     */
    void getHoliday() {
        Map map = new HashMap();
        map.put("code", "holiday_schedule");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        LuckyService.INSTANCE.getLuckyApi().configGet(body).compose(RxSchedulers.observableIO2Main(getActivity()))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(@NonNull @NotNull JsonObject jsonObject) {
                        LogUtils.i(new Gson().toJson(jsonObject));
                        DataHelper.saveHolidays(jsonObject.getAsJsonObject("holidays"));
                        initHolidays();
                    }

                    @Override
                    public void onFailure(@NonNull @NotNull Throwable e, @NonNull @NotNull String code, @NonNull @NotNull String errorMessage) {

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must use the same topic and instance as initRxBus so the location subscription stops
        // delivering to a destroyed fragment.
        RxBus.get().unregister("location_success_notic", mLocationSuccessObservable);
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN lets the handler rebuild reminder views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only these three codes reload reminders, and they reload them for the remembered day
        // rather than for today.
        if (messageEvent.getCode() == 102 || messageEvent.getCode() == 101 || messageEvent.getCode() == 103) {
            initReminderData(currentDate);
        }
    }
}
