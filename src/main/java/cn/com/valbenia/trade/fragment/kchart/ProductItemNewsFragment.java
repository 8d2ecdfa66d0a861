/*
 * Lists the analyses for one product, taken from the same product info request the calendar
 * fragment uses and keyed by the English product name from the arguments. The base fragment's
 * hooks read the name, bind an adapter to the fragment's own dataList, load the data and attach
 * the click handler. After a load, an empty-state header or a closing footer is added, depending
 * on whether the list has any items. Tapping an item logs an event with the item's title and intro
 * to several analytics trackers, then opens HtmlActivity with that item's id.
 */
package cn.com.valbenia.trade.fragment.kchart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseActivity;
import cn.com.valbenia.common.base.fragment.BaseFragment;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.SystemUtil;
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil;
import cn.com.valbenia.common.view.MyRecyclerView;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.signals.adapter.ProdItemAnalysesRecyclerAdapter;
import cn.com.valbenia.trade.bean.ProductItemInfoData;
import cn.com.valbenia.trade.bean.kchart.ProductNewData;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductItemNewsFragment extends BaseFragment {

    private View mainView;

    private MyRecyclerView mRecyclerView;

    private String nameEn;

    private ProdItemAnalysesRecyclerAdapter adapter;

    /**
     * The adapter is given this same list instance, so items added here show up once the adapter
     * is notified.
     */
    List<ProductNewData> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = View.inflate(getContext(), R.layout.fragment_product_item_news, null);
        return mainView;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The arguments must be present and hold this key as a string.
        nameEn = (String) getArguments().get("product_name_en");
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView = mainView.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The raw cast holds because dataList is created as an ArrayList.
        adapter = new ProdItemAnalysesRecyclerAdapter(getContext(), (ArrayList) dataList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Both productCode and productName are sent as the English name; the token is added only
        // for a logged-in user.
        HashMap map = new HashMap<>();
        map.put("productCode", nameEn);
        map.put("productName", nameEn);
        if (DbManager.getInstance().isLogin()) {
            map.put("userToken", DbManager.getInstance().getUserInfo().getLoginToken());
        }
        map.put("timeZone", "" + SystemUtil.getTimeZoneRawOffsetToHour());
        HttpUtils.loadData(RetrofitHelper.getHttpService().productItemInfo(map), new BaseObserver<ProductItemInfoData>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {
                getRxManager().add(d);
            }

            @Override
            public void onNext(ProductItemInfoData productItemInfoData) {
                // On any other result code nothing is added and no header or footer is shown.
                if (!"00000000".equals(productItemInfoData.getResultCode())) {
                    return;
                }
                List<ProductNewData> productNewData = productItemInfoData.getData().getObj().getProductNews();
                // The response's news items are appended to the shared list; the data and obj
                // links are assumed non-null.
                dataList.addAll(productNewData);
                // Each call inflates a new view, either the empty header with its message or the
                // closing footer.
                if (dataList.size() == 0) {
                    // Show an empty-state header when there are no analyses
                    View view = View.inflate(getActivity(), R.layout.empty_recycler_product, null);
                    TextView tvEmpty = view.findViewById(R.id.tv_empty);
                    tvEmpty.setText(getResources().getString(R.string.no_analyses));
                    mRecyclerView.addHeaderView(view);
                } else {
                    View view = View.inflate(getActivity(), R.layout.footer_recycler_thats_all, null);
                    mRecyclerView.addFooterView(view);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load empties the list and adds the empty-state header with the same
                // message.
                dataList.clear();
                View view = View.inflate(getActivity(), R.layout.empty_recycler_product, null);
                TextView tvEmpty = view.findViewById(R.id.tv_empty);
                tvEmpty.setText(getResources().getString(R.string.no_analyses));
                mRecyclerView.addHeaderView(view);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickLitener(new ProdItemAnalysesRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {

                // The casts below require the host activity to be a BaseActivity.
                ProductNewData data = dataList.get(position);
                Bundle eventBundle = new Bundle();
                // The value joins fixed text, title and intro with plus signs, so title "Gold" and
                // intro "Up" give "ad+Gold+Up".
                eventBundle.putString("categroy_title", "ad+" + data.getTitle() + "+" + data.getIntro());
                ((BaseActivity) getActivity()).mFirebaseAnalytics.logEvent("signals", eventBundle);
                //AppsFlyer
                AppsflyerEventUtil.getInstance().logEvent("signals", eventBundle);
                //logger
                ((BaseActivity) getActivity()).logger.logEvent("signals", eventBundle);

                // Adjust event tracking
                AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
                // The Adjust event carries the same category value as the other trackers.
                adjustEvent.addCallbackParameter("categroy_title", "ad+" + data.getTitle() + "+" + data.getIntro());
                Adjust.trackEvent(adjustEvent);

                Bundle bundle = new Bundle();
                // The fixed tradeType and the item's id are what HtmlActivity receives for this
                // item.
                bundle.putInt("tradeType", 11);
                bundle.putString("id", dataList.get(position).getId());
                openActivity(HtmlActivity.class,bundle);
            }
        });
    }
}
