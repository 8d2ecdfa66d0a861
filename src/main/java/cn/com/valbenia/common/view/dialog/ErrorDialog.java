/*
 * Shows a bottom-anchored, non-cancelable error notice in one of two modes, chosen by singleButton
 * before show. In single-button mode the okay button is labelled with R.string.okay and just
 * dismisses. Otherwise it shows the setOkay and setLater texts, and okay dismisses and then opens
 * DepositActivity. The cancel button notifies a CancelButtonListener and dismisses.
 */
package cn.com.valbenia.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.page.deposit.DepositActivity;

public class ErrorDialog extends Dialog {

    private TextView tvOkay;
    private String title;
    private String msg;
    private String okay;
    private String later;
    private String confirmStr;
    private TextView tv_cancel;
    /**
     * Read both at creation, for labels and visibility, and at click time, for what okay does.
     */
    private boolean isSingleButton;

    public ErrorDialog(Context context) {
        super(context, R.style.UpdateDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_error);

        Display d = getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);  //设置生效
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initListener();
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvOkay = (TextView) findViewById(R.id.tv_okay);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        tvTitle.setText(title);
        tvMsg.setText(msg);
        // Single mode ignores setOkay and setLater. Two-button mode uses them as given, so unset
        // texts show as empty.
        if (isSingleButton) {
            tv_cancel.setVisibility(View.GONE);
            tvOkay.setText(getContext().getResources().getString(R.string.okay));
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            tvOkay.setText(okay);
            tv_cancel.setText(later);
        }

    }

    public ErrorDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ErrorDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public ErrorDialog setOkay(String okay) {
        this.okay = okay;
        return this;
    }

    public ErrorDialog setLater(String later) {
        this.later = later;
        return this;
    }

    public ErrorDialog setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    private void initListener() {
        tvOkay.setOnClickListener(v -> {
            // Example: singleButton(true) makes okay a plain close. With the default false, okay
            // closes the dialog and then starts DepositActivity from the dialog's context.
            if (isSingleButton) {
                dismiss();
            } else {
                dismiss();
                Intent intent = new Intent(getContext(), DepositActivity.class);
                getContext().startActivity(intent);
            }
        });
        tv_cancel.setOnClickListener(v -> {
            // Only the cancel button uses buttonListener; the okay button never calls it.
            if (null != buttonListener) {
                if (buttonListener instanceof CancelButtonListener) {
                    ((CancelButtonListener) buttonListener).onCancelButtonListener();
                }
            }
            dismiss();
        });
    }

    private ConfirmButtonListener buttonListener;

    public ErrorDialog setButtonListener(ConfirmButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    public ErrorDialog singleButton(boolean isSingleButton) {
        this.isSingleButton = isSingleButton;
        return this;
    }

    public interface ConfirmButtonListener {
        void onConfirmButtonListener();
    }

    public interface CancelButtonListener extends ConfirmButtonListener {
        void onCancelButtonListener();
    }

}
