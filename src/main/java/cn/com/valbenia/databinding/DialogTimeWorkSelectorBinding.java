/*
 * Binds the dialog_time_work_selector layout, a LinearLayout root holding PickerView columns for
 * year, month, day, hour, minute and work. It also holds hour and minute labels and cancel, select
 * and title texts. The inflate overloads inflate the layout and give the root to bind. bind
 * searches for all eleven children in a fixed order and either returns a binding with every field
 * set or throws for the first child it cannot find. The fields are public and final, set once by
 * the private constructor, so callers configure the pickers directly through them.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.timeSelection.view.PickerView;

public final class DialogTimeWorkSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PickerView comes from this app's timeSelection package. Its type is enforced here only by the
   * generic return type of ViewBindings.findChildViewById.
   */
  @NonNull
  public final PickerView dayPv;

  @NonNull
  public final PickerView hourPv;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final PickerView minutePv;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final PickerView monthPv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PickerView workPv;

  @NonNull
  public final PickerView yearPv;

  private DialogTimeWorkSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull PickerView dayPv, @NonNull PickerView hourPv, @NonNull TextView hourText,
      @NonNull PickerView minutePv, @NonNull TextView minuteText, @NonNull PickerView monthPv,
      @NonNull TextView tvCancel, @NonNull TextView tvSelect, @NonNull TextView tvTitle,
      @NonNull PickerView workPv, @NonNull PickerView yearPv) {
    this.rootView = rootView;
    this.dayPv = dayPv;
    this.hourPv = hourPv;
    this.hourText = hourText;
    this.minutePv = minutePv;
    this.minuteText = minuteText;
    this.monthPv = monthPv;
    this.tvCancel = tvCancel;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.workPv = workPv;
    this.yearPv = yearPv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeWorkSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeWorkSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout params. The
    // manual addView attaches it only on request and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_time_work_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeWorkSelectorBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The lookups follow this order, day_pv through year_pv, and the first null breaks out. If
      // hour_text is missing, for example, minute_pv and everything after it are not looked up,
      // and the error names hour_text.
      id = R.id.day_pv;
      PickerView dayPv = ViewBindings.findChildViewById(rootView, id);
      if (dayPv == null) {
        break missingId;
      }

      id = R.id.hour_pv;
      PickerView hourPv = ViewBindings.findChildViewById(rootView, id);
      if (hourPv == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minute_pv;
      PickerView minutePv = ViewBindings.findChildViewById(rootView, id);
      if (minutePv == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.month_pv;
      PickerView monthPv = ViewBindings.findChildViewById(rootView, id);
      if (monthPv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The title is found by a numeric literal instead of an R.id constant. As with the others, a
      // miss leaves that value in id for the message.
      id = 2131364795;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.work_pv;
      PickerView workPv = ViewBindings.findChildViewById(rootView, id);
      if (workPv == null) {
        break missingId;
      }

      id = R.id.year_pv;
      PickerView yearPv = ViewBindings.findChildViewById(rootView, id);
      if (yearPv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eleven children are found, so a
      // wrong root type surfaces as ClassCastException only when no child is missing.
      return new DialogTimeWorkSelectorBinding((LinearLayout) rootView, dayPv, hourPv, hourText,
          minutePv, minuteText, monthPv, tvCancel, tvSelect, tvTitle, workPv, yearPv);
    }
    // Reached only through a break, so id is the id of the view whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
