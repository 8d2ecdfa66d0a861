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
    public int intervalSeconds;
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

    /**
     * Replaces the candles; showNewest false keeps the view where it is.
     */
    public void setNewData(List<KLineEntity> list, boolean showNewest) {
        setNewData(list);
        if (!showNewest) {
            loadMoreCount = 0;
        }
    }

    /**
     * Puts an older page before the first candle, keeping the candles in view where they are.
     */
    public void addHistoryData(List<KLineEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        datas.addAll(0, list);
        loadMoreCount = list.size();
        indexOffset = list.size();
        notifyDataSetChanged();
    }

    /**
     * Takes the latest candles: one with a time already shown replaces it, a newer one is added.
     */
    public void refreshData(List<KLineEntity> list) {
        for (KLineEntity entity : list) {
            int last = datas.size() - 1;
            if (last >= 0 && datas.get(last).getDatetimeLong() == entity.getDatetimeLong()) {
                datas.set(last, entity);
            } else if (last < 0 || datas.get(last).getDatetimeLong() < entity.getDatetimeLong()) {
                datas.add(entity);
            }
        }
        notifyDataSetChanged();
    }

    public void setIntervalSeconds(int seconds) {
        intervalSeconds = seconds;
    }

    /**
     * The live price closes the newest candle and widens its high and low.
     */
    public void updateLastPrice(float price) {
        if (datas.isEmpty() || price <= 0f) {
            return;
        }
        KLineEntity last = datas.get(datas.size() - 1);
        last.close = price;
        last.high = Math.max(last.high, price);
        last.low = Math.min(last.low, price);
        notifyDataSetChanged();
    }

    /**
     * Starts the next candle of the period (minutes) at the price, when the newest one's period is over.
     */
    public void appendNextCandle(float price, int period) {
        if (datas.isEmpty() || price <= 0f) {
            return;
        }
        KLineEntity last = datas.get(datas.size() - 1);
        long seconds = (intervalSeconds > 0 ? intervalSeconds : Math.max(period, 1) * 60L);
        long next = last.getDatetimeLong() / 1000L + seconds;
        if (next * 1000L > System.currentTimeMillis()) {
            return;
        }
        KLineEntity entity = new KLineEntity();
        entity.timestamp = String.valueOf(next);
        entity.open = price;
        entity.high = price;
        entity.low = price;
        entity.close = price;
        entity.prevClose = last.close;
        datas.add(entity);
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
