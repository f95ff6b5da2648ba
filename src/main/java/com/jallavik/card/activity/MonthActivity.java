/*
 * Shows a month calendar of punch-in days, a count of those days and a year-month picker. initView
 * fixes the starting year and month, taken from Constants or from the current date, and builds one
 * CalendarMonthView. loadData fetches that month's records and a rule text. Each successful load
 * replaces the shared records list of second-based timestamps, updates the labels and moves the
 * calendar to that month. As the CalendarCallback, the activity answers setSignDateStatus from
 * those records, and onMeasureCellHeight with changeRowCount size the pager to cell height times
 * row count.
 */
package com.jallavik.card.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.ToastUtil;
import com.jallavik.card.R;
import com.jallavik.card.base.BaseActivity;
import com.jallavik.card.bean.Rule;
import com.jallavik.card.constants.Constants;
import com.jallavik.card.utils.DateFormatUtil;
import com.jallavik.card.utils.JsonUtil;
import com.jallavik.card.utils.ShareApi;
import com.jallavik.card.view.NoScrollViewPager;
import com.jallavik.card.view.YearMonthPickerDialog;
import com.jallavik.card.view.calendar.calendar.CalendarCallback;
import com.jallavik.card.view.calendar.calendar.CalendarMonthView;
import com.jallavik.card.view.calendar.calendar.CalendarView;
import com.jallavik.card.view.calendar.calendar.CalendarViewPagerAdapter;
import com.jallavik.card.view.calendar.calendar.CustomDate;
import com.jallavik.card.view.calendar.calendar.RecordState;
import com.jallavik.card.view.picker.OnYearMonthPickListener;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.dialog.LoadingDialog;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MonthActivity extends BaseActivity implements CalendarCallback {

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_year)
    TextView tv_year;

    @BindView(R.id.tv_month)
    TextView tv_month;

    @BindView(R.id.tv_detail)
    TextView tv_detail;

    @BindView(R.id.ll_month)
    LinearLayout ll_month;

    @BindView(R.id.ll_year)
    LinearLayout ll_year;

    /**
     * This is the only month view. It is built in initCalendar and moved to a new month after each
     * successful load.
     */
    CalendarMonthView calendarView;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;


    private int cellHeight;                              //日历Cell的高度
    /**
     * Starts at six rows so the first cell-height measurement can size the pager before
     * changeRowCount reports a real count.
     */
    private int rowCount = 6;
    @BindView(R.id.viewpager)
    NoScrollViewPager monthViewPager;              //月视图ViewPager

    /**
     * The pager holds exactly one page, so the month is changed through the picker, not by paging.
     */
    private CalendarView[] pagerViews = new CalendarView[1];
    private Handler handler = new Handler();

    /**
     * Epoch seconds of the signed days for the month on screen; cleared and refilled on each
     * successful load.
     */
    List<Long> records = new ArrayList<>();

    LoadingDialog dialog;

    /**
     * Starting year and month with their suffix characters. Only initView assigns them, so they
     * cap the picker's range, while tv_year and tv_month follow whichever month was last loaded.
     */
    String year, month;

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_month:
                YearMonthPickerDialog yearMonthPickerDialog = new YearMonthPickerDialog(this, 1);
                // The range ends at the starting month, and the preselected item is the month
                // currently displayed. The suffix is removed before parseInt, so a month label of
                // 03 with its suffix parses to 3.
                yearMonthPickerDialog.setRangeEnd(Integer.parseInt(year.replace("年", "")), Integer.parseInt(month.replace("月", "")));
                yearMonthPickerDialog.setRangeStart(2018, 1);
                yearMonthPickerDialog.setSelectedItem(Integer.parseInt(tv_year.getText().toString().replace("年", "")), Integer.parseInt(tv_month.getText().toString().replace("月", "")));
                yearMonthPickerDialog.setOnDatePickListener(new OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year1, String month1) {
                        // Nothing changes on screen until the request succeeds; the labels and
                        // calendar are updated in the loadPunchRecords callback.
                        loadPunchRecords(year1 + "", month1 + "");
                    }
                });
                yearMonthPickerDialog.show();
                break;
            // Both the month row and the year row open the same year-month dialog.
            case R.id.ll_year:
                YearMonthPickerDialog yearPickerDialog = new YearMonthPickerDialog(this, 1);
                yearPickerDialog.setRangeEnd(Integer.parseInt(year.replace("年", "")), Integer.parseInt(month.replace("月", "")));
                yearPickerDialog.setRangeStart(2018, 1);
                yearPickerDialog.setSelectedItem(Integer.parseInt(tv_year.getText().toString().replace("年", "")), Integer.parseInt(tv_month.getText().toString().replace("月", "")));
                yearPickerDialog.setOnDatePickListener(new OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year1, String month1) {
                        loadPunchRecords(year1 + "", month1 + "");
                    }
                });
                yearPickerDialog.show();
                break;
        }
    }

    @Override
    protected void initView() {
        dialog = new LoadingDialog(this);
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("打卡记录");
        // An empty Constants value falls back to the current date, formatted with the same suffix
        // characters the labels carry.
        if (Constants.thisYear.equals("")) {
            year = DateFormatUtil.formatMillis(System.currentTimeMillis() + "", "yyyy年");
            tv_year.setText(year);
        } else {
            tv_year.setText(Constants.thisYear);
            year = Constants.thisYear;
        }
        if (Constants.thisMonth.equals("")) {
            month = DateFormatUtil.formatMillis(System.currentTimeMillis() + "", "MM月");
            tv_month.setText(month);
        } else {
            tv_month.setText(Constants.thisMonth);
            month = Constants.thisMonth;
        }

        // initCalendar parses year and month, so both must be set first.
        initCalendar();
    }

    @Override
    protected void initData() {
        setClickListener(ll_back);
        setClickListener(ll_month);
        setClickListener(ll_year);
    }

    @Override
    protected void loadData() {
        // The labels are stripped of their suffixes, so a month taken from the current date goes
        // out zero-padded, such as 03.
        loadPunchRecords(tv_year.getText().toString().replace("年", ""), tv_month.getText().toString().replace("月", ""));
        // The detail text of rule 8 fills tv_detail; a failed fetch leaves that text unchanged.
        ShareApi.fetchRule(8, new ACallback<Rule>() {
            @Override
            public void onFail(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(Rule response) {
                tv_detail.setText(response.detail);
            }
        });
    }

    /**
     * The parameters shadow the year and month fields, which therefore keep the starting month.
     * The request sends them as "year-month". On failure only a toast appears, and the previous
     * month stays on screen.
     */
    private void loadPunchRecords(final String year, final String month) {
        dialog.showLoading("加载中");
        GetRequest getRequest = ViseHttp.GET("my/punchRecord")
                .addHeader("Token", SpCache.getInstance().get("Token"))
                .addParam("month", year + "-" + month);
        getRequest.request(new ACallback<String>() {

            @Override
            public void onFail(int errCode, String errMsg) {
                ToastUtil.show(errMsg);
                dialog.hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                // The loading dialog is hidden before parsing, so it is already closed if parsing
                // fails. A parse error is only logged, and the labels and calendar keep the
                // previous month.
                dialog.hideLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    records.clear();
                    List<Long> list = JsonUtil.fromJsonList(object.getJSONArray("list").toString(), Long.class);
                    records.addAll(list);
                    // The count is the number of timestamps, so 12 entries show as 12 followed by
                    // the day suffix.
                    tv_num.setText(records.size() + "天");
                    tv_year.setText(year + "年");
                    tv_month.setText(month + "月");
                    // Integer.parseInt accepts leading zeros, so 03 selects month 3.
                    calendarView.setYearMonth(Integer.parseInt(year), Integer.parseInt(month));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        });
    }

    /**
     * 初始化日历
     */
    private void initCalendar() {

        calendarView = new CalendarMonthView(this, this);
        calendarView.setYearMonth(Integer.parseInt(year.replace("年", "")), Integer.parseInt(month.replace("月", "")));
        pagerViews[0] = calendarView;
        CalendarViewPagerAdapter calendarViewPagerAdapter = new CalendarViewPagerAdapter(pagerViews);
        monthViewPager.setAdapter(calendarViewPagerAdapter);

        // Asks the pager to lay out again 150 ms after setup, through the handler created with
        // this activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                monthViewPager.requestLayout();
            }
        }, 150);
    }

    /**
     * 点击日历回调
     *
     * @param date 点击的日期: year, month, day
     */
    @Override
    public void clickDate(CustomDate date) {

    }

    /**
     * 改变日历月份回调
     *
     * @param date 当前月日期: year, month
     */
    @Override
    public void showDate(CustomDate date) {

    }

    /**
     * 改变当前日历Cell的高度
     */
    @Override
    public void onMeasureCellHeight(int cellSpace) {
        // Each size callback stores its own value and resizes only once the other value is known;
        // cellHeight starts at 0 and rowCount at 6. With 120 px cells and 5 rows, the pager
        // becomes 600 px high.
        cellHeight = cellSpace;
        if (rowCount != 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) monthViewPager.getLayoutParams();
            params.height = cellHeight * rowCount;
            monthViewPager.setLayoutParams(params);
        }
    }

    /**
     * 改变月视图的行数
     *
     * @param rowNum 改变后月视图的行数
     */
    @Override
    public void changeRowCount(int rowNum) {
        // A row count that arrives before any cell height is only stored, and the next measurement
        // applies it.
        rowCount = rowNum;
        if (cellHeight != 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) monthViewPager.getLayoutParams();
            params.height = cellHeight * rowNum;
            monthViewPager.setLayoutParams(params);
        }
    }

    @Override
    public RecordState setSignDateStatus(CustomDate date) {
        // Scans all records linearly for each date asked about, stopping at the first match.
        boolean isSign = false;
        for (long temp : records) {
            // Records are in seconds, so they are multiplied by 1000 before being formatted as
            // milliseconds.
            String[] split = DateFormatUtil.formatMillis(1000 * temp + "", "yyyy-MM-dd").split("-");
            // Leading zeros are dropped so the parts match the unpadded numbers from CustomDate:
            // 03 becomes 3 and 07 becomes 7. replace removes every zero, but only single-digit
            // values start with 0 and they hold just one, so 10 and 20 are left alone.
            if (split[1].startsWith("0")) {
                split[1] = split[1].replace("0", "");
            }
            if (split[2].startsWith("0")) {
                split[2] = split[2].replace("0", "");
            }
            // Year, month and day are compared as strings, so each CustomDate value is turned into
            // text first.
            if (split[0].equals(date.getYear() + "") && split[1].equals(date.getMonth() + "") && split[2].equals(date.getDay() + "")) {
                isSign = true;
                break;
            }
        }
        if (isSign) {
            return RecordState.Sign;
        } else
            return RecordState.UnSign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month);
    }
}
