/*
 * Runs a customer-support chat screen. On start it fetches a consult list and shows it through
 * CustomerServiceAdapter in a RecyclerView that sits inside a NestedScrollView.
 * CustomerServiceEvent messages arriving over EventBus then drive the conversation: each fetches
 * questions, an answer or callback numbers, opens the message or phone input panel, or starts
 * ArtificialServiceActivity. Fetched results go into four lists that the adapter shares. Each new
 * result raises the adapter's item count by one and scrolls to the bottom. tempCodeStr remembers
 * which input mode the bottom panel is in, so that tapping Send knows how to check and submit the
 * text.
 */
package cn.com.valbenia.page.msg.activity.customerService;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.activity.BaseActivity;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.ClickUtil;
import cn.com.valbenia.common.utils.ScreenUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.common.view.CustomLinearLayoutManager;
import cn.com.valbenia.common.view.MyRecyclerView;
import cn.com.valbenia.page.msg.activity.artificialService.ArtificialServiceActivity;
import cn.com.valbenia.page.msg.adapter.CustomerServiceAdapter;
import cn.com.valbenia.page.msg.bean.customerService.CSAnswerBean;
import cn.com.valbenia.page.msg.bean.customerService.CSAnswerObj;
import cn.com.valbenia.page.msg.bean.customerService.CSConsultBean;
import cn.com.valbenia.page.msg.bean.customerService.CSConsultItem;
import cn.com.valbenia.page.msg.bean.customerService.CSContactusBean;
import cn.com.valbenia.page.msg.bean.customerService.CSContactusObj;
import cn.com.valbenia.page.msg.bean.customerService.CSExtInfo;
import cn.com.valbenia.page.msg.bean.customerService.CSQuestsBean;
import cn.com.valbenia.page.msg.bean.customerService.CSQuestsObj;
import cn.com.valbenia.page.msg.event.CustomerServiceEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerServiceActivity extends BaseActivity {

    private ImageView ivLeft;
    private TextView tvTitle;
    private MyRecyclerView mRecyclerView;
    private LinearLayout llBottom;
    private View viewClick;
    private EditText etInput;
    private TextView tvSend;
    private NestedScrollView scrollView;

    /**
     * Loaded from DbManager in initParam; every request below reads its login token, so it must be
     * set before any request runs.
     */
    UserInfoDetail userInfo;
    private CustomerServiceAdapter customerServiceAdapter;
    /**
     * These four lists are handed to the adapter once, when the consult list arrives, and are
     * later only cleared and refilled in place, so the adapter keeps the instances being filled.
     */
    private List<CSConsultItem> csConsultObjList = new ArrayList<>();
    private List<CSQuestsObj> csQuestsObjList = new ArrayList<>();
    private List<CSAnswerObj> csAnswerObjList = new ArrayList<>();
    private List<CSContactusObj> csContactusObjList = new ArrayList<>();
    /**
     * Holds the code of the last event that opened the input panel, "cs02" for a message or "cs05"
     * for a phone number; Send treats any value other than "cs02" as phone-number mode.
     */
    private String tempCodeStr = "";
    /**
     * Filled from the consult response's ext info; the cs04 branch rewrites its markup in place
     * before passing it on.
     */
    private String customWelcom; //人工服务语言

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Registration here is paired with the unregister in onDestroy; without it refreshPage
        // would never receive events.
        EventBus.getDefault().register(this);
        userInfo = DbManager.getInstance().getUserInfo();

    }

    @Override
    public void initView() {
        super.initView();
        ivLeft = findViewById(R.id.iv_Back);
        tvTitle = findViewById(R.id.tv_barTitle);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        llBottom = findViewById(R.id.ll_Bottom);

        viewClick = findViewById(R.id.viewClick);
        etInput = findViewById(R.id.et_Input);
        tvSend = findViewById(R.id.tv_Send);
        scrollView = findViewById(R.id.scrollView);

        ivLeft.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        viewClick.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(getResources().getString(R.string.customer_support));

        // Only the consult request runs at start; every later request depends on the adapter this
        // one creates.
        getCSConsult();
    }

    /**
     * 客服-获取问题列表
     */
    private void getCSConsult(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("userToken", userInfo.getLoginToken());
        HttpUtils.loadData(
                RetrofitHelper.getHttpService().getCSConsult(params),
                new BaseObserver<CSConsultBean>() {
                    @Override
                    protected void onHandleSubscribe(Disposable d) {
                        getRxManager().add(d);
                    }

                    @Override
                    public void onNext(CSConsultBean bean) {
                        // Only result code "00000000" counts as success; any other code leaves the
                        // screen unchanged and shows nothing.
                        if (bean.getResultCode().equals("00000000")) {
                            csConsultObjList.clear();
                            csConsultObjList.addAll(bean.getData().getObj().getItems());

                            // Scrolling is turned off on the list's layout manager so the
                            // enclosing NestedScrollView does all the scrolling, which is why
                            // every scroll below targets scrollView rather than the list.
                            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(CustomerServiceActivity.this);
                            customLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                            customLinearLayoutManager.setScrollEnabled(false);
                            mRecyclerView.setLayoutManager(customLinearLayoutManager);

                            // The adapter is created only here, on a successful consult response;
                            // refreshPage's cs05 branch and the quest, answer and contact
                            // callbacks all use it, so they depend on this response having arrived
                            // first.
                            customerServiceAdapter = new CustomerServiceAdapter(CustomerServiceActivity.this, csConsultObjList, csQuestsObjList, csAnswerObjList, csContactusObjList);
                            CSExtInfo extInfo = bean.getData().getObj().getExtInfo();
                            customerServiceAdapter.setExtInfo(extInfo);
                            // Stored raw here; the cs04 branch replaces its line-break markers
                            // only when the manual service screen is opened.
                            customWelcom = extInfo.getCustomWelcom();
                            mRecyclerView.setAdapter(customerServiceAdapter);

                            // The scroll is queued instead of run at once, so it runs after the
                            // current message and reaches the bottom of the newly set content.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_Back:
                ScreenUtil.closeKeyboard(this);
                finish();
               break;
            // Tapping the dim overlay dismisses the input panel and throws away any typed text
            // without sending it.
            case R.id.viewClick:
                ScreenUtil.closeKeyboard(this);
                llBottom.setVisibility(View.GONE);
                etInput.setText("");
                break;
            case R.id.tv_Send:
                // The send logic runs only when ClickUtil.isFastClick() returns true; a false
                // return makes the tap do nothing.
                if (ClickUtil.isFastClick()) {
                    // Empty or whitespace-only input is rejected with the hint for the current
                    // mode, and the panel stays open.
                    if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                        if (tempCodeStr.equals("cs02")) {
                            ToastUtils.showToast(getResources().getString(R.string.feedback_suggestions));
                        } else {
                            ToastUtils.showToast(getResources().getString(R.string.contact_number));
                        }
                    } else {
                        /**
                         * 表现
                         * 电话长度超提示
                         * please enter a valid mobile number
                         *
                         */
                        if (tempCodeStr.equals("cs02")) {
                            getCSReply(tempCodeStr, etInput.getText().toString().trim());
                        } else {
                            // Phone mode rejects trimmed input longer than 15 characters; for
                            // example, 16 digits shows the invalid-number toast and returns,
                            // leaving the panel open and the text in place. Exactly 15 characters
                            // is sent.
                            if (etInput.getText().toString().trim().length() > 15) {
                                ToastUtils.showToast(getResources().getString(R.string.please_enter_a_valid_mobile_number));
                                return;
                            }
                            getCSReply(tempCodeStr, etInput.getText().toString().trim());
                        }
                        // The panel is closed and cleared as soon as the request is started,
                        // before the server replies, so a failed send still loses the typed text.
                        ScreenUtil.closeKeyboard(this);
                        llBottom.setVisibility(View.GONE);
                        etInput.setText("");
                    }
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so the view changes in each branch are made directly. A total of 0
     * means getCount() carries an action code; any other total means getCount() is a question id
     * whose answer is fetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(CustomerServiceEvent event) {
        if (event.getTotal() == 0) {
            if (event.getCount().equals("cs01")) {//请求实时数据
                // cs01 only starts a request; the new row is added when getCSQuests succeeds.
                getCSQuests();
            }else if (event.getCount().equals("cs02")) {//显示留言框
                llBottom.setVisibility(View.VISIBLE);
                etInput.setHint(getResources().getString(R.string.feedback_suggestions));
                // Message mode uses plain text input, while cs05 below switches the same field to
                // numeric input.
                etInput.setInputType(InputType.TYPE_CLASS_TEXT);
                etInput.requestFocus();
                ScreenUtil.openKeybord(etInput, this);
                tempCodeStr = event.getCount();
            }else if (event.getCount().equals("cs03")) {//请求回拨
                getCSContactus();
            }else if (event.getCount().equals("cs04")) {//跳转人工客服
                Bundle bundle = new Bundle();
                // Turns the server's markers into real line breaks. For example,
                // "Hi%#br#%there%#p#%Bye" becomes "Hi", a newline, "there", two newlines, "Bye".
                // The result is written back to the field, so a second cs04 finds no markers left
                // and passes the same text.
                customWelcom = customWelcom.replace("%#br#%", "\n");
                customWelcom = customWelcom.replace("%#p#%", "\n\n");
                bundle.putString("customWelcom", customWelcom);
                openActivity(ArtificialServiceActivity.class, bundle);
            }else if (event.getCount().equals("cs05")) {//显示留言框
                etInput.setHint(getResources().getString(R.string.contact_number));
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Unlike cs02, cs05 adds a row to the conversation right away, using the same
                // count-plus-one and notify step as the fetch callbacks, before opening the
                // numeric input.
                customerServiceAdapter.setmItemCount(customerServiceAdapter.getItemCount() + 1);
                customerServiceAdapter.notifyItemChanged(customerServiceAdapter.getItemCount(), "pu");
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                });
                llBottom.setVisibility(View.VISIBLE);
                etInput.requestFocus();
                ScreenUtil.openKeybord(etInput, this);
                tempCodeStr = event.getCount();
            }
        }else {
            // A non-zero total routes here, with getCount() passed as the questId parameter.
            getCSAnswer(event.getCount());
        }
    }

    /**
     * 客服-获取实时数据列表
     */
    private void getCSQuests(){
        HashMap<String, String> params = new HashMap<>();
        params.put("userToken", userInfo.getLoginToken());
        HttpUtils.loadData(
                RetrofitHelper.getHttpService().getCSQuests(params),
                new BaseObserver<CSQuestsBean>() {
                    @Override
                    protected void onHandleSubscribe(Disposable d) {
                        getRxManager().add(d);
                    }

                    @Override
                    public void onNext(CSQuestsBean bean) {
                        if (bean.getResultCode().equals("00000000")) {
                            csQuestsObjList.clear();
                            // The whole question list is replaced; only the latest fetch is held
                            // for the adapter to read.
                            csQuestsObjList.addAll(bean.getData().getObj());

                            // Raises the count the adapter reports by one. It then sends a change
                            // notice with the "pu" payload at the index that getItemCount()
                            // returns after the increase, so each successful fetch appends one
                            // conversation row.
                            customerServiceAdapter.setmItemCount(customerServiceAdapter.getItemCount() + 1);
                            customerServiceAdapter.notifyItemChanged(customerServiceAdapter.getItemCount(), "pu");
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 客服-获取实时-问题答案
     */
    private void getCSAnswer(String questId){
        HashMap<String, String> params = new HashMap<>();
        params.put("userToken", userInfo.getLoginToken());
        params.put("questId", questId);
        HttpUtils.loadData(
                RetrofitHelper.getHttpService().getCSAnswer(params),
                new BaseObserver<CSAnswerBean>() {
                    @Override
                    protected void onHandleSubscribe(Disposable d) {
                        getRxManager().add(d);
                    }

                    @Override
                    public void onNext(CSAnswerBean bean) {
                        if (bean.getResultCode().equals("00000000")) {
                            // The list is cleared and given a single object, so it only ever holds
                            // the most recent answer; earlier answer rows read from this same
                            // shared list.
                            csAnswerObjList.clear();
                            csAnswerObjList.add(bean.getData().getObj());

                            customerServiceAdapter.setmItemCount(customerServiceAdapter.getItemCount() + 1);
                            customerServiceAdapter.notifyItemChanged(customerServiceAdapter.getItemCount(), "pu");
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 客服-获取电话回拨号码列表
     */
    private void getCSContactus(){
        HashMap<String, String> params = new HashMap<>();
        params.put("userToken", userInfo.getLoginToken());
        HttpUtils.loadData(
                RetrofitHelper.getHttpService().getCSContactus(params),
                new BaseObserver<CSContactusBean>() {
                    @Override
                    protected void onHandleSubscribe(Disposable d) {
                        getRxManager().add(d);
                    }

                    @Override
                    public void onNext(CSContactusBean bean) {
                        if (bean.getResultCode().equals("00000000")) {
                            csContactusObjList.clear();
                            // The same clear, refill, grow-by-one and scroll pattern as
                            // getCSQuests, here for callback numbers.
                            csContactusObjList.addAll(bean.getData().getObj());

                            customerServiceAdapter.setmItemCount(customerServiceAdapter.getItemCount() + 1);
                            customerServiceAdapter.notifyItemChanged(customerServiceAdapter.getItemCount(), "pu");
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 留言回复
     * @param flag 存类型
     * @param content 内容
     */
    private void getCSReply(String flag, String content){
        // The itemCode sent is the input-mode code ("cs02" or the phone-mode value), which tells
        // the server what kind of content follows.
        HashMap<String, String> params = new HashMap<>();
        params.put("userToken", userInfo.getLoginToken());
        params.put("itemCode", flag);
        params.put("content", content);
        HttpUtils.loadData(
                RetrofitHelper.getHttpService().getCSReply(params),
                new BaseObserver<BaseBean>() {
                    @Override
                    protected void onHandleSubscribe(Disposable d) {
                        getRxManager().add(d);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Both outcomes show the server's message text; success and failure differ
                        // only in the result code, and neither changes the conversation list.
                        if (bean.getResultCode().equals("00000000")) {
                            ToastUtils.showToast(bean.getMsgInfo());
                        }else {
                            ToastUtils.showToast(bean.getMsgInfo());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from EventBus so a destroyed screen no longer receives
        // CustomerServiceEvent posts.
        EventBus.getDefault().unregister(this);
    }
}
