/*
 * Inflates the bank wire transfer layout, or wraps one already inflated, and resolves each of its
 * child views listed below into a final field, so an activity can reach them without calling
 * findViewById itself. Both inflate overloads funnel into bind, and bind is the only caller of the
 * private constructor. bind looks every view up in a fixed order and stops at the first one that
 * is absent, turning its id into a readable name for the exception. A returned binding therefore
 * always holds every listed view, and the include12 entry is itself a nested binding over an
 * included title layout.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityBankWireTransferBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout there; getRoot returns it so the caller can
   * pass it to setContentView or add it to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a plain view but a binding object built from the included layout's root, so the title
   * layout's own children are reached through this field.
   */
  @NonNull
  public final LayoutCommonTitleBinding include12;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivUploadScreenshot;

  @NonNull
  public final LinearLayout llAccountName;

  @NonNull
  public final LinearLayout llAcountNumber;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBankName;

  @NonNull
  public final LinearLayout llBranchAddress;

  @NonNull
  public final LinearLayout llBranchName;

  @NonNull
  public final LinearLayout llSwift;

  @NonNull
  public final RecyclerView rcyUploadScreenshots;

  @NonNull
  public final RelativeLayout rlUploadScreenshot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNameValue;

  @NonNull
  public final TextView tvAcountNumber;

  @NonNull
  public final TextView tvAcountNumberValue;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvBankDetails;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNameValue;

  @NonNull
  public final TextView tvBankTransfer;

  @NonNull
  public final TextView tvBranchAddress;

  @NonNull
  public final TextView tvBranchAddressValue;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvBranchNameValue;

  @NonNull
  public final TextView tvImportant;

  @NonNull
  public final TextView tvImportantContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSwift;

  @NonNull
  public final TextView tvSwiftValue;

  @NonNull
  public final TextView tvUploadScreenshot;

  @NonNull
  public final TextView tvUploadScreenshots;

  @NonNull
  public final View viewImportant;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewUploadScreenshot;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; each field is assigned once here and never reassigned because all are final.
   */
  private ActivityBankWireTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding include12, @NonNull ImageView ivDeleteImage,
      @NonNull ImageView ivUploadScreenshot, @NonNull LinearLayout llAccountName,
      @NonNull LinearLayout llAcountNumber, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBankName, @NonNull LinearLayout llBranchAddress,
      @NonNull LinearLayout llBranchName, @NonNull LinearLayout llSwift,
      @NonNull RecyclerView rcyUploadScreenshots, @NonNull RelativeLayout rlUploadScreenshot,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNameValue, @NonNull TextView tvAcountNumber,
      @NonNull TextView tvAcountNumberValue, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressValue, @NonNull TextView tvBankDetails,
      @NonNull TextView tvBankName, @NonNull TextView tvBankNameValue,
      @NonNull TextView tvBankTransfer, @NonNull TextView tvBranchAddress,
      @NonNull TextView tvBranchAddressValue, @NonNull TextView tvBranchName,
      @NonNull TextView tvBranchNameValue, @NonNull TextView tvImportant,
      @NonNull TextView tvImportantContent, @NonNull TextView tvSubmit, @NonNull TextView tvSwift,
      @NonNull TextView tvSwiftValue, @NonNull TextView tvUploadScreenshot,
      @NonNull TextView tvUploadScreenshots, @NonNull View viewImportant, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewUploadScreenshot) {
    this.rootView = rootView;
    this.include12 = include12;
    this.ivDeleteImage = ivDeleteImage;
    this.ivUploadScreenshot = ivUploadScreenshot;
    this.llAccountName = llAccountName;
    this.llAcountNumber = llAcountNumber;
    this.llAddress = llAddress;
    this.llBankName = llBankName;
    this.llBranchAddress = llBranchAddress;
    this.llBranchName = llBranchName;
    this.llSwift = llSwift;
    this.rcyUploadScreenshots = rcyUploadScreenshots;
    this.rlUploadScreenshot = rlUploadScreenshot;
    this.scrollView = scrollView;
    this.tvAccountName = tvAccountName;
    this.tvAccountNameValue = tvAccountNameValue;
    this.tvAcountNumber = tvAcountNumber;
    this.tvAcountNumberValue = tvAcountNumberValue;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
    this.tvBankDetails = tvBankDetails;
    this.tvBankName = tvBankName;
    this.tvBankNameValue = tvBankNameValue;
    this.tvBankTransfer = tvBankTransfer;
    this.tvBranchAddress = tvBranchAddress;
    this.tvBranchAddressValue = tvBranchAddressValue;
    this.tvBranchName = tvBranchName;
    this.tvBranchNameValue = tvBranchNameValue;
    this.tvImportant = tvImportant;
    this.tvImportantContent = tvImportantContent;
    this.tvSubmit = tvSubmit;
    this.tvSwift = tvSwift;
    this.tvSwiftValue = tvSwiftValue;
    this.tvUploadScreenshot = tvUploadScreenshot;
    this.tvUploadScreenshots = tvUploadScreenshots;
    this.viewImportant = viewImportant;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewUploadScreenshot = viewUploadScreenshot;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, the one bind received, whether it
   * came from inflate or from a caller-supplied view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the returned root has no layout
   * params from a container; used when the root becomes an activity's content view.
   */
  @NonNull
  public static ActivityBankWireTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static ActivityBankWireTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching is requested: the inflater still uses parent to build
    // layout params, but adding the view is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_bank_wire_transfer, parent, false);
    // Attaching only after a successful inflate keeps the two-step order; bind runs after addView,
    // so a missing child still throws with the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all child lookup and validation to bind, so inflate and bind share one failure
    // path.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of this layout and a ConstraintLayout, since the
   * final step casts it without checking.
   */
  @NonNull
  public static ActivityBankWireTransferBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; after a break it still names the one
    // that was not found, which is how the error message knows what to report.
    int id;
    // Labelled block used as an early exit: any break jumps past the return to the error code
    // below, so only a fully resolved set of views reaches the constructor.
    missingId: {
      // The id is stored before each lookup rather than after, so it is already correct when the
      // null check breaks out.
      id = R.id.include12;
      View include12 = ViewBindings.findChildViewById(rootView, id);
      if (include12 == null) {
        break missingId;
      }
      // Binding the included layout happens before any other lookup, so anything
      // LayoutCommonTitleBinding.bind reports about its own children surfaces before a missing
      // view further down this list.
      LayoutCommonTitleBinding binding_include12 = LayoutCommonTitleBinding.bind(include12);

      // Each of the following steps repeats one pattern: set id, look the view up under rootView,
      // break on null; the order of the steps decides which missing view is reported when more
      // than one is absent.
      id = R.id.iv_delete_image;
      ImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_upload_screenshot;
      ImageView ivUploadScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadScreenshot == null) {
        break missingId;
      }

      id = R.id.llAccountName;
      LinearLayout llAccountName = ViewBindings.findChildViewById(rootView, id);
      if (llAccountName == null) {
        break missingId;
      }

      id = R.id.llAcountNumber;
      LinearLayout llAcountNumber = ViewBindings.findChildViewById(rootView, id);
      if (llAcountNumber == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llBankName;
      LinearLayout llBankName = ViewBindings.findChildViewById(rootView, id);
      if (llBankName == null) {
        break missingId;
      }

      id = R.id.llBranchAddress;
      LinearLayout llBranchAddress = ViewBindings.findChildViewById(rootView, id);
      if (llBranchAddress == null) {
        break missingId;
      }

      id = R.id.llBranchName;
      LinearLayout llBranchName = ViewBindings.findChildViewById(rootView, id);
      if (llBranchName == null) {
        break missingId;
      }

      id = R.id.llSwift;
      LinearLayout llSwift = ViewBindings.findChildViewById(rootView, id);
      if (llSwift == null) {
        break missingId;
      }

      // The RecyclerView is only located here; no adapter or layout manager is attached, so the
      // caller must set those up before items appear.
      id = R.id.rcy_upload_screenshots;
      RecyclerView rcyUploadScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (rcyUploadScreenshots == null) {
        break missingId;
      }

      id = R.id.rlUploadScreenshot;
      RelativeLayout rlUploadScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadScreenshot == null) {
        break missingId;
      }

      // Found by id like the rest; the other views are not checked to be inside it, only to exist
      // somewhere under rootView.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNameValue;
      TextView tvAccountNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNameValue == null) {
        break missingId;
      }

      id = R.id.tvAcountNumber;
      TextView tvAcountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAcountNumber == null) {
        break missingId;
      }

      id = R.id.tvAcountNumberValue;
      TextView tvAcountNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAcountNumberValue == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressValue;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tvBankDetails;
      TextView tvBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDetails == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBankNameValue;
      TextView tvBankNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameValue == null) {
        break missingId;
      }

      id = R.id.tvBankTransfer;
      TextView tvBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTransfer == null) {
        break missingId;
      }

      id = R.id.tvBranchAddress;
      TextView tvBranchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchAddress == null) {
        break missingId;
      }

      id = R.id.tvBranchAddressValue;
      TextView tvBranchAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchAddressValue == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvBranchNameValue;
      TextView tvBranchNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchNameValue == null) {
        break missingId;
      }

      id = R.id.tvImportant;
      TextView tvImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvImportant == null) {
        break missingId;
      }

      id = R.id.tvImportantContent;
      TextView tvImportantContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantContent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvSwift;
      TextView tvSwift = ViewBindings.findChildViewById(rootView, id);
      if (tvSwift == null) {
        break missingId;
      }

      id = R.id.tvSwiftValue;
      TextView tvSwiftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSwiftValue == null) {
        break missingId;
      }

      id = R.id.tvUploadScreenshot;
      TextView tvUploadScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadScreenshot == null) {
        break missingId;
      }

      id = R.id.tvUploadScreenshots;
      TextView tvUploadScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadScreenshots == null) {
        break missingId;
      }

      id = R.id.viewImportant;
      View viewImportant = ViewBindings.findChildViewById(rootView, id);
      if (viewImportant == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The last required view; reaching past this check means every lookup above returned
      // non-null.
      id = R.id.viewUploadScreenshot;
      View viewUploadScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (viewUploadScreenshot == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only type check on rootView itself; a root of another
      // type fails here with a ClassCastException rather than the missing-view message.
      return new ActivityBankWireTransferBinding((ConstraintLayout) rootView, binding_include12,
          ivDeleteImage, ivUploadScreenshot, llAccountName, llAcountNumber, llAddress, llBankName,
          llBranchAddress, llBranchName, llSwift, rcyUploadScreenshots, rlUploadScreenshot,
          scrollView, tvAccountName, tvAccountNameValue, tvAcountNumber, tvAcountNumberValue,
          tvAddress, tvAddressValue, tvBankDetails, tvBankName, tvBankNameValue, tvBankTransfer,
          tvBranchAddress, tvBranchAddressValue, tvBranchName, tvBranchNameValue, tvImportant,
          tvImportantContent, tvSubmit, tvSwift, tvSwiftValue, tvUploadScreenshot,
          tvUploadScreenshots, viewImportant, viewLine, viewLine2, viewUploadScreenshot);
    }
    // Reached only through a break, so id names exactly one view, the first in lookup order that
    // was null; for example, if tvSubmit alone is absent, id equals R.id.tvSubmit and the name has
    // the form package:id/tvSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning a partial binding, so callers never see
    // a field left null despite its NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
