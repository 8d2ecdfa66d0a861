package cn.com.valbenia.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Amounts as the app prints them: grouped, with the decimals of the account's currency. */
public class ExpandKtTest {

    @Test
    public void anAmountOfACurrencyWithNoDecimalsShowsNoPoint() {
        assertEquals("1,235", ExpandKt.addComma("1234.6", 0)); // USC, JPY
        assertEquals("1,234.50", ExpandKt.addComma("1234.5", 2));
    }
}
