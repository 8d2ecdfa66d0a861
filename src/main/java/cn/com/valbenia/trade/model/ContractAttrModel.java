package cn.com.valbenia.trade.model;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ProductsAttrData;
import cn.com.valbenia.trade.presenter.ContractAttrContract;

import okhttp3.RequestBody;

/**
 * 类描述：合约属性界面
 */

public class ContractAttrModel implements ContractAttrContract.Model {

    /**
     * Goes through getTradeHttpService, not the default service. The caller's observer receives the
     * result and any error.
     */
    @Override
    public void tradeProductAttr(RequestBody body, BaseObserver<ProductsAttrData> observer) {
        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().tradeProductAttr(body), observer);
    }

}
