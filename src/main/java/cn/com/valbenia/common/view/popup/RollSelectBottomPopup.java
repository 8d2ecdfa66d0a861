/*
 * A PopupWindow built from one layout, whose PickerView select listener keeps selectValue equal to
 * the text on the wheel. setData fills the wheel and sets selectValue to the starting entry,
 * because the wheel reports only later changes. OK then passes selectValue to the listener. The
 * popup is focusable and has a background, so the back key and outside touches also close it,
 * without any callback.
 */
package cn.com.valbenia.common.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.timeSelection.view.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with a wheel of values: OK reports the value on the wheel (onSelectOK) and closes
 * the sheet; Cancel is reported (onSelectCancel) for the screen to close it.
 */
public class RollSelectBottomPopup extends PopupWindow {

    private final TextView tvSelectCancel;
    private final TextView tvSelectOK;
    private final PickerView mPickerView;
    private final List<String> dataList = new ArrayList<>();
    private String selectValue;
    private OnPopupClickLitener onPopupClickLitener;

    public RollSelectBottomPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_roll_select_bottom, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvSelectCancel = view.findViewById(R.id.tv_SelectCancel);
        tvSelectOK = view.findViewById(R.id.tv_SelectOK);
        mPickerView = view.findViewById(R.id.mPickerView);
        mPickerView.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Called only when a drag ends on a different entry, so without setData's
                // assignment selectValue would stay null until the first scroll.
                selectValue = text;
            }
        });
        tvSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupClickLitener != null) {
                    onPopupClickLitener.onSelectCancel();
                }
            }
        });
        tvSelectOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupClickLitener != null) {
                    onPopupClickLitener.onSelectOK(selectValue);
                }
                // Closes the popup even when no listener is set.
                dismiss();
            }
        });
    }

    /**
     * The button texts, the values of the wheel and the value it starts on (the first when the
     * current one is not among them).
     */
    public void setData(String cancelText, String okText, List<String> list, String currentValue) {
        tvSelectCancel.setText(cancelText);
        tvSelectOK.setText(okText);
        // The entries are copied, so later changes to the caller's list do not reach the wheel.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        mPickerView.setData(dataList);
        // indexOf gives -1 for an absent or null value, which is raised to 0. Example: list ["5",
        // "10", "20"] with current "15" starts on "5".
        int index = Math.max(0, dataList.indexOf(currentValue));
        mPickerView.setSelected(index);
        // An empty list gives null. In that case PickerView.setSelected above ignores the
        // out-of-range index 0.
        selectValue = dataList.isEmpty() ? null : dataList.get(index);
    }

    public void setOnPopupClickLitener(OnPopupClickLitener onPopupClickLitener) {
        this.onPopupClickLitener = onPopupClickLitener;
    }

    public interface OnPopupClickLitener {
        void onSelectCancel();

        void onSelectOK(String value);
    }
}
