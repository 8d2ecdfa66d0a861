// Stand-in for FoldNavScrollLayout (com.acorn.library): not served by the registry; only the members this app calls.
package com.acorn.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Lays its children out in a vertical column, as the layout that names it gives them. */
public class FoldNavScrollLayout extends LinearLayout {
    public FoldNavScrollLayout(Context context) {
        this(context, null);
    }

    public FoldNavScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
