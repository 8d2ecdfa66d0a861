/*
 * Binds activity_st_strategy_update_settings in two levels. The outer binding looks up the refresh
 * layout, the submit text and four section roots. Each section root is handed to a nested binding
 * whose constructor looks up that section's own children. Every lookup goes through find, so the
 * first absent id anywhere in the tree throws a NullPointerException naming it and no partial
 * binding is returned. The nested bindings are created only after their roots were found, and all
 * fields are final references into the one inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.common.view.custom.PercentSeekBar;
import cn.com.torrovo.common.view.custom.SelectDropView;
import cn.com.torrovo.common.view.custom.StateSwitchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_st_strategy_update_settings: the copy-settings screen's refresh layout, its
 * four sections (strategy, copy settings, risk management, more settings) and the submit button.
 */
public class ActivityStStrategyUpdateSettingsBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot; both give the same LinearLayout passed to the
     * constructor.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The sections are held as their bindings, not as views, and each section's own root is
     * reached through that binding's getRoot or rootView.
     */
    @NonNull
    public final LayoutStrategyInfoBinding layoutStrategyInfo;

    @NonNull
    public final LayoutCopySettingsBinding layoutCopySettings;

    @NonNull
    public final LayoutRiskManagementBinding layoutRiskManagement;

    @NonNull
    public final LayoutMoreSettingsBinding layoutMoreSettings;

    @NonNull
    public final TextView tvNext;

    /**
     * Public, so a binding can also be built from views obtained elsewhere. It only assigns and
     * checks nothing; the lookups happen in bind before this runs.
     */
    public ActivityStStrategyUpdateSettingsBinding(
        @NonNull LinearLayout rootView,
        @NonNull SmartRefreshLayout refreshLayout,
        @NonNull LayoutStrategyInfoBinding layoutStrategyInfo,
        @NonNull LayoutCopySettingsBinding layoutCopySettings,
        @NonNull LayoutRiskManagementBinding layoutRiskManagement,
        @NonNull LayoutMoreSettingsBinding layoutMoreSettings,
        @NonNull TextView tvNext
    ) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.layoutStrategyInfo = layoutStrategyInfo;
        this.layoutCopySettings = layoutCopySettings;
        this.layoutRiskManagement = layoutRiskManagement;
        this.layoutMoreSettings = layoutMoreSettings;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The view with the id under root; a missing one ends the binding with the id's name. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(@NonNull View root, int id) {
        // Turns a null lookup into an exception at once, so no caller of find ever receives null
        // and each binding field is non-null once its constructor returns.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Unchecked cast: T is inferred from the assignment target and erased here. A view of the
        // wrong class therefore fails with ClassCastException at the caller's assignment, not on
        // this line.
        return (T) view;
    }

    @NonNull
    public static ActivityStStrategyUpdateSettingsBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so refreshLayout is looked up first, then each
        // section root followed by that section's children, then tvNext. The first failure ends
        // the call; a missing refreshLayout throws before any section is touched. Section children
        // are searched only under their own section root.
        return new ActivityStStrategyUpdateSettingsBinding((LinearLayout) rootView,
            find(rootView, R.id.refreshLayout),
            LayoutStrategyInfoBinding.bind(find(rootView, R.id.layoutStrategyInfo)),
            LayoutCopySettingsBinding.bind(find(rootView, R.id.layoutCopySettings)),
            LayoutRiskManagementBinding.bind(find(rootView, R.id.layoutRiskManagement)),
            LayoutMoreSettingsBinding.bind(find(rootView, R.id.layoutMoreSettings)),
            find(rootView, R.id.tvNext));
    }

    @NonNull
    public static ActivityStStrategyUpdateSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStStrategyUpdateSettingsBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated unattached so the parent only supplies layout params. parent must be non-null
        // when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_st_strategy_update_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Strategy section: an avatar image and nine texts. Its package-private constructor does the
     * lookups, so code outside the package enters through bind.
     */
    public static class LayoutStrategyInfoBinding implements ViewBinding {
        @NonNull
        public final LinearLayout rootView;

        @NonNull
        public final ImageView ivAvatar;

        @NonNull
        public final TextView tvNickname;

        @NonNull
        public final TextView tvStrategyIdTitle;

        @NonNull
        public final TextView tvStrategyNo;

        @NonNull
        public final TextView tvProfitSharing;

        @NonNull
        public final TextView tvProfitSharingValue;

        @NonNull
        public final TextView tvSettlement;

        @NonNull
        public final TextView tvSettlementValue;

        @NonNull
        public final TextView tvReturnValue;

        /**
         * Lookups are scoped to this section's root, so a view with the same id elsewhere on the
         * screen is not picked up here.
         */
        LayoutStrategyInfoBinding(@NonNull LinearLayout rootView) {
            this.rootView = rootView;
            this.ivAvatar = find(rootView, R.id.ivAvatar);
            this.tvNickname = find(rootView, R.id.tvNickname);
            this.tvStrategyIdTitle = find(rootView, R.id.tvStrategyIdTitle);
            this.tvStrategyNo = find(rootView, R.id.tvStrategyNo);
            this.tvProfitSharing = find(rootView, R.id.tvProfitSharing);
            this.tvProfitSharingValue = find(rootView, R.id.tvProfitSharingValue);
            this.tvSettlement = find(rootView, R.id.tvSettlement);
            this.tvSettlementValue = find(rootView, R.id.tvSettlementValue);
            this.tvReturnValue = find(rootView, R.id.tvReturnValue);
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static LayoutStrategyInfoBinding bind(@NonNull View rootView) {
            // The cast requires the section root to be a LinearLayout. Any other class fails with
            // ClassCastException before any child lookup.
            return new LayoutStrategyInfoBinding((LinearLayout) rootView);
        }
    }

    /**
     * Copy-settings section: mode text and tip icon, a SelectDropView, three LinearLayout groups
     * holding the margin, lots and multiple EditTexts with their texts, a balance tip and one more
     * LinearLayout.
     */
    public static class LayoutCopySettingsBinding implements ViewBinding {
        @NonNull
        public final LinearLayout rootView;

        @NonNull
        public final TextView tvCopyMode;

        @NonNull
        public final ImageView ivCopyModeTip;

        @NonNull
        public final SelectDropView copyModeSelectView;

        @NonNull
        public final LinearLayout layoutEquivalentMargin;

        @NonNull
        public final EditText etMargin;

        @NonNull
        public final TextView tvEquivalentMarginDesc;

        @NonNull
        public final LinearLayout layoutFixedLots;

        @NonNull
        public final EditText etLots;

        @NonNull
        public final LinearLayout layoutFixedMultiples;

        @NonNull
        public final EditText etMultiple;

        @NonNull
        public final TextView tvFixedMultiplesDesc;

        @NonNull
        public final TextView tvGSUserBalanceTip;

        @NonNull
        public final LinearLayout layoutHiddenSection;

        /**
         * All thirteen children must exist in the layout. A group hidden by visibility can still
         * be found by its id, but a group removed from the layout makes bind throw.
         */
        LayoutCopySettingsBinding(@NonNull LinearLayout rootView) {
            this.rootView = rootView;
            this.tvCopyMode = find(rootView, R.id.tvCopyMode);
            this.ivCopyModeTip = find(rootView, R.id.ivCopyModeTip);
            this.copyModeSelectView = find(rootView, R.id.copyModeSelectView);
            this.layoutEquivalentMargin = find(rootView, R.id.layoutEquivalentMargin);
            this.etMargin = find(rootView, R.id.etMargin);
            this.tvEquivalentMarginDesc = find(rootView, R.id.tvEquivalentMarginDesc);
            this.layoutFixedLots = find(rootView, R.id.layoutFixedLots);
            this.etLots = find(rootView, R.id.etLots);
            this.layoutFixedMultiples = find(rootView, R.id.layoutFixedMultiples);
            this.etMultiple = find(rootView, R.id.etMultiple);
            this.tvFixedMultiplesDesc = find(rootView, R.id.tvFixedMultiplesDesc);
            this.tvGSUserBalanceTip = find(rootView, R.id.tvGSUserBalanceTip);
            this.layoutHiddenSection = find(rootView, R.id.layoutHiddenSection);
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static LayoutCopySettingsBinding bind(@NonNull View rootView) {
            // Same LinearLayout cast rule as the other sections; the constructor then runs all
            // thirteen lookups.
            return new LayoutCopySettingsBinding((LinearLayout) rootView);
        }
    }

    /**
     * Risk section: a title with tip and arrow icons, and a summary LinearLayout with stop-loss
     * and take-profit titles and values. It also has a tip text and a content LinearLayout, where
     * stop loss and take profit each have an EditText, a PercentSeekBar and an estimate text, with
     * a StateSwitchView for take profit.
     */
    public static class LayoutRiskManagementBinding implements ViewBinding {
        @NonNull
        public final LinearLayout rootView;

        @NonNull
        public final TextView tvRiskManagement;

        @NonNull
        public final ImageView ivRiskManagementTip;

        @NonNull
        public final ImageView ivRiskManagementArrow;

        @NonNull
        public final LinearLayout layoutRiskSummary;

        @NonNull
        public final TextView tvStopLossTitle;

        @NonNull
        public final TextView tvStopLossValue;

        @NonNull
        public final TextView tvTakeProfitTitle;

        @NonNull
        public final TextView tvTakeProfitValue;

        @NonNull
        public final TextView tvGSUserRiskTip;

        @NonNull
        public final LinearLayout layoutRiskContent;

        @NonNull
        public final EditText etStopLoss;

        @NonNull
        public final PercentSeekBar seekStopLoss;

        @NonNull
        public final TextView tvEstimatedLoss;

        @NonNull
        public final LinearLayout layoutTakeProfit;

        @NonNull
        public final StateSwitchView switchTakeProfit;

        @NonNull
        public final EditText etTakeProfit;

        @NonNull
        public final PercentSeekBar seekTakeProfit;

        @NonNull
        public final TextView tvEstimatedProfit;

        /**
         * Eighteen lookups run in field order, and the first absent id is the one reported. If the
         * whole section is empty, R.id.tvRiskManagement is named. A throw midway leaves no object,
         * so no half-filled binding can escape.
         */
        LayoutRiskManagementBinding(@NonNull LinearLayout rootView) {
            this.rootView = rootView;
            this.tvRiskManagement = find(rootView, R.id.tvRiskManagement);
            this.ivRiskManagementTip = find(rootView, R.id.ivRiskManagementTip);
            this.ivRiskManagementArrow = find(rootView, R.id.ivRiskManagementArrow);
            this.layoutRiskSummary = find(rootView, R.id.layoutRiskSummary);
            this.tvStopLossTitle = find(rootView, R.id.tvStopLossTitle);
            this.tvStopLossValue = find(rootView, R.id.tvStopLossValue);
            this.tvTakeProfitTitle = find(rootView, R.id.tvTakeProfitTitle);
            this.tvTakeProfitValue = find(rootView, R.id.tvTakeProfitValue);
            this.tvGSUserRiskTip = find(rootView, R.id.tvGSUserRiskTip);
            this.layoutRiskContent = find(rootView, R.id.layoutRiskContent);
            this.etStopLoss = find(rootView, R.id.etStopLoss);
            this.seekStopLoss = find(rootView, R.id.seekStopLoss);
            this.tvEstimatedLoss = find(rootView, R.id.tvEstimatedLoss);
            this.layoutTakeProfit = find(rootView, R.id.layoutTakeProfit);
            this.switchTakeProfit = find(rootView, R.id.switchTakeProfit);
            this.etTakeProfit = find(rootView, R.id.etTakeProfit);
            this.seekTakeProfit = find(rootView, R.id.seekTakeProfit);
            this.tvEstimatedProfit = find(rootView, R.id.tvEstimatedProfit);
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static LayoutRiskManagementBinding bind(@NonNull View rootView) {
            return new LayoutRiskManagementBinding((LinearLayout) rootView);
        }
    }

    /**
     * More-settings section: two option rows, each a LinearLayout followed by a label, an icon and
     * a StateSwitchView.
     */
    public static class LayoutMoreSettingsBinding implements ViewBinding {
        @NonNull
        public final LinearLayout rootView;

        @NonNull
        public final LinearLayout layoutSlippageProtection;

        @NonNull
        public final TextView tvSlippageProtection;

        @NonNull
        public final ImageView ivSlippageProtectionIcon;

        @NonNull
        public final StateSwitchView switchSlippageProtection;

        @NonNull
        public final LinearLayout layoutHiddenOption;

        @NonNull
        public final TextView tvLotRoundUp;

        @NonNull
        public final ImageView ivLotRoundUpIcon;

        @NonNull
        public final StateSwitchView switchLotRoundUp;

        /**
         * Eight lookups. The switch ids must resolve to StateSwitchView instances, or the
         * assignment fails with ClassCastException through find's unchecked cast.
         */
        LayoutMoreSettingsBinding(@NonNull LinearLayout rootView) {
            this.rootView = rootView;
            this.layoutSlippageProtection = find(rootView, R.id.layoutSlippageProtection);
            this.tvSlippageProtection = find(rootView, R.id.tvSlippageProtection);
            this.ivSlippageProtectionIcon = find(rootView, R.id.ivSlippageProtectionIcon);
            this.switchSlippageProtection = find(rootView, R.id.switchSlippageProtection);
            this.layoutHiddenOption = find(rootView, R.id.layoutHiddenOption);
            this.tvLotRoundUp = find(rootView, R.id.tvLotRoundUp);
            this.ivLotRoundUpIcon = find(rootView, R.id.ivLotRoundUpIcon);
            this.switchLotRoundUp = find(rootView, R.id.switchLotRoundUp);
        }

        @Override
        @NonNull
        public LinearLayout getRoot() {
            return rootView;
        }

        @NonNull
        public static LayoutMoreSettingsBinding bind(@NonNull View rootView) {
            return new LayoutMoreSettingsBinding((LinearLayout) rootView);
        }
    }
}
