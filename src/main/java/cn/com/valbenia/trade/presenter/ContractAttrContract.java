/*
 * Declares the MVP pieces for looking up product attributes: the view asks the presenter with a
 * symbols string, the presenter sends a JSON request body through the model, and the view receives
 * the returned list of symbol data.
 */
package cn.com.valbenia.trade.presenter;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.socket.data.ProductsAttrData;
import cn.com.valbenia.common.socket.data.ShareSymbolData;

import java.util.List;

import okhttp3.RequestBody;

public interface ContractAttrContract {
    abstract class Presenter extends BasePresenter<Model,View> {
        public abstract void tradeProductAttr(String symbols);
    }
    interface View extends BaseView {
        void refreshData(List<ShareSymbolData> list);
    }
    interface Model extends BaseModel {
        void tradeProductAttr(RequestBody body, BaseObserver<ProductsAttrData> observer);
    }
}
