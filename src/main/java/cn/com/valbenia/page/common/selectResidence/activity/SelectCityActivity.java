/*
 * Shows a full-width sheet at the bottom of the screen that lists the cities of one province,
 * grouped under index letters, and lets the user filter them by typing. The caller passes the
 * country and province values as extras. initData asks the presenter for every city of that
 * province, and the answer comes back to resultCity, which either shows the no-result panel or
 * hands the list to refreshCity. refreshCity rebuilds both adapters over the shared mList. Tapping
 * a city posts a ResidenceEvent with the country, the province and that city, then closes the
 * screen.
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
import android.view.Window;
import android.view.WindowManager;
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
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCityActivity extends BaseFrameActivity<SelectResidencePresenter, SelectResidenceModel> implements SelectResidenceContract.View {

    private RelativeLayout rlInput;
    private EditText etInput;
    private ExpandableListView elvResidenceList;
    private RecyclerView rcyBigLetter;
    private ConstraintLayout clListing;
    private LinearLayout llNoResult;

    private List<ResidenceObj> mList = new ArrayList<>();
    private ResidenceAdapter residenceAdapter;
    private BigLetterAdapter bigLetterAdapter;

    private String tempCountryEn = "";
    private String tempCountryId = "";
    private String tempProvinceEn = "";
    private String tempProvinceCode = "";
    private String tempCityEn = "";
    private String tempCityCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog theme, the no-title feature and the window size and gravity together make the
        // screen a bottom sheet; touching outside it closes it without posting any event.
        setTheme(R.style.AccountManagerDialog);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_residence);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
    }

    @Override
    public void initParam() {
        super.initParam();


        // Without extras the fields stay empty strings; a missing key makes getString return null,
        // and that null then goes into the query and the posted event.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            tempCountryId = bundle.getString("countryId");
            tempCountryEn = bundle.getString("countryEn");
            tempProvinceCode = bundle.getString("provinceCode");
            tempProvinceEn = bundle.getString("provinceEn");
        }
    }

    @Override
    public void initView() {
        super.initView();

        rlInput = findViewById(R.id.rlInput);
        etInput = findViewById(R.id.etInput);
        elvResidenceList = findViewById(R.id.elvResidenceList);
        rcyBigLetter = findViewById(R.id.rcyBigLetter);
        clListing = findViewById(R.id.cl_Listing);
        llNoResult = findViewById(R.id.ll_NoResult);
        // The shared layout shows the residence screen's search box; this screen reads rlInput's.
        rlInput.setVisibility(View.VISIBLE);
        findViewById(R.id.rl_input).setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();

        // Loads the unfiltered list: an empty keyword with mode 0, the same call used when the
        // search box is cleared.
        mPresenter.queryCity(tempProvinceCode,"",0);

    }

    @Override
    public void initListener() {
        super.initListener();

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling first means only the latest keystroke can lead to a query.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }

                if (s.length()==0){
                    mPresenter.queryCity(tempProvinceCode,"",0);
                }else {
                    // Debounce: onFinish runs 600 ms after the last edit. Typing "ab" quickly
                    // starts a timer on "a", cancels it on "b" and starts a new one, so a single
                    // query is sent 600 ms after "b".
                    mCountDownTimer = new CountDownTimer(600, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            // The box is read again here rather than taken from s, so the query
                            // uses the text shown when the delay ends; 1 is passed with a keyword,
                            // 0 without.
                            mPresenter.queryCity(tempProvinceCode,etInput.getText().toString().trim(),1);
                        }
                    };
                    mCountDownTimer.start();
                }

            }
        });

    }

    /**
     * 查询城市结果
     * */
    @Override
    public void resultCity(List<ResidenceObj> list) {
        // An empty result only swaps to the no-result panel, leaving mList and the adapters
        // unchanged; a non-empty one shows the listing and rebuilds it.
        if (list.size()!=0){
            mHandler.sendEmptyMessage(0);
            refreshCity(list);
        }else {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void refreshCity(List<ResidenceObj> list) {

        // The list is filled in place because both adapters and the selection listener read this
        // same object, and tapped group and child positions index straight into it.
        mList.clear();
        mList.addAll(list);

        residenceAdapter = new ResidenceAdapter(this,mList,2);
        residenceAdapter.setOnNationSelectedListener(new ResidenceAdapter.OnNationSelectedListener() {
            @Override
            public void onSelected(int groupPosition, int childPosition) {
                tempCityEn = mList.get(groupPosition).getList().get(childPosition).getCityNameEn();
                tempCityCode = mList.get(groupPosition).getList().get(childPosition).getCityCode();

                // SelectProvinceActivity finishes on any ResidenceEvent, so this post also closes
                // the province screen that opened this one.
                EventBus.getDefault().post(new ResidenceEvent(tempCountryId,tempCountryEn,tempProvinceCode,tempProvinceEn,tempCityCode,tempCityEn));
                SelectCityActivity.this.finish();
            }
        });

        elvResidenceList.setAdapter(residenceAdapter);
        //默认展开所有组
        for (int i = 0; i < mList.size(); i++) {
            elvResidenceList.expandGroup(i);
        }

        // 解决点击事件逻辑(重新点击事件，不让伸缩)
        elvResidenceList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, so the list never runs its own
                // collapse and the groups expanded above stay open.
                return true;
            }
        });

        //字母表
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(SelectCityActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyBigLetter.setLayoutManager(linearLayoutManager);

        bigLetterAdapter = new BigLetterAdapter(this,mList);
        rcyBigLetter.setAdapter(bigLetterAdapter);
        //字母表点击回调
        bigLetterAdapter.setOnItemClickListener(new BigLetterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The letter's position is used as the group index, since BigLetterAdapter is
                // built over the same mList; the packed group position becomes a flat row, and
                // offset 0 puts that group's header at the top.
                elvResidenceList.setSelectionFromTop(elvResidenceList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(position)),0);
            }
        });

        mHandler.sendEmptyMessage(0);

    }

    /**
     * 查询区域结果
     * */
    @Override
    public void resultResidence(List<ResidenceObj> list) {
    }

    @Override
    public void refreshResidence(List<ResidenceObj> list) {
    }

    /**
     * 查询省份结果
     * */
    @Override
    public void resultProvince(List<ResidenceObj> list) {
    }

    @Override
    public void refreshProvince(List<ResidenceObj> list) {

    }

    /**
     * Handler() binds to the looper of the thread that creates the activity. Message 0 shows the
     * listing and 1 shows the no-result panel; any other value is ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    llNoResult.setVisibility(View.GONE);
                    clListing.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    llNoResult.setVisibility(View.VISIBLE);
                    clListing.setVisibility(View.GONE);
                    break;
            }
        }
    };

    private CountDownTimer mCountDownTimer;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending search so onFinish cannot call the presenter after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
