/*
 * A TextSwitcher that rolls through a list of single-line texts. The view factory builds both of
 * the switcher's TextViews. The in and out animations slide each new text up from below while the
 * old one leaves at the top. start copies the texts and resets the position, and each nextRoll
 * advances the position modulo the list size.
 */
package cn.com.valbenia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text that rolls up to the next of its texts: start(texts) shows the first,
 * nextRoll() (called on a timer by the screen) rolls to the next, wrapping round; currentPosition
 * is the index of the text shown.
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * This is the view's own copy of the texts, filled by start, so later changes to the caller's
     * list don't reach the view.
     */
    private final List<String> textList = new ArrayList<>();
    private int currentPosition = 0;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(roll(1f, 0f));
        setOutAnimation(roll(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height, played over 500 ms. The incoming text moves
     * from one height below into place, and the outgoing one moves from its place to one height
     * above.
     */
    private Animation roll(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        return textView;
    }

    public void start(List<String> list) {
        textList.clear();
        if (list != null) {
            textList.addAll(list);
        }
        currentPosition = 0;
        // setCurrentText shows the text without an animation, and an empty or null list shows an
        // empty line.
        setCurrentText(textList.isEmpty() ? "" : textList.get(0));
    }

    public void nextRoll() {
        if (textList.isEmpty()) {
            return;
        }
        // The position wraps to 0 after the last text, so with three texts it runs 1, 2, 0, 1.
        // setText plays the roll animations.
        currentPosition = (currentPosition + 1) % textList.size();
        setText(textList.get(currentPosition));
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
