/*
 * Shows an app-update prompt filled from setInfo, which must be called before the dialog is first
 * shown because initData reads the fields once during onCreate. The window is full screen and not
 * cancelable. A forceFlag of 1 hides the close icon, so the dialog cannot be closed from its own
 * views. The update button calls the listener but never dismisses, leaving closing to the caller.
 */
package cn.com.valbenia.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.valbenia.R;

public class UpdateDialog extends Dialog {

    private TextView tvVersionName;
    private TextView tvContent;
    private TextView tvUpdate;
    private String updateVersionName;
    private String updateContetn;
    private ImageView ivLeft;
    private TextView tvTitle;
    /**
     * Only the value 1 counts as forced; any other value keeps the close icon visible.
     */
    private int forceFlag;

    public UpdateDialog(Context context) {
        super(context);
    }

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // -1 is MATCH_PARENT, so the window fills both width and height.
        getWindow().setLayout(-1, -1);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
        initData();
        initListener();

    }

    private void initView() {
        tvVersionName = findViewById(R.id.tvVersionName);
        tvContent = findViewById(R.id.tvContent);
        tvUpdate = findViewById(R.id.tvUpdate);
        ivLeft = findViewById(R.id.ivLeft);
        tvTitle = findViewById(R.id.tvTitle);
    }

    private void initData(){
        tvTitle.setText(R.string.app_update);
        // Java string concatenation turns a null version name into the text "Vnull".
        tvVersionName.setText("V" + updateVersionName);
        tvContent.setText(updateContetn);
        // Example: setInfo("2.0", text, 1) hides ivLeft, while forceFlag 0 shows it.
        ivLeft.setVisibility(forceFlag == 1 ? View.GONE : View.VISIBLE);

    }

    private void initListener() {

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener that only implements ConfirmButtonListener is skipped, but the dialog
                // still closes.
                if (listener!=null&&listener instanceof CancelButtonListener){
                    ((CancelButtonListener)listener).onCancelButtonListener();
                }
                dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss follows, so the dialog stays open after the callback unless the
                // listener closes it.
                if (listener != null) {
                    listener.onConfirmButtonListener();
                }
            }
        });
    }

    public void setInfo(String updateVersionName, String updateContetn,int forceFlag) {
        this.updateVersionName = updateVersionName;
        this.updateContetn = updateContetn;
        this.forceFlag=forceFlag;
    }

    public void setButtonListener(ConfirmButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Remains null unless setButtonListener is called; both click handlers check for null first.
     */
    private UpdateDialog.ConfirmButtonListener listener;
    public interface ConfirmButtonListener{
        void onConfirmButtonListener();
    }

    /**
     * A single object can handle both the update and the close events by extending
     * ConfirmButtonListener.
     */
    public interface CancelButtonListener  extends ConfirmButtonListener {
        void onCancelButtonListener();
    }

}
