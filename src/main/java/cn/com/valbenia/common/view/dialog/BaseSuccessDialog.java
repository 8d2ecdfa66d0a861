/*
 * Builds a configurable confirmation dialog. Callers chain setters to store text, flags and a
 * listener, then show it. onCreate applies that stored state once through initView and wires the
 * three buttons in initListener. The window spans the screen width and sits at the gravity passed
 * to the constructor. Back-press and outside touches cannot close it, so only the buttons do. Each
 * button reports to the single ConfirmButtonListener and then dismisses. The close icon and cancel
 * button reach the listener only if it also implements CancelButtonListener.
 */
package cn.com.valbenia.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.utils.ScreenUtil;

public class BaseSuccessDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvConfirm;
    private String title;
    private String msg;
    private String cancelStr;
    private String confirmStr;
    private ImageView ivDelete;
    private boolean isShowIcon = true;
    private boolean isShowDelete;
    private boolean isSingleButton;
    /**
     * Window gravity from the constructor. The value -1 requests centring, and this raw value also
     * decides the background style in initView.
     */
    private int gravity;

    public BaseSuccessDialog(Context context, int gravity) {
        super(context, R.style.UpdateDialog);
        this.gravity = gravity;
    }

    public BaseSuccessDialog(Context context) {
        // Defaults to a bottom sheet, which gets the rounded-top background rather than side
        // margins.
        this(context, Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_base_success);

        WindowManager.LayoutParams lp;
        lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Here -1 maps to Gravity.CENTER, but the field keeps -1. So initView still takes the
        // side-margin branch, as it does for any gravity other than BOTTOM.
        lp.gravity = gravity == -1 ? Gravity.CENTER : gravity;
        getWindow().setAttributes(lp);

        // Together these block back-press and outside-touch dismissal, leaving the buttons as the
        // only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // initView must run before initListener, which attaches listeners to the views initView
        // looks up.
        initView();
        initListener();
    }

    /**
     * Reads the fields once, when the dialog is created, so setters called after the first show do
     * not change the views.
     */
    private void initView() {
        ivDelete = (ImageView) findViewById(R.id.iv_delete);
        ImageView ivIcon = (ImageView) findViewById(R.id.iv_icon);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        // Can only turn the icon on; without showDeleteButton the icon keeps the visibility set in
        // the layout.
        if (isShowDelete) {
            ivDelete.setVisibility(View.VISIBLE);
        }
        if (!isShowIcon) {
            ivIcon.setVisibility(View.GONE);
        }else{
            ivIcon.setVisibility(View.VISIBLE);
        }
        // An empty or null title hides the title view completely (GONE), so the message moves up.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        tvMsg.setText(msg);
        // Empty or null button texts keep the texts from the layout.
        if (!TextUtils.isEmpty(cancelStr)) {
            tvCancel.setText(cancelStr);
        }
        if (isSingleButton) {
            tvCancel.setVisibility(View.GONE);
            // The cast assumes the confirm button sits in a LinearLayout. Once the cancel button
            // is gone, its width becomes ScreenUtil.dip2px(context, 200).
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvConfirm.getLayoutParams();
            layoutParams.width = ScreenUtil.dip2px(getContext(), 200);
            tvConfirm.setLayoutParams(layoutParams);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            tvConfirm.setText(confirmStr);
        }

        FrameLayout flRootLayout = (FrameLayout) findViewById(R.id.flRootLayout);

        // Example: new BaseSuccessDialog(ctx) gets the rounded-top background. new
        // BaseSuccessDialog(ctx, -1) or Gravity.CENTER keeps the layout background and gets equal
        // left and right margins of ScreenUtil.dip2px(context, 13).
        if (gravity == Gravity.BOTTOM) {
            flRootLayout.setBackgroundResource(R.drawable.shape_bgcolormain_tophalf_r20);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flRootLayout.getLayoutParams();
            int leftRigthMargin = ScreenUtil.dip2px(getContext(), 13);
            layoutParams.setMargins(leftRigthMargin, 0, leftRigthMargin, 0);
            flRootLayout.setLayoutParams(layoutParams);
        }

    }

    public BaseSuccessDialog showIcon(boolean isShowIcon) {
        this.isShowIcon = isShowIcon;
        return this;
    }

    /**
     * Overloads Dialog.setTitle with a String parameter only to store the text for initView. It
     * does not set the window title and must be called before show().
     */
    public BaseSuccessDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BaseSuccessDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public BaseSuccessDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public BaseSuccessDialog setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    /**
     * When true, the cancel button is removed and the confirm button gets a fixed width.
     */
    public BaseSuccessDialog singleButton(boolean isSingleButton) {
        this.isSingleButton = isSingleButton;
        return this;
    }

    /**
     * One-way switch: no call here hides the close icon again.
     */
    public BaseSuccessDialog showDeleteButton() {
        this.isShowDelete = true;
        return this;
    }

    private void initListener() {
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain ConfirmButtonListener gets no callback here; the dialog still dismisses.
                if (null != buttonListener) {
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
                    // Runs the callback before dismiss, while the dialog is still showing.
                    buttonListener.onConfirmButtonListener();
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Null by default, in which case every button only dismisses.
     */
    private ConfirmButtonListener buttonListener;

    public BaseSuccessDialog setButtonListener(ConfirmButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    public interface ConfirmButtonListener {
        void onConfirmButtonListener();
    }

    /**
     * Implementing this instead of ConfirmButtonListener adds callbacks from the close icon and
     * the cancel button.
     */
    public interface CancelButtonListener extends ConfirmButtonListener {
        void onCancelButtonListener();
    }

}
