/*
 * Lists the economic-calendar entries for one product, loaded through the product info request
 * keyed by the English product name from the fragment arguments. The base fragment's hooks read
 * the names, build the list and its adapter, attach click handlers and load data. The adapter is
 * given the fragment's own dataList, so each load clears and refills that list in place and then
 * notifies the adapter. Tapping an entry opens its detail screen for a result, and a RESULT_OK
 * return reloads the list. The follow button turns the entry's server-side reminder on or off for
 * a logged-in user, and opens login otherwise.
 */
package cn.com.valbenia.trade.fragment.kchart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.fragment.BaseFragment;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.SystemUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.common.view.MyRecyclerView;
import cn.com.valbenia.home.activity.EconomicCalendarActivity;
import cn.com.valbenia.home.adapter.CalendarAdapter;
import cn.com.valbenia.home.bean.calendar.CalendarObjFinindex;
import cn.com.torrovo.page.user.login.LoginActivity;
import cn.com.valbenia.trade.bean.ProductItemInfoData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductItemCalendarFragment extends BaseFragment {

    private View mainView;

    private MyRecyclerView mRecyclerView;

    private String nameEn;

    private CalendarAdapter adapter;

    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll, never reassigned, or the adapter would keep showing the old list.
     */
    List<CalendarObjFinindex> dataList = new ArrayList<>();

    /**
     * Request code for the detail screen; onActivityResult reloads only when a result comes back
     * with this code.
     */
    private final int REQUEST_CALENDAR = 10;

    private String nameCn;

    /**
     * Created at most once per view by showEmptyHeader; null means no empty header has been added
     * to the current list yet.
     */
    private View emptyHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = View.inflate(getContext(), R.layout.fragment_product_item_news, null);
        return mainView;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The arguments must be present and hold these keys as strings, or the cast and lookup
        // fail before any view is built.
        nameEn = (String) getArguments().get("product_name_en");
        nameCn = (String) getArguments().get("product_name_cn");
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView = mainView.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CalendarAdapter(getActivity(), dataList);
        mRecyclerView.setAdapter(adapter);
        // Cleared so that showEmptyHeader inflates and adds a fresh header to this newly built
        // list.
        emptyHeader = null;
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new CalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Ids are turned into strings by concatenation, so a data id of 42 is passed as
                // "42".
                bundle.putString("calendar_id", dataList.get(position).getDataId() + "");
                bundle.putString("calendar_importance", dataList.get(position).getImportance() + "");
                // Started with REQUEST_CALENDAR so that returning with RESULT_OK triggers initData
                // again.
                openActivity(EconomicCalendarActivity.class, bundle, REQUEST_CALENDAR);
            }

            @Override
            public void onFollowClick(int position) {
                // The reminder requests need the login token, so a logged-out user is sent to
                // login and nothing is changed.
                if (!DbManager.getInstance().isLogin()) {
                    openActivity(LoginActivity.class);
                    return;
                }

                // A flag of 0 turns the reminder on and 1 turns it off; any other value does
                // nothing.
                int isRemind = dataList.get(position).getIsRemind();
                if (isRemind == 0) {
                    setUpRemind(position);
                } else if (isRemind == 1) {
                    cancelRemind(position);
                }
            }
        });
    }

    /**
     * Turns on the reminder for the calendar item at the given position.
     */
    private void setUpRemind(int position) {
        // The request body carries the user's login token and the entry's data id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", DbManager.getInstance().getUserInfo().getLoginToken());
        map.put("dataId", dataList.get(position).getDataId());
        HttpUtils.loadData(RetrofitHelper.getHttpService().setUpRemind(map), new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {
                // The subscription is registered with the fragment's rx manager together with its
                // other requests.
                getRxManager().add(d);
            }

            @Override
            public void onNext(BaseBean bean) {
                // The server message is shown whether or not the call succeeded.
                ToastUtils.showToast(bean.getMsgInfo());
                if ("00000000".equals(bean.getResultCode())) {
                    // The local flag flips only on the accepted result code, so a rejected call
                    // leaves the button as it was.
                    dataList.get(position).setIsRemind(1);
                    // Passing a payload lets the adapter rebind only part of this row instead of
                    // redrawing it in full.
                    adapter.notifyItemChanged(position,"pu");
                    // The string event lets other subscribers refresh their copy of the calendar.
                    EventBus.getDefault().post("calendar_change_home");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Turns off the reminder for the calendar item at the given position.
     */
    private void cancelRemind(int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", DbManager.getInstance().getUserInfo().getLoginToken());
        map.put("dataId", dataList.get(position).getDataId());
        HttpUtils.loadData(RetrofitHelper.getHttpService().cancelRemind(map), new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {
                getRxManager().add(d);
            }

            @Override
            public void onNext(BaseBean bean) {
                ToastUtils.showToast(bean.getMsgInfo());
                if ("00000000".equals(bean.getResultCode())) {
                    // Mirrors setUpRemind: the flag goes back to 0 only on the accepted result
                    // code.
                    dataList.get(position).setIsRemind(0);
                    adapter.notifyItemChanged(position,"pu");
                    EventBus.getDefault().post("calendar_change_home");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Example: a first load with no items adds the header with its text visible and clears
     * footers; a reload with three items keeps that header but hides its text and adds the footer.
     */
    private void showEmptyHeader(boolean empty) {
        if (empty && emptyHeader == null) {
            emptyHeader = View.inflate(getActivity(), R.layout.empty_recycler_product, null);
            TextView tvEmpty = emptyHeader.findViewById(R.id.tv_empty);
            tvEmpty.setText(getResources().getString(R.string.no_calendar));
            mRecyclerView.addHeaderView(emptyHeader);
        }
        // A list row keeps its height when it is GONE, so the header's text is hidden instead,
        // which leaves the header no height. The list holds one footer: added again or cleared.
        if (emptyHeader != null) emptyHeader.findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            mRecyclerView.clearFooterView();
        } else {
            mRecyclerView.addFooterView(View.inflate(getActivity(), R.layout.footer_recycler_thats_all, null));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Both productCode and productName are sent as the English name.
        HashMap map = new HashMap<>();
        map.put("productCode", nameEn);
        map.put("productName", nameEn);
        // Logged-out users still get the list; the token is simply left out.
        if (DbManager.getInstance().isLogin()) {
            map.put("userToken", DbManager.getInstance().getUserInfo().getLoginToken());
        }
        // The time-zone offset is sent as a string built by concatenation.
        map.put("timeZone", "" + SystemUtil.getTimeZoneRawOffsetToHour());
        HttpUtils.loadData(RetrofitHelper.getHttpService().productItemInfo(map), new BaseObserver<ProductItemInfoData>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {
                getRxManager().add(d);
            }

            @Override
            public void onNext(ProductItemInfoData productItemInfoData) {
                // On any other result code the list, header and footer are left as they were.
                if (!"00000000".equals(productItemInfoData.getResultCode())) {
                    return;
                }
                // Clearing first makes a reload replace the entries instead of appending to them.
                dataList.clear();
                // The data, obj and finIndex links of the response are assumed to be non-null
                // here.
                List<CalendarObjFinindex> finIndex = productItemInfoData.getData().getObj().getFinIndex();
                dataList.addAll(finIndex);
                // Each successful load shows either the empty header or the closing footer, never
                // both.
                // Show an empty-state header when there are no calendar items
                showEmptyHeader(dataList.size() == 0);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load empties the list and shows the empty header, so entries from an
                // earlier load are not left behind.
                dataList.clear();
                showEmptyHeader(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload after returning from the calendar detail screen
        if(requestCode == REQUEST_CALENDAR && resultCode == Activity.RESULT_OK){
            initData();
        }
    }
}
