/*
 * A confirmation dialog set up through chained setters before it is shown. Each setter only writes
 * a field. onCreate sizes the window to full width and places it by gravity. initView then copies
 * the fields into the views once, and initListener wires the delete icon, the confirm text and the
 * checkbox. Both the confirm text and the delete icon dismiss the dialog after any listener call,
 * while a checkbox change is only reported.
 */
package cn.com.valbenia.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.utils.ScreenUtil;

public class StBottomTipDialog extends Dialog {
    private String title;
    private String msg;
    private String cancelStr;
    private String confirmStr;

    /**
     * A Gravity constant from the constructor. -1 centers the window. BOTTOM, the one-argument
     * default, adds a slide animation and a top-rounded background. Any other value gets 13dp side
     * margins instead.
     */
    private int gravity;
    private boolean isSingleButton;
    private boolean isShowIcon=true;
    /**
     * Shown by initView unless setIcon replaces it.
     */
    private int icon=R.drawable.ic_question_mark_button;
    private boolean isShowDelete;
    private float textSize = 0;
    private TextView tvConfirm;
    private boolean isCheck=false;
    private CheckBox cbCopyOpenTrade;
    private ImageView ivDelete;

    public StBottomTipDialog(Context context, int gravity) {
        super(context, R.style.UpdateDialog);
        this.gravity =gravity;
        // With this default the title view is visible unless setTitle passes null or an empty
        // string.
        this.title=context.getString(R.string.are_you_sure);
    }

    public StBottomTipDialog(Context context) {
        this(context,Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_st_bottom_tip);
        getWindow().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); 
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Example: new StBottomTipDialog(ctx, -1) gives Gravity.CENTER. Since -1 is not BOTTOM, it
        // also gets no animation and takes the side-margin branch in initView.
        p.gravity = gravity == -1 ? Gravity.CENTER : gravity;
        getWindow().setAttributes(p); 
        if (gravity==Gravity.BOTTOM){
            getWindow().setWindowAnimations(R.style.popupAnimStyleBottom);
        }
        setCanceledOnTouchOutside(false);
        // The back key and outside touches are ignored, so only the delete icon or the confirm
        // text can close the dialog.
        setCancelable(false);

        initView();
        initListener();

    }

    private void initView() {
   
        ivDelete = findViewById(R.id.ivDelete);
        ImageView ivIcon = findViewById(R.id.ivIcon);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvMsg = findViewById(R.id.tv_msg);
        tvConfirm = findViewById(R.id.tvConfirm);
        cbCopyOpenTrade = findViewById(R.id.cbCopyOpenTrade);
        // Only makes the icon visible; without showDeleteButton the layout's own visibility stays.
        if (isShowDelete) {
            ivDelete.setVisibility(View.VISIBLE);
        }
        if (!isShowIcon){
            ivIcon.setVisibility(View.GONE);
        }
        // The image is set even when the icon was hidden above.
        ivIcon.setImageResource(icon);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title view.
        if (!TextUtils.isEmpty(title)  ) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }else {
            tvTitle.setVisibility(View.GONE);
        }
        tvMsg.setText(msg);
        // An empty or null confirmStr leaves the layout's default text in place.
        if (!TextUtils.isEmpty(confirmStr)) {
            tvConfirm.setText(confirmStr);
        }
        // The initial state is applied before initListener attaches the change listener, so it
        // never triggers the checkbox callback.
        cbCopyOpenTrade.setChecked(isCheck);
        //设置背景圆角
        FrameLayout rootLayout = findViewById(R.id.flRootLayout);
        if (gravity==Gravity.BOTTOM){
            rootLayout.setBackgroundResource(R.drawable.shape_bgcolormain_tophalf_r20);
        }else {
            // The cast needs the root's parent to be a FrameLayout. dip2px converts the 13dp
            // margin for each side.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
            layoutParams.setMargins(ScreenUtil.dip2px(getContext(),13f),0,ScreenUtil.dip2px(getContext(),13f),0);
            rootLayout.setLayoutParams(layoutParams);
        }
    }

    public StBottomTipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public StBottomTipDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public StBottomTipDialog setCheck(boolean check) {
        isCheck = check;
        return this;
    }
    public StBottomTipDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public StBottomTipDialog setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public StBottomTipDialog singleButton(boolean singleButton) {
        isSingleButton = singleButton;
        return this;
    }

    public StBottomTipDialog showDeleteButton() {
        this.isShowDelete = true;
        return this;
    }

    public StBottomTipDialog showIcon(boolean showIcon) {
        isShowIcon =showIcon;
        return this;
    }

    public StBottomTipDialog setIcon(int icon) {
        this.icon =icon;
        return this;
    }

    public StBottomTipDialog setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }




    private void initListener() {
       ivDelete.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Only a listener that also implements CancelButtonListener hears about the delete
               // icon; a plain ConfirmButtonListener is skipped, and the dialog still closes.
               if (buttonListener!=null&&buttonListener instanceof  CancelButtonListener){
                   ((CancelButtonListener)buttonListener).onCancelButtonListener();
               }
               dismiss();
           }
       });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                if (buttonListener!=null){
                    buttonListener.onConfirmButtonListener();
                }
                dismiss();
            }
        });

        // Only forwards each change; the isCheck field is not updated, so it still holds the value
        // given to setCheck.
        cbCopyOpenTrade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkBoxButtonListener != null) {
                    checkBoxButtonListener.onCheckBoxButtonListener(isChecked);
                }
            }
        });
    }



    /**
     * Also receives the delete-icon event when it implements CancelButtonListener.
     */
    private ConfirmButtonListener buttonListener;
    public interface ConfirmButtonListener {
        void onConfirmButtonListener();
    }
    private CheckBoxButtonListener checkBoxButtonListener;
    /**
     * CheckBox外部点击
     * */
    public interface CheckBoxButtonListener {
        void onCheckBoxButtonListener(boolean isCheckBox);
    }

    /**
     * Extends ConfirmButtonListener so one object passed to setButtonListener can handle both the
     * confirm and the delete paths.
     */
    public interface CancelButtonListener  extends ConfirmButtonListener {
        void onCancelButtonListener();
    }

    public StBottomTipDialog setButtonListener(ConfirmButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    public StBottomTipDialog setCheckBoxButtonListener(CheckBoxButtonListener checkBoxButtonListener) {
        this.checkBoxButtonListener = checkBoxButtonListener;
        return this;
    }
}
