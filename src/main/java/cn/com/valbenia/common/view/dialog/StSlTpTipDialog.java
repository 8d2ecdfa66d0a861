/*
 * A tip dialog with the same window setup as the bottom tip dialog: full width, placed by gravity,
 * and not cancelable. Its chained setters only store fields. initView looks up the views but
 * applies only the background or margins, so the layout defines the shown text. initListener wires
 * only the confirm text, which is therefore the only way to close the dialog.
 */
package cn.com.valbenia.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.utils.ScreenUtil;

public class StSlTpTipDialog extends Dialog {
    private String title;
    private String msg;
    private String cancelStr;
    private String confirmStr;
    /**
     * -1 centers the window. BOTTOM, the one-argument default, adds a slide animation and a
     * top-rounded background. Any other value gets 13dp side margins.
     */
    private int gravity;
    private boolean isSingleButton;
    private boolean isShowIcon=true;
    private boolean isShowDelete;
    private float textSize = 0;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ImageView ivDelete;

    public StSlTpTipDialog(Context context, int gravity) {
        super(context, R.style.UpdateDialog);
        this.gravity =gravity;
        // The default title is stored here; initView does not read it.
        this.title=context.getString(R.string.are_you_sure);
    }

    public StSlTpTipDialog(Context context) {
        this(context,Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sl_tp_tip);
        getWindow().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); 
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Example: gravity -1 becomes Gravity.CENTER, skips the bottom animation and takes the
        // margin branch in initView.
        p.gravity = gravity == -1 ? Gravity.CENTER : gravity;
        getWindow().setAttributes(p); 
        if (gravity==Gravity.BOTTOM){
            getWindow().setWindowAnimations(R.style.popupAnimStyleBottom);
        }
        setCanceledOnTouchOutside(false);
        // The back key and outside touches are ignored, and tvCancel gets no listener, so only
        // tvConfirm dismisses.
        setCancelable(false);

        initView();
        initListener();

    }

    private void initView() {
   
        ImageView ivIcon = findViewById(R.id.ivIcon);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvMsg = findViewById(R.id.tv_msg);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        //设置背景圆角
        FrameLayout rootLayout = findViewById(R.id.flRootLayout);
        if (gravity==Gravity.BOTTOM){
            rootLayout.setBackgroundResource(R.drawable.shape_bgcolormain_tophalf_r20);
        }else {
            // The cast needs the root's parent to be a FrameLayout. Both side margins are 13dp
            // converted to pixels.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
            layoutParams.setMargins(ScreenUtil.dip2px(getContext(),13f),0,ScreenUtil.dip2px(getContext(),13f),0);
            rootLayout.setLayoutParams(layoutParams);
        }
    }

    public StSlTpTipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public StSlTpTipDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public StSlTpTipDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public StSlTpTipDialog setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public StSlTpTipDialog singleButton(boolean singleButton) {
        isSingleButton = singleButton;
        return this;
    }

    public StSlTpTipDialog showDeleteButton() {
        this.isShowDelete = true;
        return this;
    }

    public StSlTpTipDialog showIcon(boolean showIcon) {
        isShowIcon =showIcon;
        return this;
    }

    public StSlTpTipDialog setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }




    private void initListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, then the dialog is dismissed whether or not a listener
                // was set.
                if (buttonListener!=null){
                    buttonListener.onConfirmButtonListener();
                }
                dismiss();
            }
        });
    }



    private ConfirmButtonListener buttonListener;
    public interface ConfirmButtonListener {
        void onConfirmButtonListener();
    }

    public interface CancelButtonListener  extends ConfirmButtonListener {
        void onCancelButtonListener();
    }

    /**
     * Returns this so it chains with the other setters. The last listener set replaces any earlier
     * one.
     */
    public StSlTpTipDialog setButtonListener(ConfirmButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }
}
