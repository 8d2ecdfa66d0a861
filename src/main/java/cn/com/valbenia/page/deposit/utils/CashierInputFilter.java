package cn.com.valbenia.page.deposit.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import cn.com.valbenia.common.utils.DataUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Limits an amount field to digits and one point, at most two decimals, and a value of at most
 * 10,000,000.
 */
public class CashierInputFilter implements InputFilter {

    private Pattern mPattern;
    private final static String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;//保留的小数点位数
    private static final int MAX_VALUE = 10000000;//输入的最大值

    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\.)*");//只能为数字和小数点
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();//获取即将输入的字符
        String destText = dest.toString();//获取已经输入的字符
        if (TextUtils.isEmpty(sourceText)) {//如果即将输入的字符为空自动忽略操作
            return "";
        }
        Matcher matcher = mPattern.matcher(source);//匹配正则
        if (destText.contains(POINTER)) {//输入框有点的操作
            if (!matcher.matches()) {//如果当前输入的不符合分配直接忽略本次操作
                return "";
            } else {
                if (POINTER.equals(source.toString())) {//只能新增一个点
                    return "";
                }
                int index = destText.indexOf(POINTER);
                // Decimals the text would have after an edit that lies after the point. For example,
                // dest "12.34" has the point at 2; typing one digit at the end gives length 3, which
                // is over 2, so the input is refused.
                int length = dstart > index ? destText.length() - index - 1 - (dend - dstart) + sourceText.length() : 0;
                int maxlen = POINTER_LENGTH;//得到最大长度
                if (length > maxlen) {//如果比最大值要大直接返回之前输入的值
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {//没有点的情况
            if (!matcher.matches()) {//如果当前输入的不符合分配直接忽略本次操作
                return "";
            } else {
                // An empty field takes a point only inside an amount with at most two decimals, such
                // as a pasted "12.5". After a lone "0" only a point may follow, so "05" cannot form.
                if (TextUtils.isEmpty(destText) && sourceText.contains(POINTER) && !sourceText.matches("[0-9]+\\.[0-9]{0,2}")) {
                    //输入框为空时不能以小数点开头
                    return "";
                } else if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }
        }
        // The limit is checked on the text as it would be after the edit. For example,
        // "9999999" plus "9" gives 99999999, which is over the limit and is refused.
        double newText = DataUtil.parseString2Double(destText.substring(0, dstart) + sourceText + destText.substring(dend));
        if (newText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        // The replaced range is overwritten by source.
        return sourceText;
    }
}
