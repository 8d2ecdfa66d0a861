/*
 * Holds typed references to the views of the open_same_name_account layout and builds them either
 * from an inflater or from an existing root view. inflate always inflates unattached, optionally
 * adds the result to the parent, then hands the root to bind. bind looks up each required child by
 * ID, builds the binding from the results, and throws if any lookup fails. The root is cast to
 * LinearLayout and stored twice, as rootView and llRoot, so both fields point at the same object.
 * All fields are final once built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.common.view.system.LinkSpanTextView;
import cn.com.torrovo.util.widget.HeaderBar;

/**
 * Binding for R.layout.open_same_name_account. It holds a direct reference to every view
 * that bind() requires, and the root is always a LinearLayout.
 */
public final class OpenSameNameAccountBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Its ID is the first one bind checks, so a layout lacking it is reported before any other
   * missing view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * Not looked up by ID: bind fills it with the root view cast to LinearLayout, so it is the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ConstraintLayout clProtocol;

  @NonNull
  public final ConstraintLayout ctlAccountType;

  @NonNull
  public final ConstraintLayout ctlCurrencyType;

  @NonNull
  public final ConstraintLayout ctlMetaTrader;

  @NonNull
  public final AppCompatEditText etNotes;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAccountTypeDesc;

  @NonNull
  public final TextView tvAgreement1;

  /**
   * Typed as LinkSpanTextView, unlike most of its agreement neighbors. The layout must declare
   * this class under the ID, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinkSpanTextView tvAgreement2;

  @NonNull
  public final TextView tvAgreement3;

  @NonNull
  public final TextView tvAgreement4;

  @NonNull
  public final TextView tvAgreement5;

  @NonNull
  public final TextView tvAgreement6;

  @NonNull
  public final TextView tvAgreement7;

  @NonNull
  public final LinkSpanTextView tvAgreement8;

  @NonNull
  public final LinkSpanTextView tvAgreement9;

  @NonNull
  public final TextView tvAgreementTitle;

  @NonNull
  public final LinkSpanTextView tvCopyTradingTerms;

  @NonNull
  public final AppCompatTextView tvCharCount;

  @NonNull
  public final TextView tvCurrencyDesc;

  @NonNull
  public final TextView tvCurrencyType;

  @NonNull
  public final TextView tvMetaTraderDes;

  @NonNull
  public final TextView tvMetaTraderType;

  @NonNull
  public final TextView tvMt4CentAccountTips;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final AppCompatTextView tvNotesTitle;

  @NonNull
  public final LinkSpanTextView tvWalletAgreement6;

  @NonNull
  public final View viewSplit1;

  @NonNull
  public final View viewSplit2;

  /**
   * Held as the ViewStub itself. Once the stub is inflated it leaves the hierarchy, and this field
   * still points at the stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub vsWalletDesc;

  /**
   * Stores each argument unchanged. Callers other than bind must pass views from one inflated
   * layout, because nothing here checks that the views belong together.
   */
  public OpenSameNameAccountBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull CheckBox cbAgreement, @NonNull LinearLayout llRoot,
      @NonNull ConstraintLayout clProtocol, @NonNull ConstraintLayout ctlAccountType,
      @NonNull ConstraintLayout ctlCurrencyType, @NonNull ConstraintLayout ctlMetaTrader,
      @NonNull AppCompatEditText etNotes, @NonNull LinearLayout llNotes,
      @NonNull HeaderBar mHeaderBar, @NonNull NestedScrollView nsView,
      @NonNull TextView tvAccountType, @NonNull TextView tvAccountTypeDesc,
      @NonNull TextView tvAgreement1, @NonNull LinkSpanTextView tvAgreement2,
      @NonNull TextView tvAgreement3, @NonNull TextView tvAgreement4,
      @NonNull TextView tvAgreement5, @NonNull TextView tvAgreement6,
      @NonNull TextView tvAgreement7, @NonNull LinkSpanTextView tvAgreement8,
      @NonNull LinkSpanTextView tvAgreement9, @NonNull TextView tvAgreementTitle,
      @NonNull LinkSpanTextView tvCopyTradingTerms,
      @NonNull AppCompatTextView tvCharCount, @NonNull TextView tvCurrencyDesc,
      @NonNull TextView tvCurrencyType, @NonNull TextView tvMetaTraderDes,
      @NonNull TextView tvMetaTraderType, @NonNull TextView tvMt4CentAccountTips,
      @NonNull TextView tvNext, @NonNull AppCompatTextView tvNotesTitle,
      @NonNull LinkSpanTextView tvWalletAgreement6, @NonNull View viewSplit1,
      @NonNull View viewSplit2, @NonNull ViewStub vsWalletDesc) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbAgreement = cbAgreement;
    this.llRoot = llRoot;
    this.clProtocol = clProtocol;
    this.ctlAccountType = ctlAccountType;
    this.ctlCurrencyType = ctlCurrencyType;
    this.ctlMetaTrader = ctlMetaTrader;
    this.etNotes = etNotes;
    this.llNotes = llNotes;
    this.mHeaderBar = mHeaderBar;
    this.nsView = nsView;
    this.tvAccountType = tvAccountType;
    this.tvAccountTypeDesc = tvAccountTypeDesc;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
    this.tvAgreement3 = tvAgreement3;
    this.tvAgreement4 = tvAgreement4;
    this.tvAgreement5 = tvAgreement5;
    this.tvAgreement6 = tvAgreement6;
    this.tvAgreement7 = tvAgreement7;
    this.tvAgreement8 = tvAgreement8;
    this.tvAgreement9 = tvAgreement9;
    this.tvAgreementTitle = tvAgreementTitle;
    this.tvCopyTradingTerms = tvCopyTradingTerms;
    this.tvCharCount = tvCharCount;
    this.tvCurrencyDesc = tvCurrencyDesc;
    this.tvCurrencyType = tvCurrencyType;
    this.tvMetaTraderDes = tvMetaTraderDes;
    this.tvMetaTraderType = tvMetaTraderType;
    this.tvMt4CentAccountTips = tvMt4CentAccountTips;
    this.tvNext = tvNext;
    this.tvNotesTitle = tvNotesTitle;
    this.tvWalletAgreement6 = tvWalletAgreement6;
    this.viewSplit1 = viewSplit1;
    this.viewSplit2 = viewSplit2;
    this.vsWalletDesc = vsWalletDesc;
  }

  /**
   * Satisfies ViewBinding. When built by bind, this is the same LinearLayout that llRoot holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters have no container to resolve
   * against, and the view is returned detached.
   */
  @NonNull
  public static OpenSameNameAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the call returns the layout root rather than the
   * parent, then attaches by hand with addView when asked. With attachToParent true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static OpenSameNameAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters for the root; attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.open_same_name_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID under rootView with ViewBindings.findChildViewById in a fixed order and stops
   * at the first miss. Only one missing ID is reported, even when several are absent.
   */
  @NonNull
  public static OpenSameNameAccountBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw at the end. Reaching the
    // return inside means every view was found.
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so assigning its result to a typed local casts it. A view of
      // another class under this ID throws ClassCastException here instead of the missing-view
      // error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      // Unless an earlier lookup has already failed, a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.clProtocol;
      ConstraintLayout clProtocol = ViewBindings.findChildViewById(rootView, id);
      if (clProtocol == null) {
        break missingId;
      }

      id = R.id.ctlAccountType;
      ConstraintLayout ctlAccountType = ViewBindings.findChildViewById(rootView, id);
      if (ctlAccountType == null) {
        break missingId;
      }

      id = R.id.ctlCurrencyType;
      ConstraintLayout ctlCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (ctlCurrencyType == null) {
        break missingId;
      }

      id = R.id.ctlMetaTrader;
      ConstraintLayout ctlMetaTrader = ViewBindings.findChildViewById(rootView, id);
      if (ctlMetaTrader == null) {
        break missingId;
      }

      id = R.id.etNotes;
      AppCompatEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.llNotes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvAccountTypeDesc;
      TextView tvAccountTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvAgreement1;
      TextView tvAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement1 == null) {
        break missingId;
      }

      id = R.id.tvAgreement2;
      LinkSpanTextView tvAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement2 == null) {
        break missingId;
      }

      id = R.id.tvAgreement3;
      TextView tvAgreement3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement3 == null) {
        break missingId;
      }

      id = R.id.tvAgreement4;
      TextView tvAgreement4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement4 == null) {
        break missingId;
      }

      id = R.id.tvAgreement5;
      TextView tvAgreement5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement5 == null) {
        break missingId;
      }

      id = R.id.tvAgreement6;
      TextView tvAgreement6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement6 == null) {
        break missingId;
      }

      id = R.id.tvAgreement7;
      TextView tvAgreement7 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement7 == null) {
        break missingId;
      }

      id = R.id.tvAgreement8;
      LinkSpanTextView tvAgreement8 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement8 == null) {
        break missingId;
      }

      id = R.id.tvAgreement9;
      LinkSpanTextView tvAgreement9 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement9 == null) {
        break missingId;
      }

      id = R.id.tvAgreementTitle;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.tvCopyTradingTerms;
      LinkSpanTextView tvCopyTradingTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTradingTerms == null) {
        break missingId;
      }

      id = R.id.tvCharCount;
      AppCompatTextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      id = R.id.tvCurrencyDesc;
      TextView tvCurrencyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyDesc == null) {
        break missingId;
      }

      id = R.id.tvCurrencyType;
      TextView tvCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyType == null) {
        break missingId;
      }

      id = R.id.tvMetaTraderDes;
      TextView tvMetaTraderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaTraderDes == null) {
        break missingId;
      }

      id = R.id.tvMetaTraderType;
      TextView tvMetaTraderType = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaTraderType == null) {
        break missingId;
      }

      id = R.id.tvMt4CentAccountTips;
      TextView tvMt4CentAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMt4CentAccountTips == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNotesTitle;
      AppCompatTextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletAgreement6;
      LinkSpanTextView tvWalletAgreement6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAgreement6 == null) {
        break missingId;
      }

      id = R.id.viewSplit1;
      View viewSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit1 == null) {
        break missingId;
      }

      id = R.id.viewSplit2;
      View viewSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit2 == null) {
        break missingId;
      }

      id = R.id.vsWalletDesc;
      ViewStub vsWalletDesc = ViewBindings.findChildViewById(rootView, id);
      if (vsWalletDesc == null) {
        break missingId;
      }

      // This cast repeats the one done for llRoot; both arguments are the same object.
      return new OpenSameNameAccountBinding((LinearLayout) rootView, barrier, cbAgreement, llRoot,
          clProtocol, ctlAccountType, ctlCurrencyType, ctlMetaTrader, etNotes, llNotes, mHeaderBar,
          nsView, tvAccountType, tvAccountTypeDesc, tvAgreement1, tvAgreement2, tvAgreement3,
          tvAgreement4, tvAgreement5, tvAgreement6, tvAgreement7, tvAgreement8, tvAgreement9,
          tvAgreementTitle, tvCopyTradingTerms, tvCharCount, tvCurrencyDesc, tvCurrencyType, tvMetaTraderDes,
          tvMetaTraderType, tvMt4CentAccountTips, tvNext, tvNotesTitle, tvWalletAgreement6,
          viewSplit1, viewSplit2, vsWalletDesc);
    }
    // Converts the numeric ID to its resource name so the error is readable, e.g.
    // "cn.com.torrovo:id/tvNext".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it reaches the callers of bind and inflate without any
    // throws declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
