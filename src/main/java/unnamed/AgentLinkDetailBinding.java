/*
 * Wraps the inflated agent_link_detail layout: a private LinearLayout root plus eleven child
 * views, nine text or image views and two LinearLayout blocks, exposed as final fields. Both
 * inflate overloads inflate detached, optionally add the root to the parent, then call bind. bind
 * looks up the eleven ids one after another in field order and leaves at the first one not found,
 * so a single missing view stops the whole binding with an exception naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for agent_link_detail as AgentLinkDetailFragment reads it: the link's status badge and text, payment
 * account, fee percentage with its info icon, scope, the approved link's fee block and the review message.
 */
public final class AgentLinkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApproveStatus;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvPaymentAccount;

  @NonNull
  public final TextView tvAgentFeePercentage;

  @NonNull
  public final ImageView ivAgentFeeInfo;

  @NonNull
  public final TextView tvAgentScope;

  @NonNull
  public final LinearLayout layoutAgentFee;

  @NonNull
  public final TextView tvTotalPaidAgentFee;

  @NonNull
  public final TextView tvLastAgentFeePayment;

  @NonNull
  public final LinearLayout layoutApproveMessage;

  @NonNull
  public final TextView tvApproveMessage;

  /**
   * Private and unchecked: the values come only from bind, which has already rejected nulls.
   */
  private AgentLinkDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvApproveStatus, @NonNull TextView tvStatusDesc, @NonNull TextView tvPaymentAccount, @NonNull TextView tvAgentFeePercentage, @NonNull ImageView ivAgentFeeInfo, @NonNull TextView tvAgentScope, @NonNull LinearLayout layoutAgentFee, @NonNull TextView tvTotalPaidAgentFee, @NonNull TextView tvLastAgentFeePayment, @NonNull LinearLayout layoutApproveMessage, @NonNull TextView tvApproveMessage) {
    this.rootView = rootView;
    this.tvApproveStatus = tvApproveStatus;
    this.tvStatusDesc = tvStatusDesc;
    this.tvPaymentAccount = tvPaymentAccount;
    this.tvAgentFeePercentage = tvAgentFeePercentage;
    this.ivAgentFeeInfo = ivAgentFeeInfo;
    this.tvAgentScope = tvAgentScope;
    this.layoutAgentFee = layoutAgentFee;
    this.tvTotalPaidAgentFee = tvTotalPaidAgentFee;
    this.tvLastAgentFeePayment = tvLastAgentFeePayment;
    this.layoutApproveMessage = layoutApproveMessage;
    this.tvApproveMessage = tvApproveMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the root typed as LinearLayout. The field itself is private, so this is the only way
    // to reach it.
    return rootView;
  }

  @NonNull
  public static AgentLinkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. False keeps parent only as the source of the root's
    // layout parameters, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.agent_link_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentLinkDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.tvApproveStatus;
      // findChildViewById checks rootView's descendants, not rootView, and returns null when no
      // view has the id.
      TextView tvApproveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusDesc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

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

      id = R.id.ivAgentFeeInfo;
      // Example: if the layout lacked ivAgentFeeInfo, the four views above would already be found,
      // this check would break out, and the message would name ivAgentFeeInfo. The six after it
      // are never looked up.
      ImageView ivAgentFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentFeeInfo == null) {
        break missingId;
      }

      id = R.id.tvAgentScope;
      TextView tvAgentScope = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentScope == null) {
        break missingId;
      }

      id = R.id.layoutAgentFee;
      LinearLayout layoutAgentFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentFee == null) {
        break missingId;
      }

      id = R.id.tvTotalPaidAgentFee;
      TextView tvTotalPaidAgentFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaidAgentFee == null) {
        break missingId;
      }

      id = R.id.tvLastAgentFeePayment;
      TextView tvLastAgentFeePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAgentFeePayment == null) {
        break missingId;
      }

      id = R.id.layoutApproveMessage;
      LinearLayout layoutApproveMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutApproveMessage == null) {
        break missingId;
      }

      id = R.id.tvApproveMessage;
      TextView tvApproveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveMessage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new AgentLinkDetailBinding((LinearLayout) rootView, tvApproveStatus, tvStatusDesc, tvPaymentAccount, tvAgentFeePercentage, ivAgentFeeInfo, tvAgentScope, layoutAgentFee, tvTotalPaidAgentFee, tvLastAgentFeePayment, layoutApproveMessage, tvApproveMessage);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
