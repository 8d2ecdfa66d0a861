/*
 * View binding for one settings layout. bind looks up each required child by ID in a fixed order
 * and stops at the first one that is missing, throwing a NullPointerException that names that ID.
 * The inflate overloads only create the view tree, optionally add it to a parent, and then
 * delegate to bind, so every binding passes the same checks. The root must be a NestedScrollView;
 * that same object is exposed as both rootView and scrollView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

public final class PopupLandKlineLiteSettingsBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final CheckBox cbAsk;
    public final CheckBox cbBid;
    public final CheckBox cbOpen;
    public final CheckBox cbStop;
    public final CheckBox cbTake;
    public final ConstraintLayout clExtraLine;
    /**
     * Same object as rootView, since bind passes the cast root for both.
     */
    public final NestedScrollView scrollView;
    public final ConstraintLayout groupLine;
    public final Guideline guideL50;
    public final TextView tvLineTitle;

    public PopupLandKlineLiteSettingsBinding(NestedScrollView rootView,
            CheckBox cbAsk, CheckBox cbBid, CheckBox cbOpen,
            CheckBox cbStop, CheckBox cbTake,
            ConstraintLayout clExtraLine, NestedScrollView scrollView,
            ConstraintLayout groupLine, Guideline guideL50,
            TextView tvLineTitle) {
        this.rootView = rootView;
        this.cbAsk = cbAsk;
        this.cbBid = cbBid;
        this.cbOpen = cbOpen;
        this.cbStop = cbStop;
        this.cbTake = cbTake;
        this.clExtraLine = clExtraLine;
        this.scrollView = scrollView;
        this.groupLine = groupLine;
        this.guideL50 = guideL50;
        this.tvLineTitle = tvLineTitle;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLandKlineLiteSettingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLandKlineLiteSettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching and then adds the view manually when asked, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.popup_land_kline_lite_settings,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLandKlineLiteSettingsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception below can name the view that is
        // missing.
        int id = R.id.cbAsk;
        CheckBox cbAsk = ViewBindings.findChildViewById(rootView, id);
        if (cbAsk != null) {
            id = R.id.cbBid;
            CheckBox cbBid = ViewBindings.findChildViewById(rootView, id);
            if (cbBid != null) {
                id = R.id.cbOpen;
                CheckBox cbOpen = ViewBindings.findChildViewById(rootView, id);
                if (cbOpen != null) {
                    id = R.id.cbStop;
                    CheckBox cbStop = ViewBindings.findChildViewById(rootView, id);
                    if (cbStop != null) {
                        id = R.id.cbTake;
                        CheckBox cbTake = ViewBindings.findChildViewById(rootView, id);
                        if (cbTake != null) {
                            id = R.id.clExtraLine;
                            ConstraintLayout clExtraLine = ViewBindings.findChildViewById(rootView, id);
                            if (clExtraLine != null) {
                                // The root itself must be a NestedScrollView, otherwise this cast
                                // throws ClassCastException.
                                NestedScrollView sv = (NestedScrollView) rootView;
                                id = R.id.groupLine;
                                ConstraintLayout groupLine = ViewBindings.findChildViewById(rootView, id);
                                if (groupLine != null) {
                                    id = R.id.guide_l50;
                                    Guideline guide = ViewBindings.findChildViewById(rootView, id);
                                    if (guide != null) {
                                        id = R.id.tvLineTitle;
                                        TextView tvLineTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvLineTitle != null) {
                                            return new PopupLandKlineLiteSettingsBinding(
                                                    sv,
                                                    cbAsk,
                                                    cbBid,
                                                    cbOpen,
                                                    cbStop,
                                                    cbTake,
                                                    clExtraLine,
                                                    sv,
                                                    groupLine,
                                                    guide,
                                                    tvLineTitle
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, and id still holds that lookup's ID.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
