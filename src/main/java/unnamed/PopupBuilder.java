/*
 * An abstract popup builder that keeps its settings in one PopupConfig and replaces that object on
 * every setter call. Each setter calls PopupConfig.copy$default with one new value and an int
 * mask. The mask keeps every other field as it is, and each setter returns this so calls can be
 * chained. A subclass supplies the dialog through createDialog and may override getPopupPosition
 * and getAttachView. createPopup then reads the config into a CU3.a builder and binds that builder
 * to the dialog. Because the config starts with an inflater that throws, an inflater has to be
 * supplied before one is needed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.torrovo.R;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PopupBuilder {
    public final Activity activity;
    /**
     * Replaced as a whole by each setter rather than changed in place. It has no synchronisation,
     * so the setters should be called from a single thread.
     */
    public PopupConfig config;

    public PopupBuilder(Activity activity) {
        BindingInflater initialInflaterFunction = (inflater, parent, attachToRoot) ->
                missingBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToRoot);
        // The trailing -2 mask clears only bit 0, so only the first argument (the throwing
        // inflater) is used. Every other field takes PopupConfig's own declared default, and the
        // zeros and falses passed here are ignored.
        this.config = new PopupConfig(initialInflaterFunction, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, null, null, false, false, false, null, 0, false, 0.0f, false, -2, null);
        this.activity = activity;
        // Runs after config is set, because setBackgroundColor copies the existing config. The
        // colour comes from the activity theme's mainLayoutBg attribute.
        setBackgroundColor(ThemeColorUtil.getColor(activity, R.attr.mainLayoutBg));
    }

    public final PopupConfig getConfig() {
        return this.config;
    }

    public final void setConfig(PopupConfig popupConfig) {
        this.config = popupConfig;
    }

    public final PopupBuilder setBackgroundColor(int color) {
        // In the mask, bit i set means "keep the current value of parameter i". -262145 is ~(1 <<
        // 18), so only parameter 18 is taken from the arguments, which is color. Every other field
        // is copied unchanged.
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, color, null, false, false, null, null, false, false, false, null, 0, false, 0.0f, false, -262145, null));
        return this;
    }

    public final PopupBuilder setTranslationX(int translationX) {
        // -17 is ~(1 << 4), so only parameter 4, translationX, is replaced.
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, translationX, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, null, null, false, false, false, null, 0, false, 0.0f, false, -17, null));
        return this;
    }

    public final PopupBuilder setPopupWidth(int width) {
        // -3 is ~(1 << 1), so only parameter 1, width, is replaced.
        setConfig(PopupConfig.copy$default(getConfig(), null, width, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, null, null, false, false, false, null, 0, false, 0.0f, false, -3, null));
        return this;
    }

    public final PopupBuilder setHasShadowBg(boolean enabled) {
        // -2049 is ~(1 << 11), so only parameter 11, the shadow-background flag, is replaced.
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, enabled, false, false, null, false, false, false, 0, null, false, false, null, null, false, false, false, null, 0, false, 0.0f, false, -2049, null));
        return this;
    }

    public final PopupBuilder setHasShadow(boolean enabled) {
        // -536870913 is ~(1 << 29), so only parameter 29 is replaced.
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, null, null, false, false, false, null, 0, enabled, 0.0f, false, -536870913, null));
        return this;
    }

    public final PopupBuilder setEnableDrag(boolean enabled) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, enabled, 0, null, false, false, null, null, false, false, false, null, 0, false, 0.0f, false, -131073, null));
        return this;
    }

    public final PopupBuilder setHasNavigationBar(boolean enabled) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, enabled, false, 0, null, false, false, null, null, false, false, false, null, 0, false, 0.0f, false, -65537, null));
        return this;
    }

    public final PopupBuilder setDismissOnBackPressed(boolean enabled) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, null, null, enabled, false, false, null, 0, false, 0.0f, false, -16777217, null));
        return this;
    }

    public final PopupBuilder setDismissOnTouchOutside(boolean enabled) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, enabled, false, false, 0, null, false, false, null, null, false, false, false, null, 0, false, 0.0f, false, -32769, null));
        return this;
    }

    public final PopupBuilder setFocusable(boolean enabled) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, enabled, false, null, null, false, false, false, null, 0, false, 0.0f, false, -1048577, null));
        return this;
    }

    public final PopupBuilder setAutoOpenSoftInput(boolean enabled) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, null, null, false, enabled, false, null, 0, false, 0.0f, false, -33554433, null));
        return this;
    }

    public final PopupBuilder setHasBlur(boolean enabled) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, enabled, null, null, false, false, false, null, 0, false, 0.0f, false, -2097153, null));
        return this;
    }

    public final PopupBuilder setHasStatusBarShadow(boolean enabled) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, null, null, false, false, enabled, null, 0, false, 0.0f, false, -67108865, null));
        return this;
    }

    public final PopupBuilder setOnPopupCreated(Function1 callback) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, callback, null, false, false, false, null, 0, false, 0.0f, false, -4194305, null));
        return this;
    }

    public final PopupBuilder setOnDismissAction(Function0 action) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, null, action, false, false, false, null, 0, false, 0.0f, false, -8388609, null));
        return this;
    }

    public final PopupBuilder setPopupLayoutListener(PopupLayoutListener popupLayoutListener) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, popupLayoutListener, false, false, null, null, false, false, false, null, 0, false, 0.0f, false, -524289, null));
        return this;
    }

    public final PopupBuilder setAnimationDuration(int duration) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, duration, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, null, null, false, false, false, null, 0, false, 0.0f, false, -65, null));
        return this;
    }

    public final PopupBuilder setCustomAnimator(BindingInflater bindingInflater) {
        // The mask -2 replaces parameter 0. This is the same inflater slot the constructor filled
        // with missingBinding, so calling this with a non-null value removes the throwing default.
        setConfig(PopupConfig.copy$default(getConfig(), bindingInflater, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, null, null, false, false, false, null, 0, false, 0.0f, false, -2, null));
        return this;
    }

    public final Activity getActivity() {
        return this.activity;
    }


    public final PopupBuilder setEnableTouchThrough(boolean enabled) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, enabled, null, false, false, false, 0, null, false, false, null, null, false, false, false, null, 0, false, 0.0f, false, -8193, null));
        return this;
    }

    /**
     * Subclasses override this. createPopup uses it only for drawer and attach dialogs.
     */
    public Xk2 getPopupPosition() {
        return Xk2.Left;
    }

    /**
     * A null result means no anchor view is passed to the builder.
     */
    public View getAttachView() {
        return null;
    }

    public final PopupBuilder setShadowRadius(float radius) {
        // -1073741825 is ~(1 << 30), so only parameter 30, the float radius, is replaced.
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, null, null, false, false, false, null, 0, false, radius, false, -1073741825, null));
        return this;
    }

    /**
     * createPopup calls this with the stored activity as its context. The result has to be a
     * BasePopupView, because createPopup casts it to one.
     */
    public abstract BaseDialog createDialog(Context context);

    public final PopupBuilder setCustomHost(CustomHost customHost) {
        setConfig(PopupConfig.copy$default(getConfig(), null, 0, 0, 0, 0, 0, 0, false, false, 0, false, false, false, false, null, false, false, false, 0, null, false, false, null, null, false, false, false, customHost, 0, false, 0.0f, false, -134217729, null));
        return this;
    }

    public BaseDialog createPopup() {
        BaseDialog dialog = createDialog(this.activity);
        // The builder is built on the same activity. Its options are set from the current config,
        // which should therefore be complete before createPopup is called.
        CU3.a builder = new CU3.a(this.activity).x(getConfig().n()).y(getConfig().o()).h(getConfig().B()).m(getConfig().x());
        builder.j(getConfig().h());
        builder.r(getConfig().G());
        builder.e(getConfig().e());
        builder.v(getConfig().E());
        builder.u(getConfig().D());
        // An anchor view is given only to AttachPopupView dialogs. Other dialog types ignore
        // getAttachView.
        if (getAttachView() != null && (dialog instanceof AttachPopupView)) {
            builder.c(getAttachView());
        }
        Xk2 popupPosition = getPopupPosition();
        // A drawer opens only from the right or the left. Any position other than Right, including
        // null, falls back to Left.
        if (dialog instanceof DrawerPopupView) {
            if (popupPosition != Xk2.Right) {
                builder.A(Xk2.Left);
            } else {
                builder.A(popupPosition);
            }
        }
        if (dialog instanceof AttachPopupView) {
            builder.A(popupPosition);
        }
        builder.q(getConfig().F());
        builder.s(getConfig().u());
        // A value of 0 counts as not set, so the builder keeps its own default.
        if (getConfig().m() != 0) {
            builder.w(getConfig().m());
        }
        // A listener is passed only when one was set.
        if (getConfig().r() != null) {
            builder.z(getConfig().r());
        }
        builder.h(getConfig().B());
        builder.o(getConfig().z());
        builder.r(getConfig().G());
        builder.q(getConfig().F());
        // The builder receives the negation of the config's i() flag.
        builder.k(!getConfig().i());
        builder.p(getConfig().C());
        builder.d(getConfig().d());
        // -1 counts as not set, so the builder keeps its own default.
        if (getConfig().s() != -1) {
            builder.D(getConfig().s());
        }
        builder.i(getConfig().g());
        builder.g(getConfig().A());
        builder.C(getConfig().w());
        // -1 again means not set, so a() is skipped.
        if (getConfig().c() != -1) {
            builder.a(getConfig().c());
        }
        if (getConfig().f() > 0.0f) {
            builder.f(getConfig().f());
        }
        builder.n(getConfig().y());
        if (getConfig().f() > 0.0f) {
            builder.f(0.0f);
        }
        // Called last, after every option has been set, and it receives the dialog from
        // createDialog. That same dialog is returned to the caller.
        builder.b((BasePopupView) dialog);
        return dialog;
    }

    // Default inflater used until a view binding is supplied.
    public static final bN3 missingBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Any inflate attempt made before an inflater is set ends here. The bN3 return type is
        // never produced.
        throw new IllegalArgumentException("ViewBinding must be set.");
    }
}
