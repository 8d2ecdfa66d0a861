/*
 * Holds typed references to the views of the activity_contract_attr layout: a LinearLayout root
 * holding a ConstraintLayout, a Barrier and 30 text views. Both inflate paths end in bind. bind
 * looks up each view by ID under the root and passes them all to the private constructor, so an
 * instance exists only once every view was found. A missing view stops the lookups at that point
 * and raises a NullPointerException naming its resource. Callers read the public final fields and
 * get the root from getRoot.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * Instances are fixed: each field is assigned once in the constructor and the class is final, so a
 * binding keeps pointing at the views it was built from.
 */
public final class ActivityContractAttrBinding implements ViewBinding {
  /**
   * The outermost view, exposed only through getRoot; bind casts the passed view to LinearLayout,
   * so a root of another class fails with ClassCastException before this is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cons1;

  /**
   * This ConstraintLayout helper is a required child like the text views, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Barrier mBarrier;

  @NonNull
  public final TextView tvContractSize;

  @NonNull
  public final TextView tvDaySwap;

  @NonNull
  public final TextView tvDigits;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvFriDate;

  @NonNull
  public final TextView tvMarginCalculation;

  @NonNull
  public final TextView tvMarginHedge;

  @NonNull
  public final TextView tvMarginInitial;

  @NonNull
  public final TextView tvMarginPercentage;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvMonDate;

  @NonNull
  public final TextView tvPendingsGTC;

  @NonNull
  public final TextView tvProfitCalculation;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvSatDate;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvStopsLevel;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvSunDate;

  @NonNull
  public final TextView tvSwapLong;

  @NonNull
  public final TextView tvSwapShort;

  @NonNull
  public final TextView tvSwapType;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvThur;

  @NonNull
  public final TextView tvThurDate;

  @NonNull
  public final TextView tvTradingTimeGMT;

  @NonNull
  public final TextView tvTues;

  @NonNull
  public final TextView tvTuesDate;

  @NonNull
  public final TextView tvWed;

  @NonNull
  public final TextView tvWedDate;

  /**
   * Private so that bind is the only way to build an instance, which ensures each argument was
   * checked for null first. The 30 TextView parameters share one type, so only their positions
   * keep each view in its matching field.
   */
  private ActivityContractAttrBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cons1, @NonNull Barrier mBarrier, @NonNull TextView tvContractSize,
      @NonNull TextView tvDaySwap, @NonNull TextView tvDigits, @NonNull TextView tvFri,
      @NonNull TextView tvFriDate, @NonNull TextView tvMarginCalculation,
      @NonNull TextView tvMarginHedge, @NonNull TextView tvMarginInitial,
      @NonNull TextView tvMarginPercentage, @NonNull TextView tvMon, @NonNull TextView tvMonDate,
      @NonNull TextView tvPendingsGTC, @NonNull TextView tvProfitCalculation,
      @NonNull TextView tvSat, @NonNull TextView tvSatDate, @NonNull TextView tvSpread,
      @NonNull TextView tvStopsLevel, @NonNull TextView tvSun, @NonNull TextView tvSunDate,
      @NonNull TextView tvSwapLong, @NonNull TextView tvSwapShort, @NonNull TextView tvSwapType,
      @NonNull TextView tvSymbol, @NonNull TextView tvThur, @NonNull TextView tvThurDate,
      @NonNull TextView tvTradingTimeGMT, @NonNull TextView tvTues, @NonNull TextView tvTuesDate,
      @NonNull TextView tvWed, @NonNull TextView tvWedDate) {
    this.rootView = rootView;
    this.cons1 = cons1;
    this.mBarrier = mBarrier;
    this.tvContractSize = tvContractSize;
    this.tvDaySwap = tvDaySwap;
    this.tvDigits = tvDigits;
    this.tvFri = tvFri;
    this.tvFriDate = tvFriDate;
    this.tvMarginCalculation = tvMarginCalculation;
    this.tvMarginHedge = tvMarginHedge;
    this.tvMarginInitial = tvMarginInitial;
    this.tvMarginPercentage = tvMarginPercentage;
    this.tvMon = tvMon;
    this.tvMonDate = tvMonDate;
    this.tvPendingsGTC = tvPendingsGTC;
    this.tvProfitCalculation = tvProfitCalculation;
    this.tvSat = tvSat;
    this.tvSatDate = tvSatDate;
    this.tvSpread = tvSpread;
    this.tvStopsLevel = tvStopsLevel;
    this.tvSun = tvSun;
    this.tvSunDate = tvSunDate;
    this.tvSwapLong = tvSwapLong;
    this.tvSwapShort = tvSwapShort;
    this.tvSwapType = tvSwapType;
    this.tvSymbol = tvSymbol;
    this.tvThur = tvThur;
    this.tvThurDate = tvThurDate;
    this.tvTradingTimeGMT = tvTradingTimeGMT;
    this.tvTues = tvTues;
    this.tvTuesDate = tvTuesDate;
    this.tvWed = tvWed;
    this.tvWedDate = tvWedDate;
  }

  /**
   * Returns the same LinearLayout that bind received, with no new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the root stays detached.
   */
  @NonNull
  public static ActivityContractAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Here the parent
    // only supplies layout parameters; attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_contract_attr, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced directly;
    // addView places the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityContractAttrBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets a failed lookup jump straight past the constructor call to the error
    // path, with id still holding the ID that was not found. Lookups run in the fixed order below
    // and stop at the first miss, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.cons1;
      // findChildViewById searches the views below the root, and its result type is taken from the
      // local variable. A view with this ID but a different class therefore fails with
      // ClassCastException instead of reaching the null check.
      ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, id);
      if (cons1 == null) {
        break missingId;
      }

      id = R.id.mBarrier;
      Barrier mBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mBarrier == null) {
        break missingId;
      }

      id = R.id.tvContractSize;
      TextView tvContractSize = ViewBindings.findChildViewById(rootView, id);
      if (tvContractSize == null) {
        break missingId;
      }

      id = R.id.tvDaySwap;
      TextView tvDaySwap = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySwap == null) {
        break missingId;
      }

      // Example: if the layout lacks tvDigits, the four earlier lookups succeed, id becomes
      // R.id.tvDigits and this check breaks out. The message is then "Missing required view with
      // ID: " followed by a name of the form package:id/tvDigits.
      id = R.id.tvDigits;
      TextView tvDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvDigits == null) {
        break missingId;
      }

      id = R.id.tvFri;
      TextView tvFri = ViewBindings.findChildViewById(rootView, id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tvFriDate;
      TextView tvFriDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFriDate == null) {
        break missingId;
      }

      id = R.id.tvMarginCalculation;
      TextView tvMarginCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginCalculation == null) {
        break missingId;
      }

      id = R.id.tvMarginHedge;
      TextView tvMarginHedge = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginHedge == null) {
        break missingId;
      }

      id = R.id.tvMarginInitial;
      TextView tvMarginInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginInitial == null) {
        break missingId;
      }

      id = R.id.tvMarginPercentage;
      TextView tvMarginPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginPercentage == null) {
        break missingId;
      }

      // tvMon through tvSun and their matching Date views are each looked up separately, so all
      // fourteen must exist in the layout.
      id = R.id.tvMon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tvMonDate;
      TextView tvMonDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonDate == null) {
        break missingId;
      }

      id = R.id.tvPendingsGTC;
      TextView tvPendingsGTC = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingsGTC == null) {
        break missingId;
      }

      id = R.id.tvProfitCalculation;
      TextView tvProfitCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitCalculation == null) {
        break missingId;
      }

      id = R.id.tvSat;
      TextView tvSat = ViewBindings.findChildViewById(rootView, id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tvSatDate;
      TextView tvSatDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSatDate == null) {
        break missingId;
      }

      id = R.id.tvSpread;
      TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tvStopsLevel;
      TextView tvStopsLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvStopsLevel == null) {
        break missingId;
      }

      id = R.id.tvSun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tvSunDate;
      TextView tvSunDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSunDate == null) {
        break missingId;
      }

      id = R.id.tvSwapLong;
      TextView tvSwapLong = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapLong == null) {
        break missingId;
      }

      id = R.id.tvSwapShort;
      TextView tvSwapShort = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapShort == null) {
        break missingId;
      }

      id = R.id.tvSwapType;
      TextView tvSwapType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapType == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvThur;
      TextView tvThur = ViewBindings.findChildViewById(rootView, id);
      if (tvThur == null) {
        break missingId;
      }

      id = R.id.tvThurDate;
      TextView tvThurDate = ViewBindings.findChildViewById(rootView, id);
      if (tvThurDate == null) {
        break missingId;
      }

      id = R.id.tvTradingTimeGMT;
      TextView tvTradingTimeGMT = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingTimeGMT == null) {
        break missingId;
      }

      id = R.id.tvTues;
      TextView tvTues = ViewBindings.findChildViewById(rootView, id);
      if (tvTues == null) {
        break missingId;
      }

      id = R.id.tvTuesDate;
      TextView tvTuesDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesDate == null) {
        break missingId;
      }

      id = R.id.tvWed;
      TextView tvWed = ViewBindings.findChildViewById(rootView, id);
      if (tvWed == null) {
        break missingId;
      }

      id = R.id.tvWedDate;
      TextView tvWedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWedDate == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments must stay in the
      // constructor's parameter order, which is alphabetical by field name; swapping two TextView
      // arguments would still compile but put views in the wrong fields.
      return new ActivityContractAttrBinding((LinearLayout) rootView, cons1, mBarrier,
          tvContractSize, tvDaySwap, tvDigits, tvFri, tvFriDate, tvMarginCalculation, tvMarginHedge,
          tvMarginInitial, tvMarginPercentage, tvMon, tvMonDate, tvPendingsGTC,
          tvProfitCalculation, tvSat, tvSatDate, tvSpread, tvStopsLevel, tvSun, tvSunDate,
          tvSwapLong, tvSwapShort, tvSwapType, tvSymbol, tvThur, tvThurDate, tvTradingTimeGMT,
          tvTues, tvTuesDate, tvWed, tvWedDate);
    }
    // Reached only through a break, so id is the last ID tried; getResourceName turns that integer
    // into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
