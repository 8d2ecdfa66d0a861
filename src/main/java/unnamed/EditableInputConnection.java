/*
 * Besides mapping a one-character delete before the cursor to DEL key events, it gives the input
 * method an editable that getEditable never returns empty. The editable is created lazily with
 * CustomEditable.PLACEHOLDER. It is refilled with the placeholder whenever its length reaches
 * zero, and each time the cursor is placed at 0.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * Input connection that turns single-character deletes into backspace key events.
 */
public class EditableInputConnection extends BaseInputConnection {
    public Editable editable = null;

    public EditableInputConnection(View targetView, boolean fullEditor) {
        super(targetView, fullEditor);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only the exact pair (1, 0) is rewritten, and the up event is sent only if the down event
        // was accepted. Any other lengths get the default handling.
        if ((beforeLength == 1) && (afterLength == 0)) {
            // backspace
            return super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                    super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }

        return super.deleteSurroundingText(beforeLength, afterLength);
    }


    @Override
    public Editable getEditable() {
        if (editable == null) {
            editable = new CustomEditable(CustomEditable.PLACEHOLDER);
            Selection.setSelection(editable, 0);
        } else if (editable.length() == 0) {
            editable.append(CustomEditable.PLACEHOLDER);
            Selection.setSelection(editable, 0);
        }

        return editable;
    }
}
