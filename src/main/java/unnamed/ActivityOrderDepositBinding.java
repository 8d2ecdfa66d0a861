/*
 * Data-binding class for an order-deposit screen. It collects 24 views into one array through a
 * static id-to-slot table and hands them to the superclass. A dirty-bit word decides when the
 * click listener is applied again. Setting a listener or invalidating marks bits and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock, and if either
 * low bit was set it attaches the stored listener to actionView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.HeaderBar;

public class ActivityOrderDepositBinding extends BaseBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here, and
     * the constructor reads slot 0 as the root layout.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.mHeaderBar, 2);
        sViewIds.put(R.id.clOrderInfo, 3);
        sViewIds.put(R.id.ivStatus, 4);
        sViewIds.put(R.id.tvOrderAmount, 5);
        sViewIds.put(R.id.tvOrderStatus, 6);
        sViewIds.put(R.id.tvOrderExpired, 7);
        sViewIds.put(R.id.tvOrderExpiredTime, 8);
        sViewIds.put(R.id.clDepositInfo, 9);
        sViewIds.put(R.id.gl35, 10);
        sViewIds.put(R.id.split1, 11);
        sViewIds.put(R.id.tvMethodTitle, 12);
        sViewIds.put(R.id.ivMethodIcon, 13);
        sViewIds.put(R.id.tvMethod, 14);
        sViewIds.put(R.id.split2, 15);
        sViewIds.put(R.id.tvOrderNumberTitle, 16);
        sViewIds.put(R.id.tvOrderNumber, 17);
        sViewIds.put(R.id.split3, 18);
        sViewIds.put(R.id.tvUserNameTitle, 19);
        sViewIds.put(R.id.tvUserNeme, 20);
        sViewIds.put(R.id.split4, 21);
        sViewIds.put(R.id.tvAccountTitle, 22);
        sViewIds.put(R.id.tvAccount, 23);
    }

    public final ConstraintLayout mRootLayout;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    public long mDirtyFlags = -1;

    public ActivityOrderDepositBinding(DataBindingComponent component, View view) {
        // A size of 24 covers slots 0 through 23, which the table and the other constructor index
        // into.
        this(component, view, BindingBase.mapBindings(component, view, 24, null, sViewIds));
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Copying and zeroing under the lock means a flag set by another thread while bindings run
        // is kept for the next pass instead of being lost.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final View.OnClickListener listener = clickListener;
        // Mask 3 covers bit 1 from setOnClickListener and bit 2 from invalidateAll. For example,
        // dirty = 2 right after construction still applies the listener.
        if ((dirty & 3L) != 0L) {
            actionView.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The field is written before the flag is set, so the next executeBindings reads this
        // listener.
        clickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced. executeBindings still
            // reacts, because its mask includes bit 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public ActivityOrderDepositBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[3], (Guideline) bindings[10], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[4], (HeaderBar) bindings[2], (View) bindings[11], (View) bindings[15], (View) bindings[18], (View) bindings[21], (TextView) bindings[23], (TextView) bindings[22], (AppCompatTextView) bindings[14], (TextView) bindings[12], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[19], (TextView) bindings[20]);
        mRootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared once the views have been collected into the bindings array.
        mRootLayout.setTag(null);
        actionView.setTag(null);
        setRootTag(view);
        // Ends by invalidating so the first executeBindings applies whatever listener is set.
        invalidateAll();
    }
}
