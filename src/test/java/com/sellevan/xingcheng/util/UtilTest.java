/*
 * Plain JUnit checks, with no Android test setup, of the money formatters, the date helpers in
 * DateUtilsl and the PageRecorder counter.
 */
package com.sellevan.xingcheng.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sellevan.xingcheng.presentation.ui.base.page.PageRecorder;

import org.junit.Test;

import java.util.Calendar;

public class UtilTest {

    @Test
    public void moneyFormatsRoundAndLeaveNonNumbers() {
        assertEquals("12.50", LocaleFormats.formatShopMoney("12.5"));
        // Half a cent rounds up: 0.005 becomes 0.01.
        assertEquals("0.01", LocaleFormats.formatShopMoney("0.005"));
        // Text that is not a single number comes back exactly as it was.
        assertEquals("[5.00, 5.00]", LocaleFormats.formatShopMoney("[5.00, 5.00]"));
        assertNull(LocaleFormats.formatShopMoney(null));
        // formatShopMoneyUp rounds up rather than to nearest, so 60.001 gives 60.01.
        assertEquals("60.01", LocaleFormats.formatShopMoneyUp("60.001"));
        assertEquals("260.50", LocaleFormats.subtract("320.50", "60"));
        assertEquals("2.35", Arith.round(2.345));
    }

    @Test
    public void datesAreLocalDaysInMillis() {
        Calendar day = Calendar.getInstance();
        // clear() zeroes every field, so the date set below is local midnight.
        day.clear();
        day.set(2026, Calendar.FEBRUARY, 28);
        assertEquals(day.getTimeInMillis(), DateUtilsl.getStringToDate2("20260228"));
        // 月末加一天（日期按数字加一）仍是下一天零点
        day.add(Calendar.DAY_OF_MONTH, 1);
        // 2026 is not a leap year, so 20260229 parses to 1 March at midnight.
        assertEquals(day.getTimeInMillis(), DateUtilsl.getStringToDate2("20260229"));
        assertEquals("2026-03-01 00:00:00", DateUtilsl.getDateToString2(String.valueOf(day.getTimeInMillis())));

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(DateUtilsl.getTimesmorning());
        // None of the three fields can be negative, so a zero sum means exactly 00:00:00.
        assertEquals(0, now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) + now.get(Calendar.SECOND));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), now.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void pageRecorderStartsAtOneAndResets() {
        PageRecorder pages = new PageRecorder();
        // A new recorder's next page is 2, so it starts at page 1; moveToFirstPage brings it back
        // there.
        assertEquals(2, pages.getNextPage());
        pages.moveToNextPage();
        assertEquals(3, pages.getNextPage());
        pages.moveToFirstPage();
        assertEquals(2, pages.getNextPage());
    }
}
