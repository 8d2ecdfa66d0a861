/*
 * Estimates the profit or loss of a prospective trade in the user's account currency. getPreProfit
 * looks the symbol up in the live symbol list held by TradeDataUtils and gets the raw amount from
 * getPreData. When that amount is in another currency, it converts it with a quote from the same
 * list: first through a direct pair, otherwise through USD and then from USD to the user's
 * currency. Forex symbols, recognised by checkIsForeign against the first product group, take
 * their currency from the symbol text; other symbols take it from the symbol data and the user
 * profile in DbManager. preType picks bid when it is 1 and ask otherwise.
 */
package cn.com.valbenia.common.utils;

import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.socket.data.ShareGoodData;
import cn.com.valbenia.common.socket.data.ShareSymbolData;

import java.util.List;

public class ProfitUtils {

    /**
     * 测算盈亏     用户货币类型与保证金货币类型相同，则无需折算   用户货币类型与保证金货币类型不同，则需要折算  折算分为：直接点价与间接点价
     *
     */
    public static String getPreProfit(String symbol,String volume,int preType,String startPrice,String endPrice) {
        // An empty list returns "0" at once; a list without this exact symbol leaves profit at
        // "0", which still goes through the final format.
        List<ShareSymbolData> mData = TradeDataUtils.getInstance().getSymbolList();
        String profit = "0";
        if (mData.size() == 0){
            return "0";
        }

        String userCurrency =  DbManager.getInstance().getUserInfo().getCurrencyType();
        for (int i = 0; i < mData.size(); i++) {
            ShareSymbolData shareBean = mData.get(i);

            if (!symbol.equals(shareBean.getSymbol())){
                continue;
            }
            //计算开平仓差价
            String preData = getPreData(startPrice,endPrice,volume,shareBean.getContractsize()+"",preType);//测算盈亏
            boolean foreignExchange = checkIsForeign(symbol);
            if (foreignExchange){
                // 用户货币不在品种右边时需要折算
                if (!symbol.contains(userCurrency) || symbol.startsWith(userCurrency)){
                    // Example: EURJPY for a USD user fails the contains test, so the quote JPY
                    // (characters 3 to 5) is taken, and any text past six characters is kept as a
                    // suffix for matching. A USD user on EURUSD skips this block and keeps preData
                    // unchanged.
                    String indirectCurrency = symbol.substring(3,6);
                    String postfixCurrency = symbol.length() > 6?symbol.substring(6):"";

                    String needSearchSymbol = indirectCurrency + userCurrency + postfixCurrency;//JPYCNH等
                    String needSearchSymbolSecond = userCurrency + indirectCurrency + postfixCurrency;//CNHJPY等

                    boolean finded = false;

                    for (int j = 0; j < mData.size(); j++) {
                        ShareSymbolData shareBeanJpy = mData.get(j);
                        String symbolJpy = shareBeanJpy.getSymbol();
                        // Matching uses contains, so suffixed list names also match. Quote plus
                        // user currency (JPYUSD) multiplies the amount in, and user plus quote
                        // (USDJPY) divides it out to 2 places; the first match wins.
                        if (symbolJpy.contains(needSearchSymbol)) {
                            if (preType == 1){//如果预计是买入 取bid
                                profit = MathUtils.mul(preData,shareBeanJpy.getBid()+"");
                            }else {//预计是卖出  取ask
                                profit = MathUtils.mul(preData,shareBeanJpy.getAsk()+"");
                            }
                            finded = true;
                            break;
                        }
                        else if (symbolJpy.contains(needSearchSymbolSecond)){
                            if (preType == 1 ){
                                profit = MathUtils.div(preData,shareBeanJpy.getBid()+"",2);
                            }else{
                                profit = MathUtils.div(preData,shareBeanJpy.getAsk()+"",2);
                            }
                            finded = true;
                            break;
                        }
                    }

                    if (!finded){
                        //先折算成USD，再由USD折算成用户货币
                        String needSearchSymbolThird = "USD"+indirectCurrency + postfixCurrency;//USDJPY等
                        String needSearchSymbolFourth = indirectCurrency+"USD" + postfixCurrency;//JPYUSD等
                        String needSearchSymbolSeven = "USD"+userCurrency;
                        String needSearchSymbolEight = userCurrency+"USD";
                        boolean finded2 = false;
                        //不中断循环，以最后匹配到的品种为准
                        for (int p = 0; p < mData.size(); p++) {
                            ShareSymbolData shareBeanJpy = mData.get(p);
                            String symbolJpy = shareBeanJpy.getSymbol();
                            if (symbolJpy.contains(needSearchSymbolThird)){
                                //USDJPY
                                if (preType == 1){
                                    profit = MathUtils.div(preData,shareBeanJpy.getBid()+"",2);
                                }else {
                                    profit = MathUtils.div(preData,shareBeanJpy.getAsk()+"",2);
                                }
                                finded2 = true;
                            }else if(symbolJpy.contains(needSearchSymbolFourth)){
                                //JPYUSD
                                if (preType == 1 ){
                                    profit = MathUtils.mul(preData,shareBeanJpy.getBid()+"");
                                }else{
                                    profit = MathUtils.mul(preData,shareBeanJpy.getAsk()+"");
                                }
                                finded2 = true;
                            }
                        }
                        //USD对用户货币
                        if (finded2){
                            // The second leg converts the USD amount: USD plus user currency
                            // multiplies, user currency plus USD divides to 2 places, and the
                            // first match stops the loop. If no such pair exists, the amount is
                            // left in USD.
                            for (int s = 0; s < mData.size(); s++) {
                                ShareSymbolData shareBeanJpy = mData.get(s);
                                String symbolJpy = shareBeanJpy.getSymbol();
                                if (symbolJpy.contains(needSearchSymbolSeven)){
                                    //USDCNH
                                    if (preType == 1){
                                        profit = MathUtils.mul(profit,shareBeanJpy.getBid()+"");
                                    }else {
                                        profit = MathUtils.mul(profit,shareBeanJpy.getAsk()+"");
                                    }
                                    break;
                                }
                                if(symbolJpy.contains(needSearchSymbolEight)){
                                    //CNHUSD
                                    if (preType == 1 ){
                                        profit = MathUtils.div(profit,shareBeanJpy.getBid()+"",2);
                                    }else{
                                        profit = MathUtils.div(profit,shareBeanJpy.getAsk()+"",2);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Breaking here skips the profit = preData line below, so the converted
                    // amount, or "0" when no rate was found, is what gets formatted.
                    break;
                }
            }
            else {
                // The currency to convert from is picked in order: margin currency, then profit
                // currency when getIsMt5 is true, then the plain currency when isStLogin is true,
                // then profit currency again when getIsMt5 is true. An account flagged both ways
                // therefore ends on the profit currency.
                String margin_currency = shareBean.getMargin_currency();//保证金货币
                if (DbManager.getInstance().getUserInfo().getIsMt5()){
                    margin_currency = shareBean.getProfit_currency();
                }

                if (DbManager.getInstance().getUserInfo().isStLogin()){
                    margin_currency = shareBean.getCurrency();
                }
                UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();
                if (userInfo!=null && userInfo.getIsMt5()){
                    margin_currency = shareBean.getProfit_currency();
                }

                // Same scheme as the forex branch: currency plus user currency multiplies, user
                // currency plus currency divides to 2 places, and the first match wins. A currency
                // string that merely contains the user currency counts as equal and skips
                // conversion.
                if (!margin_currency.contains(userCurrency)){//如果不同
                    String needSearchSymbol = margin_currency+userCurrency;
                    String needSearchSymbolSecond = userCurrency+margin_currency;

                    //遍历数据
                    boolean finded = false;

                    for (int j = 0; j < mData.size(); j++) {
                        if (mData.get(j).getSymbol().contains(needSearchSymbol)) {//找到
                            if (preType == 1){//如果预计是买入 bid
                                profit = MathUtils.mul(preData,mData.get(j).getBid()+"");
                            }else {//预计是卖出 Ask
                                profit = MathUtils.mul(preData,mData.get(j).getAsk()+"");
                            }
                            finded = true;
                            break;
                        }
                        else if (mData.get(j).getSymbol().contains(needSearchSymbolSecond)){//找到
                            if (preType == 1 ){//如果预计是买入 bid
                                profit = MathUtils.div(preData,mData.get(j).getBid()+"",2);
                            }else{//预计是卖出 Ask
                                profit = MathUtils.div(preData,mData.get(j).getAsk()+"",2);
                            }
                            finded = true;
                            break;
                        }
                    }
                    if (!finded){
                        //先折算成USD，再由USD折算成用户货币
                        String needUsd = "USD"+margin_currency;
                        String needUsdSecond = margin_currency+"USD";
                        String needUsdUserCurrency = "USD"+userCurrency;
                        String needUserCurrencyUsd = userCurrency+"USD";
                        //查找USD，不中断循环，以最后匹配到的品种为准
                        boolean usdFinded = false;
                        // USD plus currency divides and currency plus USD multiplies, both from
                        // preData, so the last matching symbol in the list sets the USD amount.
                        for (int m = 0; m < mData.size(); m++) {
                            String currentCurrency = mData.get(m).getSymbol();
                            if (currentCurrency.contains(needUsd)){
                                if (preType == 1){//如果预计是买入 bid
                                    profit = MathUtils.div(preData,mData.get(m).getBid()+"",2);
                                }else {//预计是卖出 Ask
                                    profit = MathUtils.div(preData,mData.get(m).getAsk()+"",2);
                                }
                                usdFinded = true;
                            }else if (currentCurrency.contains(needUsdSecond)){
                                if (preType == 1 ){//如果预计是买入 bid
                                    profit = MathUtils.mul(preData,mData.get(m).getBid()+"");
                                }else{//预计是卖出 Ask
                                    profit = MathUtils.mul(preData,mData.get(m).getAsk()+"");
                                }
                                usdFinded = true;
                            }
                        }
                        if (usdFinded){//说明找到了USD  那么usd开始折算
                            // Then USD plus user currency multiplies and user currency plus USD
                            // divides, stopping at the first match; with no match the amount stays
                            // in USD.
                            for (int n = 0; n < mData.size(); n++) {
                                String currentUserCurrency = mData.get(n).getSymbol();
                                if (currentUserCurrency.contains(needUsdUserCurrency)){
                                    if (preType == 1){//如果预计是买入 bid
                                        profit = MathUtils.mul(profit,mData.get(n).getBid()+"");
                                    }else {//预计是卖出 Ask
                                        profit = MathUtils.mul(profit,mData.get(n).getAsk()+"");
                                    }
                                    break;
                                }
                                if (currentUserCurrency.contains(needUserCurrencyUsd)){
                                    if (preType == 1 ){//如果预计是买入 bid
                                        profit = MathUtils.div(profit,mData.get(n).getBid()+"",2);
                                    }else{//预计是卖出 Ask
                                        profit = MathUtils.div(profit,mData.get(n).getAsk()+"",2);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Ends the search without reaching the plain copy below, whether or not a rate
                    // was found.
                    break;
                }
            }
            //不需要折算
            profit = preData;
            break;
        }

        return  DataUtil.format(profit,2,false);
    }

    /**
     * 获取预计盈亏
     *
     * @param start 开仓价
     * @param end 结束价
     * @param volume 手数
     * @param contract 手单位
     * @param type 买卖类型
     * @return
     */
    public static String getPreData(String start, String end, String volume, String contract, int type){
        // Computes (end - start) times volume times contract times type, all as exact decimals.
        // For example, start "1.1000", end "1.1050", volume "0.1", contract "100000" and type 1
        // give 50.00000. type is a plain factor, so its sign sets the sign of the result, and any
        // unparsable input makes that step, and so the result, zero.
        String value = MathUtils.sub(end,start);
        value = MathUtils.mul(volume,value);
        value = MathUtils.mul(value,contract);
        value = MathUtils.mul(value,type + "");
        return value;
    }

    private static boolean checkIsForeign(String symbol) {
        // Only the first group from getShareGoodList is searched, and a symbol counts as forex
        // only if it exactly equals one of that group's symbols. The list must hold at least one
        // group, since get(0) is read unguarded.
        List<ShareGoodData> mData = TradeDataUtils.getInstance().getShareGoodList();

        for (int i = 0; i < mData.get(0).getSymbolList().size(); i++) {
            ShareSymbolData shareBean = mData.get(0).getSymbolList().get(i);
            if (symbol.equals(shareBean.getSymbol())) {
                return true;
            }
        }

        return false;
    }


}
