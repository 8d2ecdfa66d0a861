/*
 * Builds request parameters for country, province and city lookups, sends each through the single
 * model request, and routes successful replies to the view. The state argument decides both
 * whether a loading dialog is shown and which view method receives the list. The activity sets
 * regulator and isSelectNation from its intent extras before the first query and reads
 * isSelectNation back when a country is tapped.
 */
package cn.com.valbenia.page.common.selectResidence.activity;

import android.text.TextUtils;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.page.common.selectResidence.bean.ResidenceBean;
import cn.com.valbenia.page.common.selectResidence.bean.ResidenceObj;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class SelectResidencePresenter extends SelectResidenceContract.Presenter{
    /**
     * Package-private so the activity can set it; it is added only to country queries, and only
     * when non-empty.
     */
    String regulator;
    boolean isSelectNation;
    @Override
    void queryResidence(String query, int state) {
        // Only state 0 shows the loading dialog, yet every reply hides it, so a hide can arrive
        // while no dialog is showing.
        if (state == 0) {
            mView.showNetDialog();
        }

        HashMap<String, Object> params = new HashMap<>();
        // An empty query is left out of the map, so the server gets no text filter;
        // queryResidence("", 0) sends at most the regulator.
        if (!"".equals(query)) {
            params.put("query", query);
        }
        if (!TextUtils.isEmpty(regulator)) {
            params.put("regulator", regulator);
        }

        mModel.queryResidence(params, new BaseObserver<ResidenceBean>() {
            @Override
            public void onHandleSubscribe(Disposable d) {

            }
            @Override
            public void onNext(ResidenceBean data) {
                // Replies arrive asynchronously, so each view call checks mView first.
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // Only this result code counts as success. Any other code shows the server's
                // message and calls no view method, so the list stays as it was.
                if ("V00000".equals(data.getResultCode())) {
                    List<ResidenceObj> list = data.getData().getObj();
                    // The first load uses state 0 and lands in refreshResidence; a typed search
                    // uses 1 and lands in resultResidence.
                    if (state == 0) {
                        if (mView != null) {
                            mView.refreshResidence(list);
                        }
                    } else {
                        if (mView != null) {
                            mView.resultResidence(list);
                        }
                    }
                } else {
                    ToastUtils.showToast(data.getMsgInfo());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a network error only the dialog is hidden, and the view gets no list
                // callback.
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }
        });
    }

    @Override
    void queryProvince(String country, String query, int state) {
        if (state == 0) {
            mView.showNetDialog();
        }

        HashMap<String, Object> params = new HashMap<>();
        // The country's English name from the activity filters the same request;
        // queryProvince("Japan", "", 0) sends only country=Japan.
        if (!"".equals(country)) {
            params.put("country", country);
        }
        if (!"".equals(query)) {
            params.put("query", query);
        }
        mModel.queryResidence(params, new BaseObserver<ResidenceBean>() {
            @Override
            public void onHandleSubscribe(Disposable d) {

            }
            @Override
            public void onNext(ResidenceBean data) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // As in the country lookup, a failure code here shows the server message. The
                // country screen then neither navigates nor closes.
                if ("V00000".equals(data.getResultCode())) {
                    List<ResidenceObj> list = data.getData().getObj();
                    if (state == 0) {
                        if (mView != null) {
                            mView.refreshProvince(list);
                        }
                    } else {
                        if (mView != null) {
                            mView.resultProvince(list);
                        }
                    }
                } else {
                    ToastUtils.showToast(data.getMsgInfo());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }
        });
    }

    @Override
    void queryCity(String province, String query, int state) {
        if (state == 0) {
            mView.showNetDialog();
        }
        HashMap<String, Object> params = new HashMap<>();

        // Sends a province key instead of country; otherwise it works like the province lookup and
        // replies to refreshCity or resultCity.
        if (!"".equals(province)){
            params.put("province", province);
        }
        if (!"".equals(query)){
            params.put("query", query);
        }
        mModel.queryResidence(params, new BaseObserver<ResidenceBean>() {
            @Override
            public void onHandleSubscribe(Disposable d) {

            }
            @Override
            public void onNext(ResidenceBean data) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // A failure code shows the server message here too, and no city callback runs.
                if ("V00000".equals(data.getResultCode())) {
                    List<ResidenceObj> list = data.getData().getObj();
                    if (state == 0) {
                        if (mView != null) {
                            mView.refreshCity(list);
                        }
                    } else {
                        if (mView != null) {
                            mView.resultCity(list);
                        }
                    }
                } else {
                    ToastUtils.showToast(data.getMsgInfo());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }
        });
    }
}
