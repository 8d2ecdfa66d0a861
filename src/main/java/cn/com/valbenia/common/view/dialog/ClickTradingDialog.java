/*
 * Shows a bottom sheet, sliding in with a bottom animation, that asks the user to accept terms
 * with a checkbox before confirming. Confirm stays blocked with a toast until the box is ticked,
 * then notifies the listener and dismisses. Cancel notifies only a CancelButtonListener and
 * dismisses. Back and outside touches do not close it.
 */
package cn.com.valbenia.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.torrovo.common.application.VauApplication;
import cn.com.valbenia.common.utils.ToastUtils;

public class ClickTradingDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvConfirm;
    private CheckBox mCheckBox;

    public ClickTradingDialog(Context context) {
        super(context, R.style.UpdateDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_click_trading);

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
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        // Only looked up here; its checked state is read at the moment confirm is clicked.
        mCheckBox = findViewById(R.id.mCheckBox);
    }

    private void initListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When unchecked, a toast built from the application context is shown and the
                // handler returns early. The dialog stays open and the listener is not called.
                if (!mCheckBox.isChecked()) {
                    ToastUtils.showToast(VauApplication.AppContextHolder.getAppContext().getString(R.string.please_accept_the_terms_conditions));
                    return;
                }
                if (null != buttonListener) {
                    buttonListener.onConfirmButtonListener();
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never depends on the checkbox state.
                if (null != buttonListener) {
                    if (buttonListener instanceof CancelButtonListener) {
                        ((CancelButtonListener) buttonListener).onCancelButtonListener();
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Null by default, so the buttons only dismiss, with confirm still gated by the checkbox.
     */
    private ConfirmButtonListener buttonListener;

    public ClickTradingDialog setButtonListener(ConfirmButtonListener buttonListener) {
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
