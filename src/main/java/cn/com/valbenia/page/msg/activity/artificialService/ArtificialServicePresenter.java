/*
 * Builds parameter maps for chat requests, sends them through the model, and hands results to the
 * view. A first load (state 0) shows the network dialog, adds the customWelcom text as a worker
 * message after the history, and calls refreshAS with type 0. Later loads pass their page to
 * loadMoreAS. A reply the server accepts is echoed to the view as a user message through refreshAS
 * type 1.
 */
package cn.com.valbenia.page.msg.activity.artificialService;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.page.msg.bean.artificialService.ArtificialServiceBean;
import cn.com.valbenia.page.msg.bean.artificialService.ArtificialServiceObj;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArtificialServicePresenter extends ArtificialServiceContract.Presenter {

    /**
     * Set by the activity in onCreate and appended as a worker message on each first load.
     */
    String customWelcom;
    @Override
    void queryASChatRecord(String token, String createTime, int state) {
        if (state == 0) {
            mView.showNetDialog();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        // An empty createTime leaves the key out, so the first request carries no cursor.
        if (!"".equals(createTime)) {
            map.put("createTime", createTime);
        }
        mModel.queryASChatRecord(map, new BaseObserver<ArtificialServiceBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ArtificialServiceBean bean) {
                if(mView != null) {
                    mView.hideNetDialog();
                }
                // Both codes are handled as results. With "00000001" the history stays an empty
                // list, so only the welcome message is shown.
                if ("00000000".equals(bean.getResultCode()) || "00000001".equals(bean.getResultCode())) {
                    if (state == 0) {
                        List<ArtificialServiceObj> list = new ArrayList<>();
                        if ("00000000".equals(bean.getResultCode())) {
                            list = bean.getData().getObj();
                        }
                        ArtificialServiceObj obj = new ArtificialServiceObj();
                        obj.setContent(customWelcom);
                        obj.setSendTime(Long.parseLong(DateUtils.getTimeStr(DateUtils.getNowTime("dd/MM/yyyy HH:mm"), "dd/MM/yyyy HH:mm")));
                        obj.setSendRole("worker");
                        // With "00000000" the welcome is added straight into the list taken from
                        // the response.
                        list.add(obj);
                        mView.refreshAS(list, 0);
                    } else {
                        // Any state other than 0 goes to loadMoreAS, including a null page.
                        mView.loadMoreAS(bean.getData().getObj());
                    }
                } else {
                    // Any other code shows the server's message and ends the refresh indicator.
                    ToastUtils.showToast(bean.getMsgInfo());
                    if(mView != null) {
                        mView.stopLoading();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error hides the dialog and ends the refresh indicator. The view keeps its list.
                if(mView != null) {
                    mView.hideNetDialog();
                    mView.stopLoading();
                }
            }
        });
    }

    @Override
    void addASReply(String token, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userToken", token);
        // Every reply is sent with this fixed item code.
        map.put("itemCode", "cs04");
        map.put("content", content);
        mModel.addASReply(map, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                if("00000000".equals(bean.getResultCode())) {
                    // The shown message is built locally from the sent content, not read back from
                    // the response.
                    List<ArtificialServiceObj> list = new ArrayList<>();
                    ArtificialServiceObj obj = new ArtificialServiceObj();
                    obj.setContent(content);
                    obj.setSendTime(Long.parseLong(DateUtils.getTimeStr(DateUtils.getNowTime("dd/MM/yyyy HH:mm"),"dd/MM/yyyy HH:mm")));
                    obj.setSendRole("user");
                    list.add(obj);
                    mView.refreshAS(list, 1);
                } else {
                    ToastUtils.showToast(bean.getMsgInfo());
                }
            }
        });
    }
}
