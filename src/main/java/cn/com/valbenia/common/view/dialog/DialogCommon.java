/*
 * Shows a bottom-anchored, non-cancelable notice with a title, a message and a single okay button,
 * sliding in with a bottom animation. Chained setters store the text before show, and it is copied
 * into the views once at creation. The okay button notifies a CancelButtonListener, if one is set,
 * and dismisses.
 */
package cn.com.valbenia.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.valbenia.R;

public class DialogCommon extends Dialog {

    private TextView tvOkay;
    private String title;
    private String msg;

    public DialogCommon(Context context) {
        super(context, R.style.UpdateDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_common);

        Display d = getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);  //设置生效
        getWindow().setWindowAnimations(R.style.popupAnimStyleBottom);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initListener();
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvOkay = (TextView) findViewById(R.id.tv_okay);

        // Set as stored, including null, which leaves the view empty.
        tvTitle.setText(title);
        tvMsg.setText(msg);
    }

    public DialogCommon setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogCommon setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    private void initListener() {
        tvOkay.setOnClickListener(v -> {
            // The okay button fires onCancelButtonListener, and only for a CancelButtonListener;
            // this class never calls onConfirmButtonListener.
            if (null != buttonListener) {
                if (buttonListener instanceof CancelButtonListener) {
                    ((CancelButtonListener) buttonListener).onCancelButtonListener();
                }
            }
            dismiss();
        });
    }

    /**
     * Null means okay only dismisses.
     */
    private ConfirmButtonListener buttonListener;

    public DialogCommon setButtonListener(ConfirmButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    public interface ConfirmButtonListener {
        void onConfirmButtonListener();
    }

    public interface CancelButtonListener extends ConfirmButtonListener {
        void onCancelButtonListener();
    }

}
