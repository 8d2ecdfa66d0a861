/*
 * Holds the seven views of the inflated fragment_first_step tree for FirstStepFragment. bind finds
 * them by id in field order, whichever inflate overload ran first, and builds the instance only
 * when all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for fragment_first_step, the agent-link form: payment account, fee percentage (shown and its seek bar),
 * scope choice and message.
 */
public final class FragmentFirstStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPaymentAccount;

  /**
   * FirstStepFragment writes the seek bar's progress here as a percent, e.g. progress 15 shows
   * 15%.
   */
  @NonNull
  public final TextView tvAgentFeePercentage;

  /**
   * Its progress is copied to the view model's agentFeePercentageProgress on each change, whether
   * from the user or from code.
   */
  @NonNull
  public final SeekBar sbAgentFee;

  /**
   * FirstStepFragment maps a check of rbThisStrategy to scope index 1 and any other checked id to
   * 0.
   */
  @NonNull
  public final RadioGroup rgScope;

  @NonNull
  public final RadioButton rbAllStrategies;

  @NonNull
  public final RadioButton rbThisStrategy;

  /**
   * Its text is read only when the step's next button submits, not as the user types.
   */
  @NonNull
  public final EditText etMessage;

  /**
   * Private; only bind calls it, so each field is set to a found, non-null view.
   */
  private FragmentFirstStepBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPaymentAccount, @NonNull TextView tvAgentFeePercentage, @NonNull SeekBar sbAgentFee, @NonNull RadioGroup rgScope, @NonNull RadioButton rbAllStrategies, @NonNull RadioButton rbThisStrategy, @NonNull EditText etMessage) {
    this.rootView = rootView;
    this.tvPaymentAccount = tvPaymentAccount;
    this.tvAgentFeePercentage = tvAgentFeePercentage;
    this.sbAgentFee = sbAgentFee;
    this.rgScope = rgScope;
    this.rbAllStrategies = rbAllStrategies;
    this.rbThisStrategy = rbThisStrategy;
    this.etMessage = etMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is attached on the next line when asked, which
    // needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPaymentAccount;
      TextView tvPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAccount == null) {
        break missingId;
      }

      id = R.id.tvAgentFeePercentage;
      TextView tvAgentFeePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentFeePercentage == null) {
        break missingId;
      }

      id = R.id.sbAgentFee;
      SeekBar sbAgentFee = ViewBindings.findChildViewById(rootView, id);
      if (sbAgentFee == null) {
        break missingId;
      }

      id = R.id.rgScope;
      RadioGroup rgScope = ViewBindings.findChildViewById(rootView, id);
      if (rgScope == null) {
        break missingId;
      }

      id = R.id.rbAllStrategies;
      RadioButton rbAllStrategies = ViewBindings.findChildViewById(rootView, id);
      if (rbAllStrategies == null) {
        break missingId;
      }

      id = R.id.rbThisStrategy;
      RadioButton rbThisStrategy = ViewBindings.findChildViewById(rootView, id);
      if (rbThisStrategy == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one; reached only
      // with all seven views found.
      return new FragmentFirstStepBinding((LinearLayout) rootView, tvPaymentAccount, tvAgentFeePercentage, sbAgentFee, rgScope, rbAllStrategies, rbThisStrategy, etMessage);
    }
    // With etMessage absent, id stays at R.id.etMessage and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
