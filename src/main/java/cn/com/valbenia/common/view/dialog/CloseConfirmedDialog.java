/*
 * Shows a bottom sheet with a share button and a close button. A type and title set before show
 * configure it, and it reports to a ShareButtonListener. Share calls the listener before
 * dismissing, while close dismisses first and then calls onDismiss. Back and outside touches
 * cannot close it.
 */
package cn.com.valbenia.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.com.valbenia.R;

public class CloseConfirmedDialog extends Dialog {
    private TextView btnShare;
    private Button ivDelete;
    /**
     * Defaults to 0, which keeps the title from the layout.
     */
    private int currentType;

    private String dialogTitle;

    public CloseConfirmedDialog(Context context) {
        super(context, R.style.UpdateDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close_confirmed);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);  //设置生效
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initListener();
    }


    private void initView() {
        btnShare = (TextView) findViewById(R.id.btnShare);
        ivDelete = (Button) findViewById(R.id.iv_delete);

        TextView tvTitle = findViewById(R.id.tv_pop_title);
        // only type 1 uses the custom title
        if (currentType == 1) {
            tvTitle.setText(dialogTitle);
        }
    }

    private void initListener() {
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != buttonListener) {
                    buttonListener.onShareButtonListener();
                }
                dismiss();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before onDismiss here, so the callback sees the dialog already
                // closed; share runs in the opposite order.
                dismiss();
                if (null != buttonListener) {
                    buttonListener.onDismiss();
                }
            }
        });
    }

    /**
     * Null means both buttons only dismiss.
     */
    private ShareButtonListener buttonListener;

    public CloseConfirmedDialog setShareButtonListener(ShareButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    public CloseConfirmedDialog setDialogType(int type) {
        this.currentType = type;
        return this;
    }

    public CloseConfirmedDialog setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    /**
     * Both methods must be implemented. onDismiss fires only from the close button, not when share
     * or other code calls dismiss().
     */
    public interface ShareButtonListener {
        void onShareButtonListener();
        void onDismiss();
    }


}
