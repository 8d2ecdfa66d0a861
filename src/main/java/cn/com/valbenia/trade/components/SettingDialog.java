/*
 * Shows a dialog with two checkboxes whose starting states come from stored preferences, and hands
 * later changes to the two listeners given to the constructor. The views exist only after onCreate
 * inflates the layout. There the checkboxes are set before the listeners are attached, so the
 * initial setChecked calls do not reach the listeners.
 */
package cn.com.valbenia.trade.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.utils.SPUtil;

/*
*
* 产品详情设置弹窗：buy线 / sell线显示开关
* */
public class SettingDialog extends Dialog {
    private CheckBox cb_ask;
    private CheckBox cb_bid;
    private SettingDialog dialog;
    private ImageView iv_close;
    private CompoundButton.OnCheckedChangeListener askListener;
    private CompoundButton.OnCheckedChangeListener bidListener;
    private Context context;

    public SettingDialog(Context context, CompoundButton.OnCheckedChangeListener askListener, CompoundButton.OnCheckedChangeListener bidListener) {
        super(context);
        this.context = context;
        // Kept so the close button's anonymous listener can dismiss this dialog.
        this.dialog = this;
        this.askListener = askListener;
        this.bidListener = bidListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_product_setting);
        cb_ask = findViewById(R.id.cb_ask);
        cb_bid = findViewById(R.id.cb_bid);
        iv_close = findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //缓存本地指标值-- 是否显示sell线
        //缓存本地指标值-- 是否显示buy线
        boolean sell = (Boolean) SPUtil.getData(context, "chart_indicator_sell_visible", true);
        // With nothing stored, the sell flag above defaults to true and this buy flag to false.
        // The casts assume each stored value is a Boolean.
        boolean buy = (Boolean) SPUtil.getData(context, "chart_indicator_buy_visible", false);

        // cb_ask takes the buy flag and cb_bid takes the sell flag.
        cb_ask.setChecked(buy);
        cb_bid.setChecked(sell);

        cb_ask.setOnCheckedChangeListener(askListener);
        cb_bid.setOnCheckedChangeListener(bidListener);
    }
}
