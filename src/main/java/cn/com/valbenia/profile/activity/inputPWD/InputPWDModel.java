/*
 * Thin data layer: each method hands the presenter-built parameter map to the matching Retrofit
 * service call and passes it, along with the presenter's observer, to HttpUtils.loadData, so the
 * response comes back in that observer.
 */
package cn.com.valbenia.profile.activity.inputPWD;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.user.transfer.bean.TransferDealBean;
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBean;

import java.util.HashMap;

public class InputPWDModel implements InputPWDContract.Model {
    @Override
    public void withdrawal(HashMap<String, Object> map, BaseObserver<WithdrawalBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().withdrawal(map), observer);
    }

    @Override
    public void goTransfer(HashMap<String, Object> map, BaseObserver<TransferDealBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().goTrasfer(map), observer);
    }
}
