/*
 * A Dialog configured through chainable setters that only store values in fields. onCreate runs
 * once, when the dialog is first shown: it sizes the window, then initView copies those fields
 * into the layout and initListener wires the buttons. The setters therefore have to be called
 * before show for their values to reach the views. The confirm button calls
 * onConfirmButtonListener. The cancel button and the close icon call onCancelButtonListener only
 * when the listener is a CancelButtonListener. Each button dismisses the dialog after telling the
 * listener.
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

/**
 * The app's message dialog: an icon, a title, a message and a confirm button with an optional
 * cancel button, shown at the bottom or in the middle of the screen. It closes only through its
 * buttons (or the close icon), and tells the listener which was pressed.
 */
public class BaseDialog extends Dialog {

    private TextView tvCancel;
    private TextView tvConfirm;
    private String title;
    private CharSequence msg;
    private String cancelStr;
    private String confirmStr;
    private ImageView ivDelete;
    private int iconRes;
    /**
     * An Integer so that null can mean "keep the colour from the layout"; textGravity below works
     * the same way.
     */
    private Integer titleColor;
    /**
     * A value of 0 or below keeps the layout's size. TextView.setTextSize takes the value in sp.
     */
    private float textSize;
    private Integer textGravity;
    private boolean isShowIcon = true;
    private boolean isShowDelete;
    private boolean isSingleButton;
    /**
     * The window gravity also picks the background: Gravity.BOTTOM gets the rounded-top shape, and
     * any other value gets side margins instead.
     */
    private final int gravity;

    public BaseDialog(Context context, int gravity) {
        super(context, R.style.UpdateDialog);
        this.gravity = gravity;
    }

    public BaseDialog(Context context) {
        this(context, Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_success);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Full width and content height; the gravity then places the window at the bottom or in
        // the centre.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes the dialog, so every close passes
        // through a button handler.
        setCancelable(false);
        initView();
        initListener();
    }

    private void initView() {
        ivDelete = findViewById(R.id.iv_delete);
        ImageView ivIcon = findViewById(R.id.iv_icon);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMsg = findViewById(R.id.tv_msg);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        ivDelete.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
        if (!isShowIcon) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            // Resource 0 keeps the icon from the layout.
            if (iconRes != 0) {
                ivIcon.setImageResource(iconRes);
            }
        }
        // A null or empty title hides the title row.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            if (titleColor != null) {
                tvTitle.setTextColor(titleColor);
            }
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        tvMsg.setText(msg);
        if (textSize > 0) {
            tvMsg.setTextSize(textSize);
        }
        if (textGravity != null) {
            tvMsg.setGravity(textGravity);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            tvCancel.setText(cancelStr);
        }
        // With a single button, cancel is hidden and confirm becomes 200dp wide; the width changes
        // only when confirm sits in a LinearLayout.
        if (isSingleButton) {
            tvCancel.setVisibility(View.GONE);
            if (tvConfirm.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvConfirm.getLayoutParams();
                layoutParams.width = ScreenUtil.dip2px(getContext(), 200);
                tvConfirm.setLayoutParams(layoutParams);
            }
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            tvConfirm.setText(confirmStr);
        }

        // A bottom dialog gets rounded top corners; one in the middle keeps 13dp from the sides.
        View flRootLayout = findViewById(R.id.flRootLayout);
        if (gravity == Gravity.BOTTOM) {
            flRootLayout.setBackgroundResource(R.drawable.shape_bgcolormain_tophalf_r20);
        } else if (flRootLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flRootLayout.getLayoutParams();
            int margin = ScreenUtil.dip2px(getContext(), 13);
            layoutParams.setMargins(margin, 0, margin, 0);
            flRootLayout.setLayoutParams(layoutParams);
        }
    }

    public BaseDialog showIcon(boolean isShowIcon) {
        this.isShowIcon = isShowIcon;
        return this;
    }

    public BaseDialog setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public BaseDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BaseDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public BaseDialog setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public BaseDialog setTextGravity(int textGravity) {
        this.textGravity = textGravity;
        return this;
    }

    public BaseDialog setMsg(CharSequence msg) {
        this.msg = msg;
        return this;
    }

    public BaseDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public BaseDialog setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public BaseDialog singleButton(boolean isSingleButton) {
        this.isSingleButton = isSingleButton;
        return this;
    }

    public BaseDialog showDeleteButton() {
        this.isShowDelete = true;
        return this;
    }

    private void initListener() {
        View.OnClickListener cancel = v -> {
            // A plain ConfirmButtonListener or OnDialogButtonListener is not told of cancel, but
            // the dialog still closes.
            if (buttonListener instanceof CancelButtonListener) {
                ((CancelButtonListener) buttonListener).onCancelButtonListener();
            }
            dismiss();
        };
        ivDelete.setOnClickListener(cancel);
        tvCancel.setOnClickListener(cancel);
        // The listener runs first and dismiss after, so the callback runs while the dialog is
        // still showing.
        tvConfirm.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onConfirmButtonListener();
            }
            dismiss();
        });
    }

    private ConfirmButtonListener buttonListener;

    public BaseDialog setButtonListener(ConfirmButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    /** Told when the confirm button is pressed. */
    public interface ConfirmButtonListener {
        void onConfirmButtonListener();
    }

    /** Told of both buttons; the close icon counts as cancel. */
    public abstract static class CancelButtonListener implements ConfirmButtonListener {
        /**
         * Empty bodies let a subclass override only the button it needs.
         */
        @Override
        public void onConfirmButtonListener() {
        }

        public void onCancelButtonListener() {
        }
    }

    /** Told when the confirm button is pressed, through onConfirm. */
    public interface OnDialogButtonListener extends ConfirmButtonListener {
        void onConfirm();

        /**
         * Forwards to onConfirm, which leaves onConfirm as the single abstract method, so a lambda
         * can implement it.
         */
        @Override
        default void onConfirmButtonListener() {
            onConfirm();
        }
    }
}
