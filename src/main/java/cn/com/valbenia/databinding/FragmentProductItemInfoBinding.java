/*
 * Gives typed access to the views of the fragment_product_item_info layout: a LinearLayout root
 * containing a ConstraintLayout and thirty TextViews. inflate creates the view tree and passes it
 * to bind, and bind can also be called on a tree inflated elsewhere. bind looks up every child by
 * id and stops at the first one missing, throwing with its resource name; otherwise it hands all
 * thirty-one references to the private constructor. The binding holds those references and no
 * other state, and filling in the text is up to the code that owns it.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class FragmentProductItemInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to LinearLayout, so
   * a root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if the layout lacks it, the error names this id before any text
   * view.
   */
  @NonNull
  public final ConstraintLayout cons1;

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

  /**
   * Each of the seven day fields, tvMon through tvSun, has a field with a Date suffix beside it,
   * and bind requires both members of every pair.
   */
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

  private FragmentProductItemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cons1, @NonNull TextView tvContractSize,
      @NonNull TextView tvDaySwap, @NonNull TextView tvDigits, @NonNull TextView tvFri,
      @NonNull TextView tvFriDate, @NonNull TextView tvMarginCalculation,
      @NonNull TextView tvMarginHedge, @NonNull TextView tvMarginInitial,
      @NonNull TextView tvMarginPercentage, @NonNull TextView tvMon, @NonNull TextView tvMonDate,
      @NonNull TextView tvPendingsGTC, @NonNull TextView tvProfitCalculation,
      @NonNull TextView tvSat, @NonNull TextView tvSatDate, @NonNull TextView tvSpread,
      @NonNull TextView tvStopsLevel, @NonNull TextView tvSun, @NonNull TextView tvSunDate,
      @NonNull TextView tvSwapLong, @NonNull TextView tvSwapShort, @NonNull TextView tvSwapType,
      @NonNull TextView tvThur, @NonNull TextView tvThurDate, @NonNull TextView tvTradingTimeGMT,
      @NonNull TextView tvTues, @NonNull TextView tvTuesDate, @NonNull TextView tvWed,
      @NonNull TextView tvWedDate) {
    this.rootView = rootView;
    this.cons1 = cons1;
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
    this.tvThur = tvThur;
    this.tvThurDate = tvThurDate;
    this.tvTradingTimeGMT = tvTradingTimeGMT;
    this.tvTues = tvTues;
    this.tvTuesDate = tvTuesDate;
    this.tvWed = tvWed;
    this.tvWedDate = tvWedDate;
  }

  /**
   * Returns the view bind received, already typed as LinearLayout because bind cast it, so callers
   * need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Without a parent the inflater creates no layout params for the root,
   * so the layout width and height attributes on the root in the XML are not applied.
   */
  @NonNull
  public static FragmentProductItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is then added with addView; a
   * null parent there ends in a NullPointerException.
   */
  @NonNull
  public static FragmentProductItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to that container. Attaching
    // stays off here and is done by addView below, so the returned view is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_product_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the thirty required children of rootView by id in field order and builds the binding
   * from them. It accepts any tree built from this layout as long as the root is a LinearLayout
   * and every id is present; otherwise it throws, and no partly filled binding is returned.
   */
  @NonNull
  public static FragmentProductItemInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call and
    // reaching the throw below with id still set to the id that was not found.
    missingId: {
      // The first miss stops the rest. If tvSpread and tvWed were both absent, the sixteen lookups
      // before tvSpread succeed and the seventeenth fails; the error names tvSpread, and tvWed is
      // never checked.
      id = R.id.cons1;
      // findChildViewById searches the views under rootView, not rootView itself. Its return type
      // is inferred from the variable, so a view of another class under this id throws
      // ClassCastException rather than returning null.
      ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, id);
      if (cons1 == null) {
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

      // The root is cast only after all thirty lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException only once every child has been found.
      return new FragmentProductItemInfoBinding((LinearLayout) rootView, cons1, tvContractSize,
          tvDaySwap, tvDigits, tvFri, tvFriDate, tvMarginCalculation, tvMarginHedge, tvMarginInitial,
          tvMarginPercentage, tvMon, tvMonDate, tvPendingsGTC, tvProfitCalculation, tvSat, tvSatDate,
          tvSpread, tvStopsLevel, tvSun, tvSunDate, tvSwapLong, tvSwapShort, tvSwapType, tvThur,
          tvThurDate, tvTradingTimeGMT, tvTues, tvTuesDate, tvWed, tvWedDate);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
