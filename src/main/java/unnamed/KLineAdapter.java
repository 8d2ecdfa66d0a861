package unnamed;

import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The candles of a K-line chart. loadMoreCount tells the chart how a change moved the candles
 * (Integer.MAX_VALUE for a new list, which shows the newest candles), indexOffset how far the
 * items shifted; the chart reads both once and clears them.
 */
public class KLineAdapter extends ChartAdapter {
    public final List<KLineEntity> datas = new ArrayList<>();
    public int loadMoreCount;
    public int indexOffset;
    public TimeFormatter dateTimeFormatter;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

    @Override
    public String getDate(int position) {
        KLineEntity entity = (KLineEntity) getItem(position);
        if (entity == null) {
            return "";
        }
        Date date = new Date(entity.getDatetimeLong());
        return dateTimeFormatter != null ? dateTimeFormatter.format(date) : dateFormat.format(date);
    }

    public List<KLineEntity> getDatas() {
        return datas;
    }

    /**
     * Replaces the candles and shows the newest.
     */
    public void setNewData(List<KLineEntity> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        loadMoreCount = Integer.MAX_VALUE;
        indexOffset = 0;
        notifyDataSetChanged();
    }

    public void setDateTimeFormatter(TimeFormatter formatter) {
        dateTimeFormatter = formatter;
    }

    public int getLoadMoreCount() {
        return loadMoreCount;
    }

    public void setLoadMoreCount(int count) {
        loadMoreCount = count;
    }

    public int getIndexOffset() {
        return indexOffset;
    }

    public void setIndexOffset(int offset) {
        indexOffset = offset;
    }
}
