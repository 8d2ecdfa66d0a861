/*
 * Shows a list of ShareOrderBean entries in a vertical RecyclerView inside a dialog that only its
 * cancel text can close. The list and the selected order number go to PositionOrderAdapter.
 * setDataList may run before or after onCreate: it always stores the values, and it refreshes the
 * adapter when one exists. initView creates the adapter only if a list was stored by then.
 * setOnItemClickListener reaches the adapter only after that point.
 */
package cn.com.valbenia.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.common.view.kchart.adapter.PositionOrderAdapter;
import cn.com.valbenia.trade.adapter.ChartTypeRecyclerAdapter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 建仓单选择弹窗
 */
public class PositionSelectOrderDialog extends Dialog {
    
    private Context mContext;
    private TextView tvCancel;
    private RecyclerView recyclerView;
    private PositionOrderAdapter adapter;
    /**
     * Keeps the reference the caller passed to setDataList and hands the same reference to the
     * adapter.
     */
    private CopyOnWriteArrayList<ShareOrderBean> dataList;
    private int selectedOrderNo;

    public PositionSelectOrderDialog(Context context) {
        super(context, R.style.UpdateDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_position_select_order);
        // With both flags off, neither the back key nor a touch outside closes the dialog, so
        // tvCancel is the only exit.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        
        initView();
        initListener();
    }

    private void initView() {
        tvCancel = findViewById(R.id.tvCancel);
        recyclerView = findViewById(R.id.recyclerView);
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        
        // With no list stored before onCreate, no adapter is created here, and a later setDataList
        // only stores its values because adapter is still null.
        if (dataList != null) {
            adapter = new PositionOrderAdapter(mContext, dataList, selectedOrderNo);
            recyclerView.setAdapter(adapter);
            // Gives the adapter a reference back to this dialog.
            adapter.setParentDialog(this);
        }
    }

    public void setDataList(CopyOnWriteArrayList<ShareOrderBean> dataList, int selectedOrderNo) {
        this.dataList = dataList;
        this.selectedOrderNo = selectedOrderNo;
        // Before onCreate the adapter is null, so the values wait in the fields for initView.
        if (adapter != null) {
            adapter.refreshData(dataList, selectedOrderNo);
        }
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置订单点击监听
     */
    public void setOnItemClickListener(ChartTypeRecyclerAdapter.OnItemClickListener listener) {
        // Called before the adapter exists, the listener is dropped rather than stored for later.
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }
}
