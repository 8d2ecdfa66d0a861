/*
 * Shows the economic calendar list and keeps it in step with the date and filters chosen by the
 * user. Each load goes through mPresenter.queryCalendarList, which reads the presenter's
 * importance, areaCode, areaName and queryDate fields; this screen writes those fields before
 * asking. The filter icon opens FiltersActivity with the current choices, and the choices come
 * back as a CalendarFiltersEvent on EventBus to onRefresh. A follow tap records the row id in
 * tempDataId and asks the presenter to set or cancel a remind; refreshCalendarState then marks the
 * matching rows and notifies other screens.
 */
package cn.com.valbenia.home.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.view.MyRecyclerView;
import cn.com.valbenia.home.adapter.CalendarAdapter;
import cn.com.valbenia.home.bean.calendar.CalendarObjFinindex;
import cn.com.valbenia.home.event.CalendarFiltersEvent;
import cn.com.valbenia.home.model.CalendarModel;
import cn.com.valbenia.home.presenter.CalendarContract;
import cn.com.valbenia.home.presenter.CalendarPresenter;
import cn.com.torrovo.page.user.login.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CalendarContract.View, so the presenter delivers results through refreshCalendar and
 * refreshCalendarState.
 */
public class CalendarActivity extends BaseFrameActivity<CalendarPresenter, CalendarModel> implements CalendarContract.View {

    private ImageView ivLeft;
    private TextView tvTitle;
    private ImageView iv_Filter;
    private TextView tvTime;
    private ImageView ivSelectTime;
    private MyRecyclerView mRecyclerView;

    private CalendarAdapter calendarAdapter;
    /**
     * The list handed to the adapter is cleared and refilled in place rather than replaced, so the
     * adapter must be told with notifyDataSetChanged after each change.
     */
    private List<CalendarObjFinindex> calendarList = new ArrayList<>();
    private View headerView;

    /**
     * Data id of the row of the last follow tap. refreshCalendarState writes the new remind state
     * to the row with this id, since the list may be reloaded before the presenter answers.
     */
    private String tempDataId;
    /**
     * Shared between showSelectDateDialog and its date listener; a new instance is made each time
     * the dialog opens.
     */
    Calendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
    }

    @Override
    public void initParam() {
        super.initParam();

        // Registered here and unregistered in onDestroy, so onRefresh receives filter events only
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();

        ivLeft = findViewById(R.id.iv_Left);
        tvTitle = findViewById(R.id.tv_Title);
        tvTitle.setText(getResources().getString(R.string.economic_calendar));

        iv_Filter = findViewById(R.id.iv_Filter);
        tvTime = findViewById(R.id.tv_Time);
        ivSelectTime = findViewById(R.id.iv_SelectTime);

        mRecyclerView = findViewById(R.id.mRecyclerView);

        LinearLayoutManager mPageLayout = new LinearLayoutManager(this);
        mPageLayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mPageLayout);
        mRecyclerView.setNestedScrollingEnabled(false); //禁止RecyclerView嵌套滑动
        calendarAdapter = new CalendarAdapter(this, calendarList);
        // initListener sets the adapter's click listener, so calendarAdapter must already be built
        // here before it runs.
        mRecyclerView.setAdapter(calendarAdapter);
    }

    @Override
    public void initData() {
        super.initData();

        tvTime.setText(DateUtils.getDateFormatEN(new Date(System.currentTimeMillis())));

        // The first load uses whatever filter and date values the presenter starts with.
        mPresenter.queryCalendarList();
    }

    @Override
    public void initListener() {
        super.initListener();

        ivLeft.setOnClickListener(this);
        iv_Filter.setOnClickListener(this);
        ivSelectTime.setOnClickListener(this);

        calendarAdapter.setOnItemClickListener(new CalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Adapter positions count header rows, so the header count is subtracted to index
                // calendarList; with one header, position 3 becomes index 2.
                int pos = position - mRecyclerView.getHeaderViewsCount();
                Bundle bdl = new Bundle();
                bdl.putString("calendar_id", "" + calendarList.get(pos).getDataId());
                bdl.putString("calendar_importance", calendarList.get(pos).getImportance());
                openActivity(EconomicCalendarActivity.class, bdl);
            }

            @Override
            public void onFollowClick(int position) {
                int pos = position - mRecyclerView.getHeaderViewsCount();
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                // Drops taps whose index falls past the current list, which can happen if the list
                // was refilled shorter since the row was drawn.
                if (pos >= calendarList.size()) {
                    return;
                }
                // Stored as a String so refreshCalendarState can match rows by id after a reload,
                // whatever type getDataId returns.
                tempDataId = "" + calendarList.get(pos).getDataId();
                // Only 0 and 1 lead to a request; any other remind value does nothing beyond
                // updating tempDataId.
                if (calendarList.get(pos).getIsRemind() == 0) {
                    mPresenter.setUpRemind(DbManager.getInstance().getUserInfo().getLoginToken(), calendarList.get(pos).getDataId());
                } else if (calendarList.get(pos).getIsRemind() == 1) {
                    mPresenter.cancelRemind(DbManager.getInstance().getUserInfo().getLoginToken(), calendarList.get(pos).getDataId());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_Left:
                finish();
                break;
            case R.id.iv_Filter:
                Bundle bundle = new Bundle();
                // These keys are the ones FiltersActivity.initParam reads, so it opens with the
                // presenter's current importance, area and area name and the date shown here.
                bundle.putString("star", mPresenter.importance);
                bundle.putString("area", mPresenter.areaCode);
                bundle.putString("areaName", mPresenter.areaName);
                bundle.putString("date", tvTime.getText().toString());
                openActivity(FiltersActivity.class, bundle);
                break;
            case R.id.iv_SelectTime:
                showSelectDateDialog();
                break;
        }
    }

    @Override
    public void refreshCalendar(List<CalendarObjFinindex> result) {
        calendarList.clear();
        calendarList.addAll(result);
        calendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshCalendarState(int isRemind) {
        for (int i = 0; i < calendarList.size(); i++) {
            // Every row with the stored id is updated, so duplicate ids all change together.
            if (("" + calendarList.get(i).getDataId()).equals(tempDataId)) {
                calendarList.get(i).setIsRemind(isRemind);
            }
        }
        calendarAdapter.notifyDataSetChanged();
        // A plain String event; any subscriber taking String on EventBus receives it.
        EventBus.getDefault().post("calendar_change_home");
    }

    //选择日期
    private void showSelectDateDialog() {
        // 1. 得到Calendar的实例
        calendar = Calendar.getInstance();
        // 2. 设置年月日
        calendar.setTime(new Date());
        // The picker starts on today's date, not on the date currently shown in tvTime.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // 3. 选择回调
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                R.style.VFXDateDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker's month is zero-based like Calendar.MONTH, so it is stored without
                // adjustment.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                Date date = new Date(calendar.getTimeInMillis());
                String timeStr = formatter.format(date);
                // The picked day is formatted with dd/MM/yyyy and passed through DateUtils to the
                // yyyy-MM-dd pattern before it becomes the presenter's queryDate.
                mPresenter.queryDate = DateUtils.getStrTime(DateUtils.getTimeStr(timeStr, "dd/MM/yyyy"),"yyyy-MM-dd");
                tvTime.setText(DateUtils.getDateFormatEN(new Date(calendar.getTimeInMillis())));

                mPresenter.queryCalendarList();
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     *
     * @Description 筛选回调
     * @param calendarFiltersEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(CalendarFiltersEvent calendarFiltersEvent){
        // Runs on the main thread, as set by the Subscribe annotation, because it writes to tvTime
        // and starts a load.
        mPresenter.importance = calendarFiltersEvent.getStartIndex();
        mPresenter.areaCode = calendarFiltersEvent.getCountryCodeStr();
        mPresenter.areaName = calendarFiltersEvent.getCountryNameStr();
        // The event date is parsed with the pattern dd/MM/yyyy, while tvTime shows the event's
        // string unchanged.
        mPresenter.queryDate = DateUtils.getStrTime(DateUtils.getTimeStr(calendarFiltersEvent.getDate(), "dd/MM/yyyy"),"yyyy-MM-dd");
        tvTime.setText(calendarFiltersEvent.getDate());
        mPresenter.queryCalendarList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every return to the foreground, so the list is fetched again after coming
        // back from the screens opened here.
        mPresenter.queryCalendarList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initParam; without it EventBus would keep a reference to
        // this destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
