/*
 * Holds direct references to the views of the fragment_kline_chart_new layout that the screen code
 * needs, so callers read fields instead of searching the tree. The inflate overloads build the
 * view tree from that layout and hand its root to bind. bind looks up each required ID in turn
 * beneath the root and constructs the binding only once every lookup has returned a view. A single
 * absent ID stops the chain, and bind throws a NullPointerException naming the first missing ID,
 * so a binding produced by bind never has a null field. The root must be a FrameLayout, which
 * getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.trade.kchart.InterceptEventRecyclerView;

import com.github.zaldavex.kchartlib.helper.chart.KChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.upex.common.drawTools.DrawView;

/**
 * K线图布局绑定类
 * 用于绑定K线图界面的布局组件，包括图表区域、交易信息区域、K线设置区域等
 */
public final class KlineChartNewBinding implements ViewBinding {

    /**
     * The view that bind received, cast to FrameLayout. When the binding comes from inflate, it is
     * the top view created from the layout resource.
     */
    public final FrameLayout root;

    /**
     * Found under R.id.gl1. A Guideline is a ConstraintLayout helper that draws nothing, so moving
     * its position, not changing its visibility, is what shifts the views constrained to it.
     */
    public final Guideline guideline1;

    /**
     * Found under R.id.gl2, the second of three Guideline lookups, which bind runs in the order
     * gl1, gl2, gl3.
     */
    public final Guideline guideline2;

    /**
     * Found under R.id.gl3. Like the other two guidelines, it must be a Guideline in the layout,
     * or the assignment in bind fails with a ClassCastException.
     */
    public final Guideline guideline3;

    /**
     * Found under R.id.ivAlert. It is typed as a plain ImageView, so any ImageView subclass at
     * that ID is accepted.
     */
    public final ImageView alertImage;

    /**
     * Found under R.id.clKChart. The layout must declare a ConstraintLayout, or a subclass, there,
     * because the generic lookup result is cast to this type.
     */
    public final ConstraintLayout kChartLayout;

    /**
     * Found under R.id.llBid and looked up right after askLayout in bind.
     */
    public final LinearLayout bidLayout;

    /**
     * Found under R.id.llAlert. It is a different view from alertImage, which comes from
     * R.id.ivAlert.
     */
    public final LinearLayout alertLayout;

    /**
     * Found under R.id.tvSentimentSellValue. Its counterpart is sentimentBuyValueText from
     * R.id.tvSentimentBuyValue.
     */
    public final TextView sentimentSellValueText;

    /**
     * Found under R.id.splitKLine. Because it is typed as a plain View, any view class at that ID
     * satisfies the binding.
     */
    public final View splitKLineView;

    /**
     * Found under R.id.tvTradeSentiment. It is separate from tradeSentimentLayout, which comes
     * from R.id.clTradeSentiment.
     */
    public final TextView tradeSentimentText;

    /**
     * Found under R.id.tvPriceChangeMore, looked up after dragTipText and before the two sentiment
     * value texts.
     */
    public final TextView priceChangeMoreText;

    /**
     * Found under R.id.tv1M. The tv lookups in bind run in ID-name order, so tv1M follows tv1D and
     * tv1DValue.
     */
    public final TextView text1M;

    /**
     * Found under R.id.viewBuy. It is typed as a plain View, so only general View members are
     * reachable without a cast.
     */
    public final View buyView;

    /**
     * Found under R.id.tv5M. Unlike tv1D, tv7D and tv30D, it has no matching Value text in this
     * binding.
     */
    public final TextView text5M;

    /**
     * Found under R.id.tv1DValue. It is one of three Value texts, alongside text7DValue and
     * text30DValue.
     */
    public final TextView text1DValue;

    /**
     * Found under R.id.tvAskTitle. It is a separate view from textAsk, which comes from
     * R.id.tvAsk.
     */
    public final TextView textAskTitle;

    /**
     * Found under R.id.tvBoardLow. Every tvBoard value view except tvBoardDiff and
     * tvBoardSellPrice has a matching Title field.
     */
    public final TextView textBoardLow;

    /**
     * Found under R.id.tvAsk, the first of the four ask and bid text lookups in bind.
     */
    public final TextView textAsk;

    /**
     * Found under R.id.tvBoardOpenTitle, the title paired with textBoardOpen.
     */
    public final TextView textBoardOpenTitle;

    /**
     * Found under R.id.viewSell, looked up right after buyView and before the last ViewStub.
     */
    public final View sellView;

    /**
     * Found under R.id.tvDragTip. It is the only field typed AppCompatTextView, so the view at
     * that ID must be an AppCompatTextView or a subclass of it.
     */
    public final AppCompatTextView dragTipText;

    /**
     * Found under R.id.tv1D, the first tv lookup in bind.
     */
    public final TextView text1D;

    /**
     * Found under R.id.tvSentimentBuyValue. bind looks it up just before sentimentSellValueText.
     */
    public final TextView sentimentBuyValueText;

    /**
     * Found under R.id.taskView. It is a plain View and the last of the four View-typed lookups
     * that come before the tv texts.
     */
    public final View taskView;

    /**
     * Found under R.id.tv30D. It shares its name stem with text30DValue.
     */
    public final TextView text30D;

    /**
     * Found under R.id.tv30DValue and looked up right after text30D.
     */
    public final TextView text30DValue;

    /**
     * Found under R.id.llAsk, the LinearLayout looked up between alertLayout and bidLayout.
     */
    public final LinearLayout askLayout;

    /**
     * Found under R.id.tv4H. It has no Value companion field.
     */
    public final TextView text4H;

    /**
     * Found under R.id.tvBoardLowTitle, the title paired with textBoardLow.
     */
    public final TextView textBoardLowTitle;

    /**
     * ViewStub found under R.id.mVsNoData. Once the stub's inflate() runs, the stub removes itself
     * from the hierarchy. After that, this reference no longer points at a view on screen, so the
     * inflated view must be taken from inflate()'s return value.
     */
    public final ViewStub noDataStub;

    /**
     * Found under R.id.tvTradeTime, the last TextView lookup in bind.
     */
    public final TextView tradeTimeText;

    /**
     * Found under R.id.tvBoardCloseTitle, the title paired with textBoardClose.
     */
    public final TextView textBoardCloseTitle;

    /**
     * Found under R.id.splitView. It is distinct from splitView2 (R.id.splitView2) and
     * splitKLineView (R.id.splitKLine).
     */
    public final View splitView;

    /**
     * Found under R.id.tvBoardDiff. It is one of the two tvBoard views without a title field; the
     * other is textBoardSellPrice.
     */
    public final TextView textBoardDiff;

    /**
     * Found under R.id.tvSpread, looked up between the sentiment value texts and
     * tradeSentimentText.
     */
    public final TextView spreadText;

    /**
     * Found under R.id.clBuySell and must be a ConstraintLayout at that ID. It is the second
     * lookup, right after chartTypeRecyclerView.
     */
    public final ConstraintLayout buySellLayout;

    /**
     * Found under R.id.tv7D. It shares its name stem with text7DValue.
     */
    public final TextView text7D;

    /**
     * Found under R.id.tv30M. Following ID-name order, bind looks it up after tv30DValue and
     * before tv4H.
     */
    public final TextView text30M;

    /**
     * Found under R.id.tvBoardHighTitle, the title paired with textBoardHigh.
     */
    public final TextView textBoardHighTitle;

    /**
     * Found under R.id.tvBidTitle. It is separate from textBid, which comes from R.id.tvBid.
     */
    public final TextView textBidTitle;

    /**
     * Found under R.id.tvBoardHigh, looked up right after tvBoardDiff.
     */
    public final TextView textBoardHigh;

    /**
     * Found under R.id.tvBoardClose, the first tvBoard lookup in bind.
     */
    public final TextView textBoardClose;

    /**
     * Found under R.id.smartRefreshLayout. The layout must hold a SmartRefreshLayout, or a
     * subclass, there, or the assignment in bind throws ClassCastException.
     */
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Found under R.id.clChart. Despite the similar names, it is a different view from
     * kChartLayout, which comes from R.id.clKChart.
     */
    public final ConstraintLayout chartLayout;

    /**
     * Found under R.id.kCharView. That ID lacks the t the field name has, so searching the layout
     * for kChartView will not find it.
     */
    public final KChartView kChartView;

    /**
     * Found under R.id.drawView. The lookup must yield a DrawView or a subclass.
     */
    public final DrawView drawView;

    /**
     * Found under R.id.splitView2 and looked up right after splitView.
     */
    public final View splitView2;

    /**
     * Found under R.id.ivSwitchToDrawing. It is a separate view from switchImage, which comes from
     * R.id.ivSwitch.
     */
    public final AppCompatImageView switchToDrawingImage;

    /**
     * ViewStub found under R.id.vsChartTipFloat, the last lookup in bind. Like noDataStub, it
     * leaves the hierarchy once inflate() runs, so later code needs the view that inflate()
     * returned.
     */
    public final ViewStub chartTipFloatStub;

    /**
     * Found under R.id.llMoreInterval, the last LinearLayout-typed view in bind's order.
     */
    public final LinearLayout moreIntervalLayout;

    /**
     * Found under R.id.tv7DValue and looked up right after text7D.
     */
    public final TextView text7DValue;

    /**
     * Found under R.id.intervalRecyclerView. It only needs to be a RecyclerView, unlike
     * chartTypeRecyclerView, which must be an InterceptEventRecyclerView.
     */
    public final RecyclerView intervalRecyclerView;

    /**
     * Found under R.id.ivSetting. The view there must be an AppCompatImageView or a subclass.
     */
    public final AppCompatImageView settingImage;

    /**
     * Found under R.id.clPercent, the fourth of the five cl ConstraintLayout lookups.
     */
    public final ConstraintLayout percentLayout;

    /**
     * Found under R.id.chartTypeRecyclerView. It is the first lookup in bind, so a layout missing
     * it has this ID reported before any other.
     */
    public final InterceptEventRecyclerView chartTypeRecyclerView;

    /**
     * Found under R.id.tvBoardOpen, looked up before its title textBoardOpenTitle.
     */
    public final TextView textBoardOpen;

    /**
     * Found under R.id.ivSwitch. It must be an AppCompatImageView or a subclass.
     */
    public final AppCompatImageView switchImage;

    /**
     * Found under R.id.tvBid, looked up after textAskTitle and before textBidTitle.
     */
    public final TextView textBid;

    /**
     * Found under R.id.mNestedScrollView. The field name drops the m prefix that the ID carries.
     */
    public final NestedScrollView nestedScrollView;

    /**
     * Found under R.id.clTradeSentiment, the last of the five cl ConstraintLayout lookups before
     * drawView.
     */
    public final ConstraintLayout tradeSentimentLayout;

    /**
     * Found under R.id.tvBoardSellPrice. It is the last tvBoard lookup and one of the two without
     * a title field.
     */
    public final TextView textBoardSellPrice;

    /**
     * Found under R.id.llPriceChange but typed ConstraintLayout, unlike the LinearLayout-typed ll
     * fields. The view at that ID must therefore be a ConstraintLayout, or the cast in bind fails.
     */
    public final ConstraintLayout priceChangeLayout;

    /**
     * Stores each argument as given, with no null or type checks; the non-null guarantee comes
     * only from bind. Parameters follow bind's lookup order. Because dozens of them share the
     * types TextView or View, swapping two of them still compiles but binds the wrong views, so
     * callers must keep this order exactly.
     */
    public KlineChartNewBinding(FrameLayout root, InterceptEventRecyclerView chartTypeRecyclerView,
                                 ConstraintLayout buySellLayout, ConstraintLayout chartLayout,
                                 ConstraintLayout kChartLayout, ConstraintLayout percentLayout,
                                 ConstraintLayout tradeSentimentLayout, DrawView drawView,
                                 Guideline guideline1, Guideline guideline2, Guideline guideline3,
                                 RecyclerView intervalRecyclerView, ImageView alertImage,
                                 AppCompatImageView settingImage, AppCompatImageView switchImage,
                                 AppCompatImageView switchToDrawingImage, KChartView kChartView,
                                 LinearLayout alertLayout, LinearLayout askLayout,
                                 LinearLayout bidLayout, LinearLayout moreIntervalLayout,
                                 ConstraintLayout priceChangeLayout, NestedScrollView nestedScrollView,
                                 ViewStub noDataStub, SmartRefreshLayout smartRefreshLayout,
                                 View splitKLineView, View splitView, View splitView2, View taskView,
                                 TextView text1D, TextView text1DValue, TextView text1M,
                                 TextView text30D, TextView text30DValue, TextView text30M,
                                 TextView text4H, TextView text5M, TextView text7D, TextView text7DValue,
                                 TextView textAsk, TextView textAskTitle, TextView textBid,
                                 TextView textBidTitle, TextView textBoardClose,
                                 TextView textBoardCloseTitle, TextView textBoardDiff, TextView textBoardHigh,
                                 TextView textBoardHighTitle, TextView textBoardLow, TextView textBoardLowTitle,
                                 TextView textBoardOpen, TextView textBoardOpenTitle,
                                 TextView textBoardSellPrice, AppCompatTextView dragTipText,
                                 TextView priceChangeMoreText, TextView sentimentBuyValueText,
                                 TextView sentimentSellValueText, TextView spreadText,
                                 TextView tradeSentimentText, TextView tradeTimeText,
                                 View buyView, View sellView, ViewStub chartTipFloatStub) {
        this.root = root;
        this.chartTypeRecyclerView = chartTypeRecyclerView;
        this.buySellLayout = buySellLayout;
        this.chartLayout = chartLayout;
        this.kChartLayout = kChartLayout;
        this.percentLayout = percentLayout;
        this.tradeSentimentLayout = tradeSentimentLayout;
        this.drawView = drawView;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.intervalRecyclerView = intervalRecyclerView;
        this.alertImage = alertImage;
        this.settingImage = settingImage;
        this.switchImage = switchImage;
        this.switchToDrawingImage = switchToDrawingImage;
        this.kChartView = kChartView;
        this.alertLayout = alertLayout;
        this.askLayout = askLayout;
        this.bidLayout = bidLayout;
        this.moreIntervalLayout = moreIntervalLayout;
        this.priceChangeLayout = priceChangeLayout;
        this.nestedScrollView = nestedScrollView;
        this.noDataStub = noDataStub;
        this.smartRefreshLayout = smartRefreshLayout;
        this.splitKLineView = splitKLineView;
        this.splitView = splitView;
        this.splitView2 = splitView2;
        this.taskView = taskView;
        this.text1D = text1D;
        this.text1DValue = text1DValue;
        this.text1M = text1M;
        this.text30D = text30D;
        this.text30DValue = text30DValue;
        this.text30M = text30M;
        this.text4H = text4H;
        this.text5M = text5M;
        this.text7D = text7D;
        this.text7DValue = text7DValue;
        this.textAsk = textAsk;
        this.textAskTitle = textAskTitle;
        this.textBid = textBid;
        this.textBidTitle = textBidTitle;
        this.textBoardClose = textBoardClose;
        this.textBoardCloseTitle = textBoardCloseTitle;
        this.textBoardDiff = textBoardDiff;
        this.textBoardHigh = textBoardHigh;
        this.textBoardHighTitle = textBoardHighTitle;
        this.textBoardLow = textBoardLow;
        this.textBoardLowTitle = textBoardLowTitle;
        this.textBoardOpen = textBoardOpen;
        this.textBoardOpenTitle = textBoardOpenTitle;
        this.textBoardSellPrice = textBoardSellPrice;
        this.dragTipText = dragTipText;
        this.priceChangeMoreText = priceChangeMoreText;
        this.sentimentBuyValueText = sentimentBuyValueText;
        this.sentimentSellValueText = sentimentSellValueText;
        this.spreadText = spreadText;
        this.tradeSentimentText = tradeSentimentText;
        this.tradeTimeText = tradeTimeText;
        this.buyView = buyView;
        this.sellView = sellView;
        this.chartTipFloatStub = chartTipFloatStub;
    }

    /**
     * 获取根视图
     * @return 根 FrameLayout 视图
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        // When the binding came from inflate, this is the view created from the layout, never the
        // parent container passed in.
        return root;
    }

    /**
     * 从传入的 LayoutInflater 创建绑定对象
     * @param inflater 布局加载器
     * @return 绑定对象
     */
    @NonNull
    public static KlineChartNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root gets no parent-generated LayoutParams and
        // nothing is attached. The caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * 从传入的 LayoutInflater 创建绑定对象，并可选择是否添加到父容器
     * @param inflater 布局加载器
     * @param parent 父容器
     * @param attachToParent 是否添加到父容器
     * @return 绑定对象
     */
    @NonNull
    public static KlineChartNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from the parent, so the layout_ attributes in the XML take effect. The call still
        // returns the new root rather than the parent. A null parent is allowed here and gives no
        // LayoutParams.
        View root = inflater.inflate(R.layout.fragment_kline_chart_new, parent, false);
        
        // Attaching is done by hand after inflation. parent must be non-null whenever
        // attachToParent is true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * 绑定视图到对象
     * @param rootView 根视图
     * @return 绑定对象
     */
    @NonNull
    public static KlineChartNewBinding bind(@NonNull View rootView) {
        // id holds the resource ID of the lookup in progress and is reassigned before each
        // findChildViewById. When the nested chain falls through, id therefore names the lookup
        // that returned null.
        int id;
        
        // 基础图表组件
        id = R.id.chartTypeRecyclerView;
        // First lookup. The result is cast to InterceptEventRecyclerView at this assignment, so a
        // view of another class throws ClassCastException instead of reaching the missing-ID
        // report.
        InterceptEventRecyclerView chartTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
        // Each lookup is guarded by a nested if, so everything below runs only when all earlier
        // views were found. Every failed test falls straight out to the throw at the end of the
        // method.
        if (chartTypeRecyclerView != null) {
            
            id = R.id.clBuySell;
            // Second lookup. Example: a layout with chartTypeRecyclerView but no clBuySell leaves
            // id at R.id.clBuySell, so the final exception names clBuySell.
            ConstraintLayout buySellLayout = ViewBindings.findChildViewById(rootView, id);
            if (buySellLayout != null) {
                
                id = R.id.clChart;
                // Third lookup, kept apart from clKChart, which follows. It is reached only when
                // the first two views exist.
                ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
                if (chartLayout != null) {
                    
                    id = R.id.clKChart;
                    // Stored as kChartLayout. A missing clKChart skips every later lookup, so IDs
                    // further down are neither checked nor reported in the same call.
                    ConstraintLayout kChartLayout = ViewBindings.findChildViewById(rootView, id);
                    if (kChartLayout != null) {
                        
                        id = R.id.clPercent;
                        // Stored as percentLayout. As with the other cl lookups, a view of another
                        // class at this ID fails with ClassCastException rather than the
                        // missing-ID message.
                        ConstraintLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (percentLayout != null) {
                            
                            id = R.id.clTradeSentiment;
                            // Last of the cl ConstraintLayout lookups. priceChangeLayout further
                            // down is the only other ConstraintLayout-typed lookup.
                            ConstraintLayout tradeSentimentLayout = ViewBindings.findChildViewById(rootView, id);
                            if (tradeSentimentLayout != null) {
                                
                                // 绘图相关组件
                                id = R.id.drawView;
                                // Must resolve to a DrawView. The variable name equals the ID name
                                // here, unlike many lookups below.
                                DrawView drawView = ViewBindings.findChildViewById(rootView, id);
                                if (drawView != null) {
                                    
                                    // 布局分隔线
                                    id = R.id.gl1;
                                    // The guidelines are the local variables gl1 to gl3 here. They
                                    // become the fields guideline1 to guideline3 only through
                                    // their positions in the constructor call.
                                    Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
                                    if (gl1 != null) {
                                        
                                        id = R.id.gl2;
                                        // Second guideline, reached only when gl1 exists.
                                        Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
                                        if (gl2 != null) {
                                            
                                            id = R.id.gl3;
                                            // Third guideline. After it, the chain moves on to the
                                            // RecyclerView and the image views.
                                            Guideline gl3 = ViewBindings.findChildViewById(rootView, id);
                                            if (gl3 != null) {
                                                
                                                // K线间隔控制
                                                id = R.id.intervalRecyclerView;
                                                // Only needs to be a RecyclerView; any subclass at
                                                // this ID is accepted.
                                                RecyclerView intervalRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                                if (intervalRecyclerView != null) {
                                                    
                                                    id = R.id.ivAlert;
                                                    // Stored as alertImage. It is declared as ImageView,
                                                    // so the layout may use any ImageView subclass here.
                                                    ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (alertImage != null) {
                                                        
                                                        id = R.id.ivSetting;
                                                        // Stored as settingImage. Unlike ivAlert, this one
                                                        // must be an AppCompatImageView.
                                                        AppCompatImageView settingImage = ViewBindings.findChildViewById(rootView, id);
                                                        if (settingImage != null) {
                                                            
                                                            id = R.id.ivSwitch;
                                                            // Stored as switchImage, and it must be an
                                                            // AppCompatImageView or a subclass.
                                                            AppCompatImageView switchImage = ViewBindings.findChildViewById(rootView, id);
                                                            if (switchImage != null) {
                                                                
                                                                id = R.id.ivSwitchToDrawing;
                                                                // Stored as switchToDrawingImage, the last of the
                                                                // three AppCompatImageView lookups.
                                                                AppCompatImageView switchToDrawingImage = ViewBindings.findChildViewById(rootView, id);
                                                                if (switchToDrawingImage != null) {
                                                                    
                                                                    id = R.id.kCharView;
                                                                    // The ID is kCharView, while the variable and field
                                                                    // are kChartView, so searching the layout for
                                                                    // kChartView will not find this view.
                                                                    KChartView kChartView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (kChartView != null) {
                                                                        
                                                                        id = R.id.llAlert;
                                                                        // Stored as alertLayout. It is the first of four
                                                                        // LinearLayout lookups: llAlert, llAsk, llBid and
                                                                        // llMoreInterval.
                                                                        LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (alertLayout != null) {
                                                                            
                                                                            id = R.id.llAsk;
                                                                            // Stored as askLayout, the 18th lookup, reached only
                                                                            // when all 17 earlier ones succeeded.
                                                                            LinearLayout askLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (askLayout != null) {
                                                                                
                                                                                id = R.id.llBid;
                                                                                // Stored as bidLayout, the 19th lookup.
                                                                                LinearLayout bidLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (bidLayout != null) {
                                                                                    
                                                                                    id = R.id.llMoreInterval;
                                                                                    // Stored as moreIntervalLayout, the last
                                                                                    // LinearLayout-typed lookup.
                                                                                    LinearLayout moreIntervalLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (moreIntervalLayout != null) {
                                                                                        
                                                                                        id = R.id.llPriceChange;
                                                                                        // Despite the ll prefix, this lookup is typed
                                                                                        // ConstraintLayout. A LinearLayout at llPriceChange
                                                                                        // would throw ClassCastException here, not the
                                                                                        // missing-view exception.
                                                                                        ConstraintLayout priceChangeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (priceChangeLayout != null) {
                                                                                            
                                                                                            id = R.id.mNestedScrollView;
                                                                                            // Stored as nestedScrollView; the m prefix exists
                                                                                            // only in the ID.
                                                                                            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (nestedScrollView != null) {
                                                                                                
                                                                                                id = R.id.mVsNoData;
                                                                                                // Stored as noDataStub. This lookup expects the
                                                                                                // ViewStub itself, so bind must run on the tree
                                                                                                // before the stub is inflated, since inflating
                                                                                                // removes the stub from the hierarchy.
                                                                                                ViewStub noDataStub = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (noDataStub != null) {
                                                                                                    
                                                                                                    id = R.id.smartRefreshLayout;
                                                                                                    // Must resolve to a SmartRefreshLayout. The
                                                                                                    // variable, field and ID all share this name.
                                                                                                    SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (smartRefreshLayout != null) {
                                                                                                        
                                                                                                        // 分隔线和任务视图
                                                                                                        id = R.id.splitKLine;
                                                                                                        // Stored as splitKLineView. The plain View type
                                                                                                        // means any view class at this ID passes.
                                                                                                        View splitKLineView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (splitKLineView != null) {
                                                                                                            
                                                                                                            id = R.id.splitView;
                                                                                                            // Second of the four plain-View lookups, before
                                                                                                            // splitView2.
                                                                                                            View splitView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (splitView != null) {
                                                                                                                
                                                                                                                id = R.id.splitView2;
                                                                                                                // Reached only after splitView exists.
                                                                                                                View splitView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (splitView2 != null) {
                                                                                                                    
                                                                                                                    id = R.id.taskView;
                                                                                                                    // Last plain-View lookup before the run of tv
                                                                                                                    // TextView lookups; once it passes, 28 lookups have
                                                                                                                    // succeeded.
                                                                                                                    View taskView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (taskView != null) {
                                                                                                                        
                                                                                                                        // 时间间隔按钮
                                                                                                                        id = R.id.tv1D;
                                                                                                                        // Stored as text1D. The tv lookups below run in
                                                                                                                        // ID-name order (tv1D, tv1DValue, tv1M, tv30D and so
                                                                                                                        // on), which is also the constructor's parameter
                                                                                                                        // order.
                                                                                                                        TextView text1D = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (text1D != null) {
                                                                                                                            
                                                                                                                            id = R.id.tv1DValue;
                                                                                                                            // Stored as text1DValue. Any TextView subclass at
                                                                                                                            // this ID is accepted.
                                                                                                                            TextView text1DValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (text1DValue != null) {
                                                                                                                                
                                                                                                                                id = R.id.tv1M;
                                                                                                                                // Stored as text1M. It sorts after tv1DValue because
                                                                                                                                // the order compares ID names, not any meaning of
                                                                                                                                // the text.
                                                                                                                                TextView text1M = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (text1M != null) {
                                                                                                                                    
                                                                                                                                    id = R.id.tv30D;
                                                                                                                                    // Stored as text30D. It is placed after tv1M because
                                                                                                                                    // the character 3 sorts after 1 in the ID names.
                                                                                                                                    TextView text30D = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (text30D != null) {
                                                                                                                                        
                                                                                                                                        id = R.id.tv30DValue;
                                                                                                                                        // Stored as text30DValue, the second of the three
                                                                                                                                        // Value lookups.
                                                                                                                                        TextView text30DValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (text30DValue != null) {
                                                                                                                                            
                                                                                                                                            id = R.id.tv30M;
                                                                                                                                            // Stored as text30M. Names compare character by
                                                                                                                                            // character, so tv30M sorts before tv4H.
                                                                                                                                            TextView text30M = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (text30M != null) {
                                                                                                                                                
                                                                                                                                                id = R.id.tv4H;
                                                                                                                                                // Stored as text4H, the 35th lookup.
                                                                                                                                                TextView text4H = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (text4H != null) {
                                                                                                                                                    
                                                                                                                                                    id = R.id.tv5M;
                                                                                                                                                    // Stored as text5M, the 36th lookup.
                                                                                                                                                    TextView text5M = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (text5M != null) {
                                                                                                                                                        
                                                                                                                                                        id = R.id.tv7D;
                                                                                                                                                        // Stored as text7D; its companion tv7DValue is
                                                                                                                                                        // looked up next.
                                                                                                                                                        TextView text7D = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (text7D != null) {
                                                                                                                                                            
                                                                                                                                                            id = R.id.tv7DValue;
                                                                                                                                                            // Stored as text7DValue, the last tv lookup whose
                                                                                                                                                            // name starts with a digit.
                                                                                                                                                            TextView text7DValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (text7DValue != null) {
                                                                                                                                                                
                                                                                                                                                                // 买卖价格显示
                                                                                                                                                                id = R.id.tvAsk;
                                                                                                                                                                // Stored as textAsk. It begins the four ask and bid
                                                                                                                                                                // texts, where each value view is looked up just
                                                                                                                                                                // before its title.
                                                                                                                                                                TextView textAsk = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (textAsk != null) {
                                                                                                                                                                    
                                                                                                                                                                    id = R.id.tvAskTitle;
                                                                                                                                                                    // Stored as textAskTitle, looked up right after
                                                                                                                                                                    // textAsk.
                                                                                                                                                                    TextView textAskTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (textAskTitle != null) {
                                                                                                                                                                        
                                                                                                                                                                        id = R.id.tvBid;
                                                                                                                                                                        // Stored as textBid, the 41st lookup.
                                                                                                                                                                        TextView textBid = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (textBid != null) {
                                                                                                                                                                            
                                                                                                                                                                            id = R.id.tvBidTitle;
                                                                                                                                                                            // Stored as textBidTitle, the 42nd lookup.
                                                                                                                                                                            TextView textBidTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (textBidTitle != null) {
                                                                                                                                                                                
                                                                                                                                                                                // K线数据显示
                                                                                                                                                                                id = R.id.tvBoardClose;
                                                                                                                                                                                // Stored as textBoardClose. The tvBoard run visits
                                                                                                                                                                                // Close, Diff, High, Low, Open and SellPrice, each
                                                                                                                                                                                // value followed by its title where one exists.
                                                                                                                                                                                TextView textBoardClose = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (textBoardClose != null) {
                                                                                                                                                                                    
                                                                                                                                                                                    id = R.id.tvBoardCloseTitle;
                                                                                                                                                                                    // Stored as textBoardCloseTitle, paired with the
                                                                                                                                                                                    // value view looked up just before it.
                                                                                                                                                                                    TextView textBoardCloseTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (textBoardCloseTitle != null) {
                                                                                                                                                                                        
                                                                                                                                                                                        id = R.id.tvBoardDiff;
                                                                                                                                                                                        // Stored as textBoardDiff. No title lookup follows
                                                                                                                                                                                        // it.
                                                                                                                                                                                        TextView textBoardDiff = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (textBoardDiff != null) {
                                                                                                                                                                                            
                                                                                                                                                                                            id = R.id.tvBoardHigh;
                                                                                                                                                                                            // Stored as textBoardHigh, the 46th lookup.
                                                                                                                                                                                            TextView textBoardHigh = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (textBoardHigh != null) {
                                                                                                                                                                                                
                                                                                                                                                                                                id = R.id.tvBoardHighTitle;
                                                                                                                                                                                                // Stored as textBoardHighTitle.
                                                                                                                                                                                                TextView textBoardHighTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (textBoardHighTitle != null) {
                                                                                                                                                                                                    
                                                                                                                                                                                                    id = R.id.tvBoardLow;
                                                                                                                                                                                                    // Stored as textBoardLow, the 48th lookup.
                                                                                                                                                                                                    TextView textBoardLow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (textBoardLow != null) {
                                                                                                                                                                                                        
                                                                                                                                                                                                        id = R.id.tvBoardLowTitle;
                                                                                                                                                                                                        // Stored as textBoardLowTitle.
                                                                                                                                                                                                        TextView textBoardLowTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (textBoardLowTitle != null) {
                                                                                                                                                                                                            
                                                                                                                                                                                                            id = R.id.tvBoardOpen;
                                                                                                                                                                                                            // Stored as textBoardOpen, the 50th lookup.
                                                                                                                                                                                                            TextView textBoardOpen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (textBoardOpen != null) {
                                                                                                                                                                                                                
                                                                                                                                                                                                                id = R.id.tvBoardOpenTitle;
                                                                                                                                                                                                                // Stored as textBoardOpenTitle.
                                                                                                                                                                                                                TextView textBoardOpenTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (textBoardOpenTitle != null) {
                                                                                                                                                                                                                    
                                                                                                                                                                                                                    id = R.id.tvBoardSellPrice;
                                                                                                                                                                                                                    // Stored as textBoardSellPrice, the last tvBoard
                                                                                                                                                                                                                    // lookup, with no title after it.
                                                                                                                                                                                                                    TextView textBoardSellPrice = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (textBoardSellPrice != null) {
                                                                                                                                                                                                                        
                                                                                                                                                                                                                        // 其他信息显示
                                                                                                                                                                                                                        id = R.id.tvDragTip;
                                                                                                                                                                                                                        // Stored as dragTipText. This is the only lookup
                                                                                                                                                                                                                        // cast to AppCompatTextView, so a plain TextView at
                                                                                                                                                                                                                        // tvDragTip would throw ClassCastException here.
                                                                                                                                                                                                                        AppCompatTextView dragTipText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (dragTipText != null) {
                                                                                                                                                                                                                            
                                                                                                                                                                                                                            id = R.id.tvPriceChangeMore;
                                                                                                                                                                                                                            // Stored as priceChangeMoreText, the 54th lookup.
                                                                                                                                                                                                                            TextView priceChangeMoreText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (priceChangeMoreText != null) {
                                                                                                                                                                                                                                
                                                                                                                                                                                                                                id = R.id.tvSentimentBuyValue;
                                                                                                                                                                                                                                // Stored as sentimentBuyValueText, looked up just
                                                                                                                                                                                                                                // before its sell counterpart.
                                                                                                                                                                                                                                TextView sentimentBuyValueText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (sentimentBuyValueText != null) {
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    id = R.id.tvSentimentSellValue;
                                                                                                                                                                                                                                    // Stored as sentimentSellValueText, the 56th lookup.
                                                                                                                                                                                                                                    TextView sentimentSellValueText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (sentimentSellValueText != null) {
                                                                                                                                                                                                                                        
                                                                                                                                                                                                                                        id = R.id.tvSpread;
                                                                                                                                                                                                                                        // Stored as spreadText, the 57th lookup.
                                                                                                                                                                                                                                        TextView spreadText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (spreadText != null) {
                                                                                                                                                                                                                                            
                                                                                                                                                                                                                                            id = R.id.tvTradeSentiment;
                                                                                                                                                                                                                                            // Stored as tradeSentimentText. The name is close to
                                                                                                                                                                                                                                            // clTradeSentiment's, but this is a TextView lookup.
                                                                                                                                                                                                                                            TextView tradeSentimentText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (tradeSentimentText != null) {
                                                                                                                                                                                                                                                
                                                                                                                                                                                                                                                id = R.id.tvTradeTime;
                                                                                                                                                                                                                                                // Stored as tradeTimeText, the last TextView lookup.
                                                                                                                                                                                                                                                TextView tradeTimeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (tradeTimeText != null) {
                                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                                    // 买卖视图
                                                                                                                                                                                                                                                    id = R.id.viewBuy;
                                                                                                                                                                                                                                                    // Stored as buyView. It is a plain View, so any
                                                                                                                                                                                                                                                    // class at viewBuy passes.
                                                                                                                                                                                                                                                    View buyView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (buyView != null) {
                                                                                                                                                                                                                                                        
                                                                                                                                                                                                                                                        id = R.id.viewSell;
                                                                                                                                                                                                                                                        // Stored as sellView, the 61st lookup.
                                                                                                                                                                                                                                                        View sellView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (sellView != null) {
                                                                                                                                                                                                                                                            
                                                                                                                                                                                                                                                            id = R.id.vsChartTipFloat;
                                                                                                                                                                                                                                                            // Stored as chartTipFloatStub. Like mVsNoData, it
                                                                                                                                                                                                                                                            // must still be an uninflated ViewStub when bind
                                                                                                                                                                                                                                                            // runs.
                                                                                                                                                                                                                                                            ViewStub chartTipFloatStub = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (chartTipFloatStub != null) {
                                                                                                                                                                                                                                                                // Reached only when all 62 lookups returned views.
                                                                                                                                                                                                                                                                // The root is cast to FrameLayout here, after every
                                                                                                                                                                                                                                                                // child was found, so a root of another class gives
                                                                                                                                                                                                                                                                // a ClassCastException rather than the missing-ID
                                                                                                                                                                                                                                                                // message.
                                                                                                                                                                                                                                                                return new KlineChartNewBinding((FrameLayout) rootView,
                                                                                                                                                                                                                                                                        chartTypeRecyclerView, buySellLayout, chartLayout,
                                                                                                                                                                                                                                                                        kChartLayout, percentLayout, tradeSentimentLayout,
                                                                                                                                                                                                                                                                        drawView, gl1, gl2, gl3, intervalRecyclerView,
                                                                                                                                                                                                                                                                        alertImage, settingImage, switchImage, switchToDrawingImage,
                                                                                                                                                                                                                                                                        kChartView, alertLayout, askLayout, bidLayout,
                                                                                                                                                                                                                                                                        moreIntervalLayout, priceChangeLayout, nestedScrollView,
                                                                                                                                                                                                                                                                        noDataStub, smartRefreshLayout, splitKLineView, splitView,
                                                                                                                                                                                                                                                                        splitView2, taskView, text1D, text1DValue, text1M,
                                                                                                                                                                                                                                                                        text30D, text30DValue, text30M, text4H, text5M,
                                                                                                                                                                                                                                                                        text7D, text7DValue, textAsk, textAskTitle, textBid,
                                                                                                                                                                                                                                                                        textBidTitle, textBoardClose, textBoardCloseTitle,
                                                                                                                                                                                                                                                                        textBoardDiff, textBoardHigh, textBoardHighTitle,
                                                                                                                                                                                                                                                                        textBoardLow, textBoardLowTitle, textBoardOpen,
                                                                                                                                                                                                                                                                        textBoardOpenTitle, textBoardSellPrice, dragTipText,
                                                                                                                                                                                                                                                                        priceChangeMoreText, sentimentBuyValueText,
                                                                                                                                                                                                                                                                        sentimentSellValueText, spreadText, tradeSentimentText,
                                                                                                                                                                                                                                                                        tradeTimeText, buyView, sellView, chartTipFloatStub);
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Reached only when some lookup returned null; id still holds that lookup's ID, and
        // getResourceName turns it into the full package:type/entry form. Example: if every view
        // up to tvSpread exists but tvTradeSentiment does not, id is R.id.tvTradeSentiment and the
        // message ends with the resource name whose entry is tvTradeSentiment.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown before any binding object exists, so no partly filled binding
        // escapes. When the call came through inflate with attachToParent true, the root has still
        // already been added to its parent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
