package unnamed;

import android.content.Context;

import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

/**
 * The CCI pane: one line, labelled with its period, e.g. "CCI14:-85.31". A candle whose CCI is
 * not a number (the calculator's first candle divides by a zero mean deviation) has no segment,
 * no part in the range and "--" as label.
 */
public class CciRenderer extends RsiRenderer {

    public CciRenderer(Context context) {
        super(context, "CCI", KLineEntity::getCci);
    }
}
