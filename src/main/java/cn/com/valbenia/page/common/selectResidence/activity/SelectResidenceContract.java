/*
 * Defines the MVP contract for the residence picker: the presenter runs country, province and city
 * lookups, the model makes one shared residence request, and the view receives the lists. Each
 * lookup takes a state flag; the presenter sends state 0 replies to the matching refresh method
 * and other states to the matching result method.
 */
package cn.com.valbenia.page.common.selectResidence.activity;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.page.common.selectResidence.bean.ResidenceBean;
import cn.com.valbenia.page.common.selectResidence.bean.ResidenceObj;

import java.util.HashMap;
import java.util.List;

public interface SelectResidenceContract {
    abstract class Presenter extends BasePresenter<Model, View> {

        abstract void queryResidence(String query,int state);
        abstract void queryProvince(String country, String query,int state);

        abstract void queryCity(String province,String query,int state);
    }
    public interface Model extends BaseModel {
        /**
         * The one request serves all three levels, told apart only by the keys in params.
         */
        void queryResidence(HashMap<String, Object> params, BaseObserver<ResidenceBean> observer);
    }

    interface View extends BaseView {
        void refreshResidence(List<ResidenceObj> data);
        void refreshProvince(List<ResidenceObj> data);
        void refreshCity(List<ResidenceObj> data);

        void resultResidence(List<ResidenceObj> data);
        void resultProvince(List<ResidenceObj> data);
        void resultCity(List<ResidenceObj> data);

    }
}
