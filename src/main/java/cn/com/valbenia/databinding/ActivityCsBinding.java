/*
 * Binds the activity_cs layout, whose root is a LinearLayout, to twenty typed fields. These are
 * text views, image views, one LinearLayout, four RelativeLayouts and a nested
 * LayoutCommonTitleBinding. Both inflate overloads end in bind. bind resolves the children one id
 * at a time, in the same order the fields are declared, and stops at the first absent id. The
 * private constructor runs only when all twenty are found, so every public field of a built
 * instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityCsBinding implements ViewBinding {
    /**
     * Root view returned by getRoot. bind casts the view it receives to LinearLayout, so the
     * layout's outermost element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contactUs;

    @NonNull
    public final TextView cs;

    @NonNull
    public final TextView csHint;

    @NonNull
    public final TextView faqs;

    /**
     * Nested binding built by bind from the include3 view. The include's own View is not stored.
     */
    @NonNull
    public final LayoutCommonTitleBinding include3;

    @NonNull
    public final ImageView ivContactUs;

    @NonNull
    public final ImageView ivCopyEmail;

    @NonNull
    public final ImageView ivCopyText;

    @NonNull
    public final ImageView ivCs;

    @NonNull
    public final ImageView ivFaq;

    @NonNull
    public final ImageView ivTelegram;

    @NonNull
    public final LinearLayout layoutLiveChat;

    @NonNull
    public final RelativeLayout rlContactUs;

    @NonNull
    public final RelativeLayout rlCs;

    @NonNull
    public final RelativeLayout rlFaqs;

    @NonNull
    public final RelativeLayout rlTelegram;

    @NonNull
    public final TextView telegram;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvContactno;

    @NonNull
    public final TextView tvEmail;

    /**
     * Stores each argument unchanged. The argument order must match the call at the end of bind.
     * Several neighbours share a type, such as the first four TextViews, so swapping two would
     * still compile but wire the wrong view to a field.
     */
    private ActivityCsBinding(@NonNull LinearLayout rootView, @NonNull TextView contactUs,
                              @NonNull TextView cs, @NonNull TextView csHint, @NonNull TextView faqs,
                              @NonNull LayoutCommonTitleBinding include3, @NonNull ImageView ivContactUs,
                              @NonNull ImageView ivCopyEmail, @NonNull ImageView ivCopyText,
                              @NonNull ImageView ivCs, @NonNull ImageView ivFaq,
                              @NonNull ImageView ivTelegram, @NonNull LinearLayout layoutLiveChat,
                              @NonNull RelativeLayout rlContactUs, @NonNull RelativeLayout rlCs,
                              @NonNull RelativeLayout rlFaqs, @NonNull RelativeLayout rlTelegram,
                              @NonNull TextView telegram, @NonNull TextView tvArea,
                              @NonNull TextView tvContactno, @NonNull TextView tvEmail) {
        this.rootView = rootView;
        this.contactUs = contactUs;
        this.cs = cs;
        this.csHint = csHint;
        this.faqs = faqs;
        this.include3 = include3;
        this.ivContactUs = ivContactUs;
        this.ivCopyEmail = ivCopyEmail;
        this.ivCopyText = ivCopyText;
        this.ivCs = ivCs;
        this.ivFaq = ivFaq;
        this.ivTelegram = ivTelegram;
        this.layoutLiveChat = layoutLiveChat;
        this.rlContactUs = rlContactUs;
        this.rlCs = rlCs;
        this.rlFaqs = rlFaqs;
        this.rlTelegram = rlTelegram;
        this.telegram = telegram;
        this.tvArea = tvArea;
        this.tvContactno = tvContactno;
        this.tvEmail = tvEmail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent fixed to false and attaches below if asked. This way the
        // returned binding always comes from bind on the fresh root.
        View root = inflater.inflate(R.layout.activity_cs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCsBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        missingId:
        {
            // Lookups run in field order. When a view is missing, the error names the first absent
            // id, not every absent one.
            id = R.id.contactUs;
            TextView contactUs = ViewBindings.findChildViewById(rootView, id);
            if (contactUs == null) {
                break missingId;
            }

            id = R.id.cs;
            TextView cs = ViewBindings.findChildViewById(rootView, id);
            if (cs == null) {
                break missingId;
            }

            id = R.id.cs_hint;
            TextView csHint = ViewBindings.findChildViewById(rootView, id);
            if (csHint == null) {
                break missingId;
            }

            id = R.id.faqs;
            TextView faqs = ViewBindings.findChildViewById(rootView, id);
            if (faqs == null) {
                break missingId;
            }

            // The include must be present as a child of rootView before it can be wrapped. A
            // missing include takes the same break path as any other view.
            id = R.id.include3;
            View include3 = ViewBindings.findChildViewById(rootView, id);
            if (include3 == null) {
                break missingId;
            }
            LayoutCommonTitleBinding binding_include3 = LayoutCommonTitleBinding.bind(include3);

            id = R.id.iv_contactUs;
            ImageView ivContactUs = ViewBindings.findChildViewById(rootView, id);
            if (ivContactUs == null) {
                break missingId;
            }

            // The layout id keeps its upper-case spelling while the field is ivCopyEmail. Renaming
            // the id in the layout changes the R.id constant this line refers to.
            id = R.id.iv_COPY_EMAIL;
            ImageView ivCopyEmail = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyEmail == null) {
                break missingId;
            }

            id = R.id.iv_COPY_TEXT;
            ImageView ivCopyText = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyText == null) {
                break missingId;
            }

            id = R.id.iv_cs;
            ImageView ivCs = ViewBindings.findChildViewById(rootView, id);
            if (ivCs == null) {
                break missingId;
            }

            id = R.id.iv_faq;
            ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
            if (ivFaq == null) {
                break missingId;
            }

            id = R.id.iv_telegram;
            ImageView ivTelegram = ViewBindings.findChildViewById(rootView, id);
            if (ivTelegram == null) {
                break missingId;
            }

            // The result is assigned to a LinearLayout without an explicit check. A view of
            // another type carrying this id throws ClassCastException here rather than taking the
            // null path.
            id = R.id.layout_LiveChat;
            LinearLayout layoutLiveChat = ViewBindings.findChildViewById(rootView, id);
            if (layoutLiveChat == null) {
                break missingId;
            }

            id = R.id.rl_contactUs;
            RelativeLayout rlContactUs = ViewBindings.findChildViewById(rootView, id);
            if (rlContactUs == null) {
                break missingId;
            }

            id = R.id.rl_cs;
            RelativeLayout rlCs = ViewBindings.findChildViewById(rootView, id);
            if (rlCs == null) {
                break missingId;
            }

            id = R.id.rl_faqs;
            RelativeLayout rlFaqs = ViewBindings.findChildViewById(rootView, id);
            if (rlFaqs == null) {
                break missingId;
            }

            id = R.id.rl_telegram;
            RelativeLayout rlTelegram = ViewBindings.findChildViewById(rootView, id);
            if (rlTelegram == null) {
                break missingId;
            }

            id = R.id.telegram;
            TextView telegram = ViewBindings.findChildViewById(rootView, id);
            if (telegram == null) {
                break missingId;
            }

            // The id here is tvArea in camel case, unlike the underscored tv_contactno and
            // tv_email that follow. Each id must match the layout exactly.
            id = R.id.tvArea;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_contactno;
            TextView tvContactno = ViewBindings.findChildViewById(rootView, id);
            if (tvContactno == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed. The root cast to LinearLayout is the
            // last point where a wrong layout can fail.
            return new ActivityCsBinding((LinearLayout) rootView, contactUs, cs, csHint, faqs,
                    binding_include3, ivContactUs, ivCopyEmail, ivCopyText, ivCs, ivFaq, ivTelegram,
                    layoutLiveChat, rlContactUs, rlCs, rlFaqs, rlTelegram, telegram, tvArea,
                    tvContactno, tvEmail);
        }
        // For example, if only tv_email were absent, id holds R.id.tv_email here. getResourceName
        // then yields its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
