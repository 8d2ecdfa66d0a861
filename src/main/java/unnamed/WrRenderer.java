package unnamed;

import android.content.Context;

/**
 * The WR pane: one line, labelled with its period, e.g. "WR14:35.20". The calculator writes -1
 * before the window fills: such a candle has no segment, no part in the range and "--" as label.
 */
public class WrRenderer extends RsiRenderer {

    public WrRenderer(Context context) {
        super(context, "WR", item -> item.getWr() == -1 ? Float.NaN : item.getWr());
    }
}
