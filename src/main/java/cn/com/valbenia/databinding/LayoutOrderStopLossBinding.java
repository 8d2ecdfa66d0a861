/*
 * Holds the 28 child views of the layout_order_stop_loss layout as typed, non-null fields next to
 * its LinearLayout root. Both inflate overloads end in bind, which finds every child by ID beneath
 * the given root and builds the binding only when none is missing, so a half-filled binding never
 * exists. The field names form two parallel groups, one built around StopLoss and one around
 * TakeProfit, each with its own CheckBox, EditText, pair of ImageViews, three LinearLayouts and
 * TextViews. A few views, such as llVolume and llStopVolume, fit neither naming pattern. No state
 * is kept between calls; each bind looks the views up afresh.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * All fields are final and set once by the private constructor; callers reach the views through
 * these fields and the root through getRoot.
 */
public final class LayoutOrderStopLossBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both CheckBoxes are found with the same generic lookup as the other views, so a view with this
   * ID that is not a CheckBox raises ClassCastException in bind instead of the missing-view error.
   */
  @NonNull
  public final CheckBox cbNewOrderStop;

  @NonNull
  public final CheckBox cbNewOrderTake;

  /**
   * The two EditTexts are separate fields and bind fails if either is absent, so the layout cannot
   * drop one group's input without this class changing too.
   */
  @NonNull
  public final EditText etStopLossValue;

  @NonNull
  public final EditText etTakeProfitValue;

  @NonNull
  public final ImageView ivStopLossCountDown;

  @NonNull
  public final ImageView ivStopLossCountUp;

  @NonNull
  public final ImageView ivTakeProfitCountDown;

  @NonNull
  public final ImageView ivTakeProfitCountUp;

  @NonNull
  public final LinearLayout llStopLossCenter;

  @NonNull
  public final LinearLayout llStopLossEnd;

  @NonNull
  public final LinearLayout llStopLossStart;

  @NonNull
  public final LinearLayout llStopVolume;

  @NonNull
  public final LinearLayout llTakeProfitCenter;

  @NonNull
  public final LinearLayout llTakeProfitEnd;

  @NonNull
  public final LinearLayout llTakeProfitStart;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvStopLossCenter;

  @NonNull
  public final TextView tvStopLossEnd;

  @NonNull
  public final TextView tvStopLossRange;

  @NonNull
  public final TextView tvStopLossStart;

  @NonNull
  public final TextView tvStopProfit;

  @NonNull
  public final TextView tvTakeProfit;

  @NonNull
  public final TextView tvTakeProfitCenter;

  @NonNull
  public final TextView tvTakeProfitDesc;

  @NonNull
  public final TextView tvTakeProfitEnd;

  @NonNull
  public final TextView tvTakeProfitRange;

  @NonNull
  public final TextView tvTakeProfitStart;

  /**
   * Takes 29 positional arguments, many of the same type, including twelve TextViews and eight
   * LinearLayouts, so swapping two of them still compiles but binds the wrong views.
   */
  private LayoutOrderStopLossBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNewOrderStop, @NonNull CheckBox cbNewOrderTake,
      @NonNull EditText etStopLossValue, @NonNull EditText etTakeProfitValue,
      @NonNull ImageView ivStopLossCountDown, @NonNull ImageView ivStopLossCountUp,
      @NonNull ImageView ivTakeProfitCountDown, @NonNull ImageView ivTakeProfitCountUp,
      @NonNull LinearLayout llStopLossCenter, @NonNull LinearLayout llStopLossEnd,
      @NonNull LinearLayout llStopLossStart, @NonNull LinearLayout llStopVolume,
      @NonNull LinearLayout llTakeProfitCenter, @NonNull LinearLayout llTakeProfitEnd,
      @NonNull LinearLayout llTakeProfitStart, @NonNull LinearLayout llVolume,
      @NonNull TextView tvStopLoss, @NonNull TextView tvStopLossCenter,
      @NonNull TextView tvStopLossEnd, @NonNull TextView tvStopLossRange,
      @NonNull TextView tvStopLossStart, @NonNull TextView tvStopProfit,
      @NonNull TextView tvTakeProfit, @NonNull TextView tvTakeProfitCenter,
      @NonNull TextView tvTakeProfitDesc, @NonNull TextView tvTakeProfitEnd,
      @NonNull TextView tvTakeProfitRange, @NonNull TextView tvTakeProfitStart) {
    this.rootView = rootView;
    this.cbNewOrderStop = cbNewOrderStop;
    this.cbNewOrderTake = cbNewOrderTake;
    this.etStopLossValue = etStopLossValue;
    this.etTakeProfitValue = etTakeProfitValue;
    this.ivStopLossCountDown = ivStopLossCountDown;
    this.ivStopLossCountUp = ivStopLossCountUp;
    this.ivTakeProfitCountDown = ivTakeProfitCountDown;
    this.ivTakeProfitCountUp = ivTakeProfitCountUp;
    this.llStopLossCenter = llStopLossCenter;
    this.llStopLossEnd = llStopLossEnd;
    this.llStopLossStart = llStopLossStart;
    this.llStopVolume = llStopVolume;
    this.llTakeProfitCenter = llTakeProfitCenter;
    this.llTakeProfitEnd = llTakeProfitEnd;
    this.llTakeProfitStart = llTakeProfitStart;
    this.llVolume = llVolume;
    this.tvStopLoss = tvStopLoss;
    this.tvStopLossCenter = tvStopLossCenter;
    this.tvStopLossEnd = tvStopLossEnd;
    this.tvStopLossRange = tvStopLossRange;
    this.tvStopLossStart = tvStopLossStart;
    this.tvStopProfit = tvStopProfit;
    this.tvTakeProfit = tvTakeProfit;
    this.tvTakeProfitCenter = tvTakeProfitCenter;
    this.tvTakeProfitDesc = tvTakeProfitDesc;
    this.tvTakeProfitEnd = tvTakeProfitEnd;
    this.tvTakeProfitRange = tvTakeProfitRange;
    this.tvTakeProfitStart = tvTakeProfitStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStopLossBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStopLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the layout's own LinearLayout root, not
    // parent; attachment, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.layout_order_stop_loss, parent, false);
    // When attachToParent is true, parent must be non-null because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStopLossBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check below skips the return and lands at the throw, with id holding the ID
    // that failed; control reaches the constructor only when all 28 lookups succeed.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and moving one changes which
      // ID is reported when several are missing. For example, with both cbNewOrderStop and
      // tvTakeProfitStart absent, only cbNewOrderStop is named.
      id = R.id.cbNewOrderStop;
      CheckBox cbNewOrderStop = ViewBindings.findChildViewById(rootView, id);
      if (cbNewOrderStop == null) {
        break missingId;
      }

      id = R.id.cbNewOrderTake;
      CheckBox cbNewOrderTake = ViewBindings.findChildViewById(rootView, id);
      if (cbNewOrderTake == null) {
        break missingId;
      }

      id = R.id.etStopLossValue;
      EditText etStopLossValue = ViewBindings.findChildViewById(rootView, id);
      if (etStopLossValue == null) {
        break missingId;
      }

      id = R.id.etTakeProfitValue;
      EditText etTakeProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (etTakeProfitValue == null) {
        break missingId;
      }

      id = R.id.ivStopLossCountDown;
      ImageView ivStopLossCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLossCountDown == null) {
        break missingId;
      }

      id = R.id.ivStopLossCountUp;
      ImageView ivStopLossCountUp = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLossCountUp == null) {
        break missingId;
      }

      id = R.id.ivTakeProfitCountDown;
      ImageView ivTakeProfitCountDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeProfitCountDown == null) {
        break missingId;
      }

      id = R.id.ivTakeProfitCountUp;
      ImageView ivTakeProfitCountUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeProfitCountUp == null) {
        break missingId;
      }

      id = R.id.llStopLossCenter;
      LinearLayout llStopLossCenter = ViewBindings.findChildViewById(rootView, id);
      if (llStopLossCenter == null) {
        break missingId;
      }

      id = R.id.llStopLossEnd;
      LinearLayout llStopLossEnd = ViewBindings.findChildViewById(rootView, id);
      if (llStopLossEnd == null) {
        break missingId;
      }

      id = R.id.llStopLossStart;
      LinearLayout llStopLossStart = ViewBindings.findChildViewById(rootView, id);
      if (llStopLossStart == null) {
        break missingId;
      }

      // Checked between the StopLoss and TakeProfit layouts because the lookups follow the
      // alphabetical order of the IDs, not any grouping by name.
      id = R.id.llStopVolume;
      LinearLayout llStopVolume = ViewBindings.findChildViewById(rootView, id);
      if (llStopVolume == null) {
        break missingId;
      }

      id = R.id.llTakeProfitCenter;
      LinearLayout llTakeProfitCenter = ViewBindings.findChildViewById(rootView, id);
      if (llTakeProfitCenter == null) {
        break missingId;
      }

      id = R.id.llTakeProfitEnd;
      LinearLayout llTakeProfitEnd = ViewBindings.findChildViewById(rootView, id);
      if (llTakeProfitEnd == null) {
        break missingId;
      }

      id = R.id.llTakeProfitStart;
      LinearLayout llTakeProfitStart = ViewBindings.findChildViewById(rootView, id);
      if (llTakeProfitStart == null) {
        break missingId;
      }

      id = R.id.llVolume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.tvStopLoss;
      TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tvStopLossCenter;
      TextView tvStopLossCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossCenter == null) {
        break missingId;
      }

      id = R.id.tvStopLossEnd;
      TextView tvStopLossEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossEnd == null) {
        break missingId;
      }

      id = R.id.tvStopLossRange;
      TextView tvStopLossRange = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossRange == null) {
        break missingId;
      }

      id = R.id.tvStopLossStart;
      TextView tvStopLossStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossStart == null) {
        break missingId;
      }

      id = R.id.tvStopProfit;
      TextView tvStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfit == null) {
        break missingId;
      }

      id = R.id.tvTakeProfit;
      TextView tvTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfit == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitCenter;
      TextView tvTakeProfitCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitCenter == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitDesc;
      TextView tvTakeProfitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitDesc == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitEnd;
      TextView tvTakeProfitEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitEnd == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitRange;
      TextView tvTakeProfitRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitRange == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitStart;
      TextView tvTakeProfitStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitStart == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child lookup passed.
      return new LayoutOrderStopLossBinding((LinearLayout) rootView, cbNewOrderStop, cbNewOrderTake,
          etStopLossValue, etTakeProfitValue, ivStopLossCountDown, ivStopLossCountUp,
          ivTakeProfitCountDown, ivTakeProfitCountUp, llStopLossCenter, llStopLossEnd, llStopLossStart,
          llStopVolume, llTakeProfitCenter, llTakeProfitEnd, llTakeProfitStart, llVolume,
          tvStopLoss, tvStopLossCenter, tvStopLossEnd, tvStopLossRange, tvStopLossStart,
          tvStopProfit, tvTakeProfit, tvTakeProfitCenter, tvTakeProfitDesc, tvTakeProfitEnd,
          tvTakeProfitRange, tvTakeProfitStart);
    }
    // id still holds the last ID tried, so getResourceName turns it into the readable
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so every binding that is returned has all 28 fields non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
