/*
 * Shows a bottom-anchored country picker: a grouped list with a letter index, filtered through a
 * debounced search box, that reports the chosen country on the EventBus. Data comes back from the
 * presenter through refreshResidence for full lists and resultResidence for search results, and
 * both rebuild the grouped list and the letter index over the shared mList. When isSelectNation is
 * set, tapping a country posts a ResidenceEvent at once. Otherwise the tap asks the presenter for
 * provinces, and refreshProvince then opens SelectProvinceActivity, or posts the event when the
 * country has no provinces. The activity registers on the EventBus in initParam and unregisters in
 * onDestroy.
 */
package cn.com.valbenia.page.common.selectResidence.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.page.common.selectResidence.adapter.BigLetterAdapter;
import cn.com.valbenia.page.common.selectResidence.adapter.ResidenceAdapter;
import cn.com.valbenia.page.common.selectResidence.bean.ResidenceObj;
import cn.com.valbenia.page.common.selectResidence.bean.ResidenceObjList;
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectResidenceActivity extends BaseFrameActivity< SelectResidencePresenter,SelectResidenceModel> implements SelectResidenceContract.View{

    private RelativeLayout rlInput;
    private EditText etInput;
    private ExpandableListView elvResidenceList;
    private RecyclerView rcyBigLetter;
    /**
     * Backing list shared by both adapters and the selection listener; it is cleared and refilled
     * in place, and the listener's parent and child positions index into it.
     */
    private List<ResidenceObj> mList = new ArrayList<>();
    /**
     * Hold the last tapped country's English name and its id as a string until refreshProvince
     * passes them on or posts them in the result event.
     */
    private String tempCountryEn = "";
    private String tempCountryId = "";
    private String titleName = "";
    private ConstraintLayout clListing;
    /**
     * Shown instead of clListing when a search returns nothing; the handler switches between the
     * two.
     */
    private LinearLayout llNoResult;
    private ResidenceAdapter residenceAdapter;
    private BigLetterAdapter bigLetterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the screen a full-width sheet pinned to the bottom whose height follows its
        // content, and a touch outside the window finishes it.
        setTheme(R.style.AccountManagerDialog);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_residence);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Registered here and unregistered in onDestroy, so onDataEvent receives events for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
        // The two presenter flags are set only when their extra is present; otherwise they keep
        // their field defaults, a null regulator and a false isSelectNation.
        if (getIntent().hasExtra("regulator")) {
            mPresenter.regulator = getIntent().getExtras().getString("regulator", "");
        }
        if (getIntent().hasExtra("isSelectNation")) {
            mPresenter.isSelectNation = getIntent().getExtras().getBoolean("isSelectNation", false);
        }
        titleName = getIntent().getExtras().getString("title","");
    }

    @Override
    public void initView() {
        super.initView();
        rlInput = (RelativeLayout) findViewById(R.id.rl_input);
        etInput = (EditText) findViewById(R.id.et_input);
        elvResidenceList = (ExpandableListView) findViewById(R.id.elvResidenceList);
        rcyBigLetter = (RecyclerView) findViewById(R.id.rcyBigLetter);
        clListing = (ConstraintLayout) findViewById(R.id.cl_Listing);
        llNoResult = (LinearLayout) findViewById(R.id.ll_NoResult);

    }

    @Override
    public void initData() {
        super.initData();
        // State 0 shows the loading dialog and delivers the unfiltered list to refreshResidence.
        mPresenter.queryResidence("", 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search, so only the last edit within 600 ms
                // reaches the server; typing c, h, i quickly sends one query for chi.
                if(mCountDownTimer != null){
                    mCountDownTimer.cancel();
                }
                // Clearing the box reloads the full list at once with state 0, without the delay.
                if (s.length() == 0) {
                    /** 当搜索框被清空时，重新加载国家列表 */
                    mPresenter.queryResidence("", 0);
                } else {
                    // Only onFinish matters here: it fires 600 ms after start, the 1000 ms
                    // interval is longer than the whole run, and onTick is empty.
                    mCountDownTimer = new CountDownTimer(600, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }
                        @Override
                        public void onFinish() {
                            // Reads the field when the timer fires rather than the Editable seen
                            // earlier; state 1 sends the reply to resultResidence without a
                            // loading dialog.
                            mPresenter.queryResidence(etInput.getText().toString().trim(),1);
                        }
                    };
                    mCountDownTimer.start();
                }
            }
        });
    }

    @Override
    public void refreshResidence(List<ResidenceObj> list) {
        // Refills mList in place and builds a new adapter on each call, so the positions the
        // listener receives always refer to the current data.
        mList.clear();
        mList.addAll(list);
        /** 设置所在国家列表适配器 */
        residenceAdapter = new ResidenceAdapter(this, mList, 0);
        residenceAdapter.setOnNationSelectedListener(new ResidenceAdapter.OnNationSelectedListener() {
            @Override
            public void onSelected(int parentPosition, int childPosition) {
                // Kept in fields because refreshProvince runs later, after the province query
                // returns, and needs them.
                tempCountryEn = mList.get(parentPosition).getList().get(childPosition).getCountryNameEn();
                tempCountryId = String.valueOf(mList.get(parentPosition).getList().get(childPosition).getId());
                if (mPresenter.isSelectNation) {
                    //发送选择结果，关闭当前界面
                    EventBus.getDefault().post(new ResidenceEvent(tempCountryId, tempCountryEn, "", "", "", ""));
                    finish();
                } else {
                    // State 0 shows the loading dialog and sends the reply to refreshProvince.
                    mPresenter.queryProvince(mList.get(parentPosition).getList().get(childPosition).getCountryNameEn(), "", 0);
                }

            }
        });
        elvResidenceList.setAdapter(residenceAdapter);
        // Every group is expanded after the adapter is set, and because the group click listener
        // below returns true, tapping a header cannot collapse it.
        for (int i = 0; i < mList.size(); i++) {
            elvResidenceList.expandGroup(i);
        }

        /** 拦截分组点击事件，保持分组展开 */
        elvResidenceList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });

        /** 创建右侧字母索引列表适配器 */
        LinearLayoutManager rcyBigLetterLayoutManager = new LinearLayoutManager(this);
        rcyBigLetterLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyBigLetter.setLayoutManager(rcyBigLetterLayoutManager);
        // The letter index is built from the same mList, so its item at position n matches group n
        // of the expandable list.
        bigLetterAdapter = new BigLetterAdapter(this, mList);
        rcyBigLetter.setAdapter(bigLetterAdapter);
        /** 监听点击事件 */

        bigLetterAdapter.setOnItemClickListener(new BigLetterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Converts the group number to a packed position, then to a flat row, and scrolls
                // so that group's header sits at the top with zero offset.
                elvResidenceList.setSelectionFromTop(
                        elvResidenceList.getFlatListPosition(
                                ExpandableListView.getPackedPositionForGroup(position)), 0);
            }
        });

        // Makes the list visible after a reload and hides any earlier no-result view.
        mHandler.sendEmptyMessage(0);
    }


    @Override
    public void refreshProvince(List<ResidenceObj> list) {
        // Each branch that posts the event sends empty strings for the four province and city
        // fields, since only a country was chosen.
        if (mPresenter.isSelectNation) {
            //发送选择结果，关闭当前界面
            EventBus.getDefault().post(new ResidenceEvent(tempCountryId, tempCountryEn, "", "", "", ""));
            finish();
        } else {
            // When provinces exist, the country is passed on to SelectProvinceActivity, and this
            // screen stays open until a ResidenceEvent arrives.
            if (list.size() != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("countryId", tempCountryId);
                bundle.putString("countryEn", tempCountryEn);
                openActivity(SelectProvinceActivity.class,bundle);
            } else {
                //没有省份数据，直接发送选择结果
                EventBus.getDefault().post(new ResidenceEvent(tempCountryId, tempCountryEn, "", "", "", ""));
                finish();
            }

        }
    }

    @Override
    public void resultResidence(List<ResidenceObj> data) {
        // Only the first group's children are checked. An empty response, or one whose first group
        // has no countries, shows the no-result view and keeps the previous adapter.
        boolean hasContent = data.size() > 0;
        if (hasContent) {
            if (data.get(0).getList().size() != 0) {
                mHandler.sendEmptyMessage(0);
                refreshResidence(data);

            } else {
                mHandler.sendEmptyMessage(1);
            }
        } else {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * This screen queries provinces only with state 0, which goes to refreshProvince, so the
     * province and city callbacks here are left empty.
     */
    @Override
    public void resultProvince(List<ResidenceObj> data) {

    }

    @Override
    public void resultCity(List<ResidenceObj> data) {

    }

    @Override
    public void refreshCity(List<ResidenceObj> list) {

    }

    /**
     * Created with the activity on the main thread, so messages run there. Message 0 shows the
     * list container and hides the no-result view, message 1 does the reverse, and any other value
     * is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:  //显示listView列表
                    llNoResult.setVisibility(View.GONE);
                    clListing.setVisibility(View.VISIBLE);
                    break;
                case 1:   //NoResult
                    llNoResult.setVisibility(View.VISIBLE);
                    clListing.setVisibility(View.GONE);
                    break;
            }
        }
    };


    /**
     * Any ResidenceEvent closes this screen, including one it posts itself, so whichever screen
     * completes the selection also dismisses this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(ResidenceEvent event) {
        this.finish();
    }


    private CountDownTimer mCountDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling keeps a pending debounced search from calling the presenter after the screen
        // is destroyed.
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
    }


}
