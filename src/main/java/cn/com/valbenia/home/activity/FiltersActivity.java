/*
 * Lets the user pick an importance level, a region and a date for the economic calendar, then
 * hands the choices back. The starting choices come from the launching intent's extras and are
 * stored in a single CalendarFiltersEvent. Importance rows are built locally. Country rows arrive
 * later through refreshCalendarCountry after the presenter's queryCalendarCountry call, so the
 * country adapter does not exist until then. Apply sets an activity result and posts the event on
 * EventBus, which CalendarActivity's onRefresh receives; refreshCalendar also posts the event and
 * closes the screen.
 */
package cn.com.valbenia.home.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.view.ScrollGridLayoutManager;
import cn.com.valbenia.common.view.dialog.RegionListDialog;
import cn.com.valbenia.home.adapter.FiltersCountryAdapter;
import cn.com.valbenia.home.adapter.FiltersImportanceAdapter;
import cn.com.valbenia.home.bean.calendar.CalendarObjFinindex;
import cn.com.valbenia.home.bean.filters.FiltersCountryObj;
import cn.com.valbenia.home.bean.filters.FiltersStarBean;
import cn.com.valbenia.home.event.CalendarFiltersEvent;
import cn.com.valbenia.home.model.FiltersModel;
import cn.com.valbenia.home.presenter.FiltersContract;
import cn.com.valbenia.home.presenter.FiltersPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FiltersActivity extends BaseFrameActivity<FiltersPresenter, FiltersModel> implements FiltersContract.View {

    private TextView tv_chooseDate;
    private TextView tv_chooseRegion;

    private ImageView ivLeft;
    private TextView tvTitle;

    private TextView tvReset;
    private TextView tvApply;

    private RecyclerView mRecyclerViewImportance;
    private RecyclerView mRecyclerViewCountry;
    private List<FiltersStarBean> starList = new ArrayList<>();
    private FiltersImportanceAdapter filtersImportanceAdapter;
    private List<FiltersCountryObj> countryList = new ArrayList<>();
    private FiltersCountryAdapter filtersCountryAdapter;

    /**
     * One event object collects every choice and is posted as it stands. Region name is set only
     * by the region dialog; the other fields keep what initParam gave them until a choice changes
     * them (the date by the date picker).
     */
    private CalendarFiltersEvent calendarFiltersEvent = new CalendarFiltersEvent();

    String areaStr;
    String areaName;
    String dateStr;
    Calendar calendar;

    /** Opened with the current filters (area code, importance); Apply also hands them back as the result ("areaCode", "importance"). */
    public static Intent createIntent(Context context, String currentCountry, String currentImpact) {
        // Only the area and importance extras are set here, so areaName and date fall back to
        // their defaults in initParam.
        return new Intent(context, FiltersActivity.class).putExtra("area", currentCountry).putExtra("star", currentImpact);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Reading through getExtras requires the launching intent to carry extras; each key that
        // is absent or null falls back to the default given here.
        String starIndex = getIntent().getExtras().getString("star", "all");
        areaStr = getIntent().getExtras().getString("area", "all");
        areaName = getIntent().getExtras().getString("areaName", "All");
        dateStr = getIntent().getExtras().getString("date", "DD/MM/YYYY");
        calendarFiltersEvent.setStartIndex(starIndex);
        calendarFiltersEvent.setCountryCodeStr(areaStr);
        calendarFiltersEvent.setDate(dateStr);
    }

    @Override
    public void initView() {
        super.initView();

        tv_chooseDate = findViewById(R.id.tv_chooseDate);
        tv_chooseRegion = findViewById(R.id.tv_chooseRegion);

        ivLeft = findViewById(R.id.iv_Left);
        tvTitle = findViewById(R.id.tv_Title);

        tvReset = findViewById(R.id.tv_Reset);
        tvApply = findViewById(R.id.tv_Apply);

        mRecyclerViewImportance = findViewById(R.id.mRecyclerView_Importance);
        mRecyclerViewCountry = findViewById(R.id.mRecyclerView_Country);

        ivLeft.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvApply.setOnClickListener(this);
        tv_chooseDate.setOnClickListener(this);
        tv_chooseRegion.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        starList.add(new FiltersStarBean(false, context.getString(R.string.all)));
        starList.add(new FiltersStarBean(false, context.getString(R.string.high)));
        starList.add(new FiltersStarBean(false, context.getString(R.string.medium)));
        starList.add(new FiltersStarBean(false, context.getString(R.string.low)));
        // Maps the stored importance string back to a row; "all" and any unknown string select row
        // 0, and "medium", for example, selects row 2.
        int starIndex = 0;
        if ("high".equals(calendarFiltersEvent.getStartIndex())) {
            starIndex = 1;
        } else if ("medium".equals(calendarFiltersEvent.getStartIndex())) {
            starIndex = 2;
        } else if ("low".equals(calendarFiltersEvent.getStartIndex())) {
            starIndex = 3;
        }
        for (int i = 0; i < starList.size(); i++) {
            starList.get(i).setSelected(i == starIndex);
        }

        tvTitle.setText(getResources().getString(R.string.filters));

        tv_chooseDate.setText(dateStr);
        System.out.println("position areaName : " + areaName);
        // An empty area name shows the "All" label instead of a blank.
        if (TextUtils.isEmpty(areaName)) {
            tv_chooseRegion.setText(getResources().getString(R.string.all));
        } else {
            tv_chooseRegion.setText(areaName);
        }


        // Four columns fit the four importance rows in one line.
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerViewImportance.setLayoutManager(manager);
        filtersImportanceAdapter = new FiltersImportanceAdapter(this, starList);
        mRecyclerViewImportance.setAdapter(filtersImportanceAdapter);

        // Country rows load asynchronously; until refreshCalendarCountry runs, countryList is
        // empty and filtersCountryAdapter is null.
        mPresenter.queryCalendarCountry();
    }

    @Override
    public void initListener() {
        super.initListener();
        filtersImportanceAdapter.setOnItemClickListener(new FiltersImportanceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, FiltersImportanceAdapter.FiltersImportanceViewHolder viewHolder, int position) {
                // These strings must match the ones initData maps back to rows, and their order
                // must follow the order in which starList was filled.
                switch (position) {
                    case 0:
                        calendarFiltersEvent.setStartIndex("all");
                        break;
                    case 1:
                        calendarFiltersEvent.setStartIndex("high");
                        break;
                    case 2:
                        calendarFiltersEvent.setStartIndex("medium");
                        break;
                    case 3:
                        calendarFiltersEvent.setStartIndex("low");
                        break;
                }

                // Keeps exactly one importance row selected, the one tapped.
                for (int i = 0; i < starList.size(); i++) {
                    starList.get(i).setSelected(i == position);
                }
                filtersImportanceAdapter.notifyDataSetChanged();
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
            case R.id.tv_Reset:
                // Row 0 of each list is the "all" choice, matching the event values set below; the
                // date, the region name and the region label are left as they were.
                for (int i = 0; i < starList.size(); i++) {
                    starList.get(i).setSelected(i == 0);
                }
                filtersImportanceAdapter.notifyDataSetChanged();

                for (int i = 0; i < countryList.size(); i++) {
                    countryList.get(i).setSelected(i == 0);
                }
                // The country adapter is null if Reset is tapped before the country list has
                // arrived.
                if (filtersCountryAdapter != null) {
                    filtersCountryAdapter.notifyDataSetChanged();
                }

                calendarFiltersEvent.setStartIndex("all");
                calendarFiltersEvent.setCountryCodeStr("all");
                break;
            case R.id.tv_Apply:
                // The choices go out through two channels: as a result for a caller that used
                // startActivityForResult, and as an EventBus post for CalendarActivity's
                // onRefresh.
                setResult(RESULT_OK, new Intent().putExtra("importance", calendarFiltersEvent.getStartIndex())
                        .putExtra("areaCode", calendarFiltersEvent.getCountryCodeStr()));
                EventBus.getDefault().post(calendarFiltersEvent);
                finish();
                break;
            case R.id.tv_chooseDate:
                showSelectDateDialog();
                break;
            case R.id.tv_chooseRegion:
                showRegionDialog();
                break;
        }
    }

    //选择日期
    private void showSelectDateDialog() {
        // 1. 得到Calendar的实例
        calendar = Calendar.getInstance();
        // 2. 设置年月日
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // 3. 选择回调
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                R.style.VFXDateDialogTheme, (view, year1, month1, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year1);
            calendar.set(Calendar.MONTH, month1);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // The same formatted string is shown and stored, and CalendarActivity later parses it
            // with dd/MM/yyyy and shows it in its own date label.
            tv_chooseDate.setText(DateUtils.getDateFormatEN(new Date(calendar.getTimeInMillis())));
            calendarFiltersEvent.setDate(DateUtils.getDateFormatEN(new Date(calendar.getTimeInMillis())));
        }, year, month, day);
        datePickerDialog.show();
    }

    // 选择地区
    private void showRegionDialog() {
        // The dialog receives the region label's current text, not an area code.
        String code = tv_chooseRegion.getText().toString();
        new RegionListDialog(context, code, 2)
                .setCommonData(countryList)
                .setTitle(getResources().getString(R.string.choose_a_region))
                .setOnSelectListener((position, item, pName) -> {
                    // Position indexes countryList directly, which holds because the same list is
                    // given to the dialog through setCommonData.
                    calendarFiltersEvent.setCountryCodeStr(countryList.get(position).getAreaCode());
                    calendarFiltersEvent.setCountryNameStr(countryList.get(position).getAreaName());
                    tv_chooseRegion.setText(countryList.get(position).getAreaName());
                    for (int i = 0; i < countryList.size(); i++) {
                        countryList.get(i).setSelected(i == position);
                    }
                    filtersCountryAdapter.notifyDataSetChanged();
                })
                .show();
    }

    @Override
    public void refreshCalendarCountry(List<FiltersCountryObj> result) {
        countryList.clear();
        countryList.addAll(result);
        for (int i = 0; i < countryList.size(); i++) {
            FiltersCountryObj filtersCountryObj = countryList.get(i);
            // Marks only the first row whose code matches the current choice; other rows keep the
            // selection they arrived with.
            if (calendarFiltersEvent.getCountryCodeStr().equals(filtersCountryObj.getAreaCode())) {
                filtersCountryObj.setSelected(true);
                break;
            }
        }

        // A new adapter is made for each result, so the click listener must be attached again,
        // which the call below does.
        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerViewCountry.setLayoutManager(manager);
        filtersCountryAdapter = new FiltersCountryAdapter(this, countryList);
        mRecyclerViewCountry.setAdapter(filtersCountryAdapter);

        filtersCountryAdapterListener();
    }

    private void filtersCountryAdapterListener() {
        filtersCountryAdapter.setOnItemClickListener(new FiltersCountryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, FiltersCountryAdapter.FiltersCountryViewHolder viewHolder, int position) {
                // A tap in the grid changes only the area code in the event; the region label text
                // stays as it was.
                calendarFiltersEvent.setCountryCodeStr(countryList.get(position).getAreaCode());
                for (int i = 0; i < countryList.size(); i++) {
                    countryList.get(i).setSelected(i == position);
                }
                filtersCountryAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void refreshCalendar(List<CalendarObjFinindex> result) {
        // When the presenter delivers calendar data, the current choices are posted and the screen
        // closes, like Apply but without setting a result.
        EventBus.getDefault().post(calendarFiltersEvent);
        finish();
    }
}
