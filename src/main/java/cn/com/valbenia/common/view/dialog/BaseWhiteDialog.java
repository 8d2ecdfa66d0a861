/*
 * Builds a bottom-anchored confirmation dialog from text, flags and listeners that chained setters
 * store before show. onCreate applies them once in initView and wires the buttons in initListener.
 * Back-press and outside touches cannot close it. Confirm and close report to buttonListener. The
 * cancel button either reports a cancel or, in customer-support mode, calls a separate
 * customerSupportButtonListener. Every button ends by dismissing.
 */
package cn.com.valbenia.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.valbenia.R;

public class BaseWhiteDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvConfirm;
    private String title;
    private String msg;
    private String cancelStr;
    private String confirmStr;
    private ImageView ivDelete;
    private boolean isShowDelete;
    private boolean isSingleButton;
    /**
     * When true, the cancel button becomes a customer-support button in both its text and its
     * click handling.
     */
    private boolean isCustomerSupport;

    public BaseWhiteDialog(Context context) {
        super(context, R.style.UpdateDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_base_white);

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

    /**
     * Runs once at creation, so setter calls after the first show are not reflected.
     */
    private void initView() {
        ivDelete = (ImageView) findViewById(R.id.iv_delete);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        // The close icon is hidden unless showDeleteButton(true) was called.
        ivDelete.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);

        // An empty or null title is made INVISIBLE, not GONE, so its space in the layout remains.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.INVISIBLE);
        }
        tvMsg.setText(msg);
        if (!TextUtils.isEmpty(cancelStr)) {
            tvCancel.setText(cancelStr);
        }
        // INVISIBLE keeps the cancel button's space, so the confirm button keeps its position.
        if (isSingleButton) {
            tvCancel.setVisibility(View.INVISIBLE);
        }
        // Checked after singleButton and cancelStr, so it wins. For example,
        // singleButton(true).customerSupport(true) still shows the cancel button with the
        // customer_support text, and any cancelStr is replaced.
        if (isCustomerSupport) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(R.string.customer_support);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            tvConfirm.setText(confirmStr);
        }
    }

    public BaseWhiteDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BaseWhiteDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public BaseWhiteDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public BaseWhiteDialog setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public BaseWhiteDialog customerSupport(boolean isCustomerSupport) {
        this.isCustomerSupport = isCustomerSupport;
        return this;
    }

    public BaseWhiteDialog singleButton(boolean isSingleButton) {
        this.isSingleButton = isSingleButton;
        return this;
    }

    /**
     * Takes a flag, and initView sets the visibility both ways from it.
     */
    public BaseWhiteDialog showDeleteButton(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        return this;
    }

    private void initListener() {
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != buttonListener) {
                    // Only a CancelButtonListener gets the close callback; the dialog dismisses
                    // either way.
                    if (buttonListener instanceof CancelButtonListener) {
                        ((CancelButtonListener) buttonListener).onCancelButtonListener();
                    }
                }
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != buttonListener) {
                    buttonListener.onConfirmButtonListener();
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In customer-support mode the cancel button calls onConfirmButtonListener on
                // customerSupportButtonListener, and buttonListener is not notified.
                if (isCustomerSupport) {
                    if (null != customerSupportButtonListener) {
                        customerSupportButtonListener.onConfirmButtonListener();
                    }
                } else {
                    if (null != buttonListener) {
                        if (buttonListener instanceof CancelButtonListener) {
                            ((CancelButtonListener) buttonListener).onCancelButtonListener();
                        }
                    }
                }
                dismiss();
            }
        });
    }

    private ConfirmButtonListener buttonListener;

    public BaseWhiteDialog setButtonListener(ConfirmButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    /**
     * Used only by the cancel button when customerSupport(true) is set; null means that click only
     * dismisses.
     */
    private ConfirmButtonListener customerSupportButtonListener;

    public BaseWhiteDialog setCustomerSupportButtonListener(ConfirmButtonListener customerSupportButtonListener) {
        this.customerSupportButtonListener = customerSupportButtonListener;
        return this;
    }

    public interface ConfirmButtonListener {
        void onConfirmButtonListener();
    }

    /**
     * Implementing this lets the close icon and the non-support cancel button deliver
     * onCancelButtonListener.
     */
    public interface CancelButtonListener extends ConfirmButtonListener {
        void onCancelButtonListener();
    }

}
