/*
 * Shows a disclaimer screen whose title comes from a string resource, with a left icon that closes
 * the activity.
 */
package cn.com.valbenia.profile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseActivity;

public class WithdrawalDisclaimerActivity extends BaseActivity {

    //bindView
    private ImageView ivLeft;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_disclaimer);
    }

    @Override
    public void initView() {
        super.initView();
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // A view keeps only one OnClickListener, so whichever of this registration and the
        // anonymous one in initListener runs last is the one in effect.
        ivLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The title is set from resources in initData, so the views bound in initView must already
        // exist.
        tvTitle.setText(getResources().getString(R.string.disclaimer));
    }

    @Override
    public void initListener() {
        super.initListener();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to the one beneath it.
                finish();
            }
        });
    }

}
