/*
 * Runs a customer-support chat screen. It loads the chat history, sends the user's text, shows
 * messages pushed through EventBus, and pages older messages in on pull-to-refresh. Each request
 * goes through the presenter, which answers through one of four callbacks. refreshAS type 0 is the
 * first load and replaces mList and the adapter; refreshAS type 1 appends a sent reply. loadMoreAS
 * prepends an older page, and stopLoading ends the indicator after a failure. mList is the single
 * list shared with the adapter, so it is changed in place and the adapter is notified of each
 * change.
 */
package cn.com.valbenia.page.msg.activity.artificialService;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.ClickUtil;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.utils.ScreenUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.common.view.CustomLinearLayoutManager;
import cn.com.valbenia.page.msg.adapter.ArtificialServiceAdapter;
import cn.com.valbenia.page.msg.bean.artificialService.ArtificialServiceObj;
import cn.com.valbenia.page.msg.event.ArtificialServiceEvent;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtificialServiceActivity extends BaseFrameActivity<ArtificialServicePresenter, ArtificialServiceModel> implements ArtificialServiceContract.View {

    private ImageView ivLeft;
    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    /**
     * Ordered oldest first. Index 0 is the oldest message, and its send time becomes the paging
     * cursor.
     */
    private List<ArtificialServiceObj> mList = new ArrayList<>();
    private NestedScrollView scrollView;
    private SmartRefreshLayout mRefreshLayout;
    private EditText etInput;
    private TextView tvSend;
    /**
     * Stays empty on the first load, so the presenter sends no createTime key.
     */
    private String createTime = "";
    private ArtificialServiceAdapter artificialServiceAdapter;

    UserInfoDetail userInfo;
    /**
     * A page shorter than this means no older messages remain, and pull-to-refresh is switched
     * off.
     */
    private int pageSize = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artificial_service);
        // The welcome text comes from the caller; the presenter appends it as a worker message on
        // the first load. The starting intent must carry extras, because getExtras() returns null
        // otherwise and this line throws.
        mPresenter.customWelcom = getIntent().getExtras().getString("customWelcom");
    }

    @Override
    public void initParam() {
        super.initParam();
        userInfo = DbManager.getInstance().getUserInfo();
        // Registers for ArtificialServiceEvent. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // This is a static field of ClassicsFooter, so the text applies to every ClassicsFooter in
        // the process.
        ClassicsFooter.REFRESH_FOOTER_PULLING = getResources().getString(R.string.pull_down_to_load_more);
    }

    @Override
    public void initView() {
        super.initView();
        ivLeft = findViewById(R.id.ivLeft);
        tvTitle = findViewById(R.id.tvTitle);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        scrollView = findViewById(R.id.scrollView);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        etInput = findViewById(R.id.etInput);
        tvSend = findViewById(R.id.tv_Send);

        // initListener sets its own listeners on these same views. Whichever of the two runs last
        // is the one kept.
        ivLeft.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(getResources().getString(R.string.customer_support));
        // State 0 shows the loading dialog. Because createTime is empty here, the request carries
        // no cursor.
        mPresenter.queryASChatRecord(userInfo.getLoginToken(), createTime, 0);

    }

    @Override
    public void initListener() {
        super.initListener();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreenUtil.closeKeyboard(ArtificialServiceActivity.this);
                ArtificialServiceActivity.this.finish();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.add_a_comment));
                    } else {
                        // The input is cleared only when the server accepts the reply (refreshAS
                        // type 1), so a failed send keeps the text.
                        mPresenter.addASReply(userInfo.getLoginToken(), etInput.getText().toString().trim());
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Uses the send time of the oldest (first) item in mList as the paging cursor. With
                // nothing loaded there is no cursor, so the refresh just ends.
                if (mList.isEmpty()) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                createTime = String.valueOf(mList.get(0).getSendTime());
                // State 1 sends the result to loadMoreAS instead of replacing the list.
                mPresenter.queryASChatRecord(userInfo.getLoginToken(), createTime, 1);
            }
        });
    }

    @Override
    public void refreshAS(List<ArtificialServiceObj> list, int type) {
        // Type 0 replaces the contents and builds a new layout manager and adapter. The
        // RecyclerView's own scrolling is disabled, so the outer NestedScrollView does the
        // scrolling.
        if (type == 0) {
            mList.clear();
            mList.addAll(list);
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setScrollEnabled(false);
            mRecyclerView.setLayoutManager(layoutManager);
            artificialServiceAdapter = new ArtificialServiceAdapter(this, mList);
            mRecyclerView.setAdapter(artificialServiceAdapter);

            // Posting lets the scroll run after the new items are laid out, so the view ends at
            // the newest message.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        } else if (type == 1) {
            mList.addAll(list);
            // The inserted range starts at the old size. For example, 5 items plus 1 gives start 5
            // and count 1. This relies on a type 0 call having created the adapter first.
            artificialServiceAdapter.notifyItemRangeInserted(mList.size() - list.size(), list.size());
            ScreenUtil.closeKeyboard(ArtificialServiceActivity.this);
            etInput.setText("");
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
    }

    @Override
    public void loadMoreAS(List<ArtificialServiceObj> list) {
        if (list != null) {
            // Older messages go in front, keeping mList oldest first.
            mList.addAll(0, list);
            artificialServiceAdapter.notifyDataSetChanged();
            // For example, with pageSize 10, a full page of 10 keeps refresh enabled and ends the
            // indicator after 800 ms. A page of 4 disables refresh.
            if (list.size() >= pageSize) {
                mRefreshLayout.finishRefresh(800);
            } else {
                mRefreshLayout.setEnableRefresh(false);
                mRefreshLayout.finishRefresh();
            }
        } else {
            // A null page is also treated as the end of history.
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void stopLoading() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Runs on the main thread because it changes the list and views. Before the first load creates
     * the adapter, the message only goes into the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMSG(ArtificialServiceEvent event) {
        // A pushed message is added as a worker message, timestamped the same way the presenter
        // stamps its messages.
        ArtificialServiceObj obj = new ArtificialServiceObj();
        obj.setContent(event.getContent());
        obj.setSendTime(Long.parseLong(DateUtils.getTimeStr(DateUtils.getNowTime("dd/MM/yyyy HH:mm"), "dd/MM/yyyy HH:mm")));
        obj.setSendRole("worker");
        mList.add(obj);
        // Before the first load builds the adapter there is nothing to notify. The type 0 load
        // later clears mList, replacing the added message with the fetched history.
        if (artificialServiceAdapter != null) {
            artificialServiceAdapter.notifyItemInserted(mList.size() - 1);
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep delivering events to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
