/*
 * Shows the same bottom sheet for picking a province of one country, then leads on to the city
 * step. initData asks the presenter for all provinces of the country given in the extras.
 * resultProvince either shows the no-result panel or passes the list to refreshProvince, which
 * rebuilds the grouped list and its letter index. Tapping a province stores its name and code and
 * queries its cities. refreshCity then opens SelectCityActivity if that province has cities, or
 * else posts a ResidenceEvent with an empty city and finishes. The screen stays subscribed to
 * EventBus from initParam to onDestroy, so a choice made on the city screen closes it too.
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectProvinceActivity extends BaseFrameActivity<SelectResidencePresenter, SelectResidenceModel> implements SelectResidenceContract.View {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        // Registering here pairs with the unregister in onDestroy; onDataEvent only hears the city
        // screen's event while this registration holds.
        EventBus.getDefault().register(this);

        // Only the country values come from the extras; the province fields are filled when a row
        // is tapped.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            tempCountryId = bundle.getString("countryId");
            tempCountryEn = bundle.getString("countryEn");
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

        // The country name, not countryId, is what the province query receives.
        mPresenter.queryProvince(tempCountryEn,"",0);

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
                // Same debounce as the city screen: cancel any pending timer, reload at once on
                // empty text, otherwise query 600 ms after the last edit with the trimmed text and
                // mode 1.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }

                if (s.length()==0){
                    mPresenter.queryProvince(tempCountryEn,"",0);
                }else {
                    mCountDownTimer = new CountDownTimer(600, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            mPresenter.queryProvince(tempCountryEn,etInput.getText().toString().trim(),1);
                        }
                    };
                    mCountDownTimer.start();
                }

            }
        });

    }

    /**
     * 查询省份结果
     * */
    @Override
    public void resultProvince(List<ResidenceObj> list) {
        // An empty result only swaps to the no-result panel and keeps the previous list; a
        // non-empty one shows the listing and rebuilds it.
        if (list.size()!=0){
            mHandler.sendEmptyMessage(0);
            refreshProvince(list);
        }else {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void refreshProvince(List<ResidenceObj> list) {

        // Filled in place because both adapters and the tap listener read this same list, and
        // tapped positions index straight into it.
        mList.clear();
        mList.addAll(list);

        residenceAdapter = new ResidenceAdapter(this,mList,1);
        residenceAdapter.setOnNationSelectedListener(new ResidenceAdapter.OnNationSelectedListener() {
            @Override
            public void onSelected(int groupPosition, int childPosition) {
                // Both fields must be set before the city query, because refreshCity copies them
                // into the extras or into the posted event.
                tempProvinceEn = mList.get(groupPosition).getList().get(childPosition).getProvinceNameEn();
                tempProvinceCode = mList.get(groupPosition).getList().get(childPosition).getProvinceCode();

                // This screen acts on the city answer in refreshCity; its resultCity does nothing.
                mPresenter.queryCity(mList.get(groupPosition).getList().get(childPosition).getProvinceCode(),"",0);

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
                // Returning true marks the click as handled, so groups cannot collapse and stay as
                // expanded above.
                return true;
            }
        });

        //字母表
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(SelectProvinceActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyBigLetter.setLayoutManager(linearLayoutManager);

        bigLetterAdapter = new BigLetterAdapter(this,mList);
        rcyBigLetter.setAdapter(bigLetterAdapter);
        //字母表点击回调
        bigLetterAdapter.setOnItemClickListener(new BigLetterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The letter's position is used as the group index, since BigLetterAdapter shares
                // mList; the group's flat row is scrolled to with offset 0.
                elvResidenceList.setSelectionFromTop(elvResidenceList.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(position)),0);
            }
        });

        mHandler.sendEmptyMessage(0);

    }

    /**
     * 查询城市结果
     * */
    @Override
    public void resultCity(List<ResidenceObj> list) {
    }

    @Override
    public void refreshCity(List<ResidenceObj> list) {
        // The city list here only picks the branch; SelectCityActivity runs its own city query
        // from the provinceCode extra, and this screen stays open beneath it until a
        // ResidenceEvent arrives.
        if (list.size()!=0){
            Bundle bundle = new Bundle();
            bundle.putString("countryId", tempCountryId);
            bundle.putString("countryEn", tempCountryEn);
            bundle.putString("provinceCode", tempProvinceCode);
            bundle.putString("provinceEn", tempProvinceEn);
            openActivity(SelectCityActivity.class,bundle);
        }else {
            // A province with no cities ends the choice here, with an empty city code and name;
            // because this screen is subscribed too, the post also reaches onDataEvent.
            EventBus.getDefault().post(new ResidenceEvent(tempCountryId,tempCountryEn,tempProvinceCode,tempProvinceEn,"",""));
            this.finish();
        }

    }

    /**
     * 查询区域结果
     */
    @Override
    public void resultResidence(List<ResidenceObj> list) {

    }

    @Override
    public void refreshResidence(List<ResidenceObj> list) {

    }

    /**
     * Bound to the creating thread's looper; message 0 shows the listing, 1 shows the no-result
     * panel, and other values are ignored.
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

    /**
     * Runs on the main thread and accepts every ResidenceEvent whatever it holds, so a pick on the
     * city screen closes this screen as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(ResidenceEvent event) {
        this.finish();
    }

    private CountDownTimer mCountDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, no events reach this destroyed activity; cancelling the timer keeps
        // a pending search from calling the presenter.
        EventBus.getDefault().unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
