/*
 * Builds the paged client query from its arguments, sends it through the model and passes the
 * returned list to the view when the result code is "00000000".
 */
package cn.com.valbenia.profile.activity.iBClients;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.bean.iBClients.IBClientsBean;
import cn.com.valbenia.profile.bean.iBClients.IBClientsObj;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class IBClientsPresenter extends IBClientsContract.Presenter{
    @Override
    void queryIBClientsCustomer(String userId, int status, int mt4AccountId, int pageNo, int pageSize, String condition) {
        mView.showNetDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("status", status);
        // The third int argument goes out under the key "mt4AccountId".
        params.put("mt4AccountId", mt4AccountId );
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("condition", condition);
        mModel.queryIBClientsCustomer(params, new BaseObserver<IBClientsBean>(){
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IBClientsBean bean) {
                if("00000000".equals(bean.getResultCode())){
                    // The list is forwarded as returned, so an empty or null obj reaches
                    // refreshIBClientsCustomer unchanged.
                    List<IBClientsObj> list = bean.getData().getObj();
                    mView.refreshIBClientsCustomer(list);
                }
                // The dialog shown at the start is hidden after every reply, successful or not,
                // and onError below hides it when the request fails.
                if(mView!=null){
                    mView.hideNetDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mView!=null){
                    mView.hideNetDialog();
                }
            }
        });
    }
}
