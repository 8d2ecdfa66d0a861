/*
 * Binds the settings screen layout to typed references for its views. inflate builds the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind finds each required child
 * by id and casts it to its widget type. Only when all are present does it construct the binding,
 * with the root cast to ConstraintLayout; otherwise it throws with the resource name of the first
 * id it could not find. Callers then reach the views through the public final fields and getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import cn.com.torrovo.R;
import cn.com.torrovo.common.view.custom.SettingItemView;
import cn.com.torrovo.util.widget.HeaderBar;
import cn.com.torrovo.util.widget.SwitchButton;

public final class ActivitySettingBinding implements BindingRoot {
  /**
   * The inflated root. bind casts the view it receives to ConstraintLayout, so the layout root
   * must be of that type.
   */
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to every view it references.
   */
  public final Group groupSwitchDomain;

  public final SettingItemView layoutAboutUs;

  public final SettingItemView layoutAccountActivity;

  public final SettingItemView layoutClearCache;

  public final SettingItemView layoutFeedback;

  public final SettingItemView layoutJumpH5Url;

  public final SettingItemView layoutLanguage;

  public final SettingItemView layoutSwitchBitNoTradeLine;

  public final SettingItemView layoutSwitchH5Line;

  public final SettingItemView layoutSwitchNoTradeLine;

  public final SettingItemView layoutSwitchStTradeLine;

  public final SettingItemView layoutSwitchStWsLine;

  public final SettingItemView layoutSwitchTradeLine;

  public final SettingItemView layoutSwitchWsLine;

  public final SettingItemView layoutTheme;

  public final SettingItemView layoutTnc;

  public final SettingItemView layoutVersion;

  /**
   * Typed as a plain View, so bind looks it up without a cast.
   */
  public final View lineScreenshotShare;

  public final View lineSwitchDomain;

  public final HeaderBar mHeaderBar;

  /**
   * The SwitchButton imported from the util.widget package. sbSwitchDomain is a different class
   * with the same simple name.
   */
  public final SwitchButton sbScreenshotShare;

  /**
   * Written fully qualified because the simple name SwitchButton already refers to the imported
   * class.
   */
  public final cn.com.torrovo.widget.SwitchButton sbSwitchDomain;

  public final NestedScrollView scrollView;

  public final TextView tvDeleteAccount;

  public final TextView tvLogout;

  /**
   * Typed as AppCompatTextView, unlike tvDeleteAccount and tvLogout, which are plain TextView.
   */
  public final AppCompatTextView tvScreenshotShare;

  public final AppCompatTextView tvSwitchDomain;

  /**
   * Stores the views as given, with no checks. bind is the path that ensures none of them is null.
   */
  public ActivitySettingBinding(ConstraintLayout rootView, Group groupSwitchDomain,
      SettingItemView layoutAboutUs, SettingItemView layoutAccountActivity,
      SettingItemView layoutClearCache, SettingItemView layoutFeedback,
      SettingItemView layoutJumpH5Url, SettingItemView layoutLanguage,
      SettingItemView layoutSwitchBitNoTradeLine, SettingItemView layoutSwitchH5Line,
      SettingItemView layoutSwitchNoTradeLine, SettingItemView layoutSwitchStTradeLine,
      SettingItemView layoutSwitchStWsLine, SettingItemView layoutSwitchTradeLine,
      SettingItemView layoutSwitchWsLine, SettingItemView layoutTheme, SettingItemView layoutTnc,
      SettingItemView layoutVersion, View lineScreenshotShare, View lineSwitchDomain,
      HeaderBar mHeaderBar, SwitchButton sbScreenshotShare,
      cn.com.torrovo.widget.SwitchButton sbSwitchDomain, NestedScrollView scrollView,
      TextView tvDeleteAccount, TextView tvLogout, AppCompatTextView tvScreenshotShare,
      AppCompatTextView tvSwitchDomain) {
    this.rootView = rootView;
    this.groupSwitchDomain = groupSwitchDomain;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutAccountActivity = layoutAccountActivity;
    this.layoutClearCache = layoutClearCache;
    this.layoutFeedback = layoutFeedback;
    this.layoutJumpH5Url = layoutJumpH5Url;
    this.layoutLanguage = layoutLanguage;
    this.layoutSwitchBitNoTradeLine = layoutSwitchBitNoTradeLine;
    this.layoutSwitchH5Line = layoutSwitchH5Line;
    this.layoutSwitchNoTradeLine = layoutSwitchNoTradeLine;
    this.layoutSwitchStTradeLine = layoutSwitchStTradeLine;
    this.layoutSwitchStWsLine = layoutSwitchStWsLine;
    this.layoutSwitchTradeLine = layoutSwitchTradeLine;
    this.layoutSwitchWsLine = layoutSwitchWsLine;
    this.layoutTheme = layoutTheme;
    this.layoutTnc = layoutTnc;
    this.layoutVersion = layoutVersion;
    this.lineScreenshotShare = lineScreenshotShare;
    this.lineSwitchDomain = lineSwitchDomain;
    this.mHeaderBar = mHeaderBar;
    this.sbScreenshotShare = sbScreenshotShare;
    this.sbSwitchDomain = sbSwitchDomain;
    this.scrollView = scrollView;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogout = tvLogout;
    this.tvScreenshotShare = tvScreenshotShare;
    this.tvSwitchDomain = tvSwitchDomain;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params during inflation. Attaching is a separate
   * addView call, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, leaving that to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view. Because id always holds the id currently being looked up, the
   * error names exactly that view.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id still set to the failed lookup. The return at the
    // block's end is reached only when every lookup succeeded.
    missingId: {
      id = R.id.groupSwitchDomain;
      // Each result is cast to its expected type. A view of another type with this id would throw
      // ClassCastException rather than the missing-view error.
      Group groupSwitchDomain = (Group) ViewLookup.findChildViewById(rootView, id);
      if (groupSwitchDomain == null) {
        break missingId;
      }

      id = R.id.layoutAboutUs;
      SettingItemView layoutAboutUs = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutAboutUs == null) {
        break missingId;
      }

      id = R.id.layoutAccountActivity;
      SettingItemView layoutAccountActivity = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutAccountActivity == null) {
        break missingId;
      }

      id = R.id.layoutClearCache;
      SettingItemView layoutClearCache = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      SettingItemView layoutFeedback = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layoutJumpH5Url;
      SettingItemView layoutJumpH5Url = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutJumpH5Url == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      SettingItemView layoutLanguage = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layoutSwitchBitNoTradeLine;
      // Lookups run in a fixed order, so when several views are missing only the earliest in this
      // sequence is reported.
      SettingItemView layoutSwitchBitNoTradeLine = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutSwitchBitNoTradeLine == null) {
        break missingId;
      }

      id = R.id.layoutSwitchH5Line;
      SettingItemView layoutSwitchH5Line = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutSwitchH5Line == null) {
        break missingId;
      }

      id = R.id.layoutSwitchNoTradeLine;
      SettingItemView layoutSwitchNoTradeLine = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutSwitchNoTradeLine == null) {
        break missingId;
      }

      id = R.id.layoutSwitchStTradeLine;
      SettingItemView layoutSwitchStTradeLine = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutSwitchStTradeLine == null) {
        break missingId;
      }

      id = R.id.layoutSwitchStWsLine;
      SettingItemView layoutSwitchStWsLine = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutSwitchStWsLine == null) {
        break missingId;
      }

      id = R.id.layoutSwitchTradeLine;
      SettingItemView layoutSwitchTradeLine = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutSwitchTradeLine == null) {
        break missingId;
      }

      id = R.id.layoutSwitchWsLine;
      SettingItemView layoutSwitchWsLine = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutSwitchWsLine == null) {
        break missingId;
      }

      id = R.id.layoutTheme;
      SettingItemView layoutTheme = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutTheme == null) {
        break missingId;
      }

      id = R.id.layoutTnc;
      SettingItemView layoutTnc = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutTnc == null) {
        break missingId;
      }

      id = R.id.layoutVersion;
      SettingItemView layoutVersion = (SettingItemView) ViewLookup.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.lineScreenshotShare;
      // A plain View, so no cast is needed.
      View lineScreenshotShare = ViewLookup.findChildViewById(rootView, id);
      if (lineScreenshotShare == null) {
        break missingId;
      }

      id = R.id.lineSwitchDomain;
      View lineSwitchDomain = ViewLookup.findChildViewById(rootView, id);
      if (lineSwitchDomain == null) {
        break missingId;
      }

      id = R.id.mHeaderBar;
      // Cast to the HeaderBar class imported from the util.widget package.
      HeaderBar mHeaderBar = (HeaderBar) ViewLookup.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      id = R.id.sbScreenshotShare;
      // Cast to the util.widget SwitchButton imported above.
      SwitchButton sbScreenshotShare = (SwitchButton) ViewLookup.findChildViewById(rootView, id);
      if (sbScreenshotShare == null) {
        break missingId;
      }

      id = R.id.sbSwitchDomain;
      // Cast to the fully qualified SwitchButton, which is a different class from the one used for
      // sbScreenshotShare.
      cn.com.torrovo.widget.SwitchButton sbSwitchDomain = (cn.com.torrovo.widget.SwitchButton) ViewLookup.findChildViewById(rootView, id);
      if (sbSwitchDomain == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Looked up and required like any other child; its contents are not checked here.
      NestedScrollView scrollView = (NestedScrollView) ViewLookup.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvScreenshotShare;
      AppCompatTextView tvScreenshotShare = (AppCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (tvScreenshotShare == null) {
        break missingId;
      }

      id = R.id.tvSwitchDomain;
      // The last lookup. Once it passes, every field the constructor needs is non-null.
      AppCompatTextView tvSwitchDomain = (AppCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (tvSwitchDomain == null) {
        break missingId;
      }

      // The root is never looked up. It is cast to ConstraintLayout here, which throws
      // ClassCastException if the layout root is another type.
      return new ActivitySettingBinding((ConstraintLayout) rootView, groupSwitchDomain,
          layoutAboutUs, layoutAccountActivity, layoutClearCache, layoutFeedback, layoutJumpH5Url,
          layoutLanguage, layoutSwitchBitNoTradeLine, layoutSwitchH5Line, layoutSwitchNoTradeLine,
          layoutSwitchStTradeLine, layoutSwitchStWsLine, layoutSwitchTradeLine, layoutSwitchWsLine,
          layoutTheme, layoutTnc, layoutVersion, lineScreenshotShare, lineSwitchDomain, mHeaderBar,
          sbScreenshotShare, sbSwitchDomain, scrollView, tvDeleteAccount, tvLogout,
          tvScreenshotShare, tvSwitchDomain);
    }
    // Resolves the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
