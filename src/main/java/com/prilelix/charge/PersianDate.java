package com.prilelix.charge;

import java.util.Locale;

/**
 * A day of the Persian (Jalali) calendar, set from a Gregorian date.
 */
public class PersianDate {
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private int year;
    private int month;
    private int day;

    /**
     * Takes a Gregorian year, month (1-12) and day. The days since a fixed epoch are split into
     * 33-year cycles (12053 days) and 4-year groups (1461 days) of the Persian calendar; the first
     * six Persian months have 31 days and the next five 30.
     */
    public void setDate(int gy, int gm, int gd) {
        int gy2 = (gm > 2) ? (gy + 1) : gy;
        long days = 355666 + (365L * gy) + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400)
                + gd + DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + (33 * (days / 12053));
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = (int) jy;
        if (days < 186) {
            month = 1 + (int) (days / 31);
            day = 1 + (int) (days % 31);
        } else {
            month = 7 + (int) ((days - 186) / 30);
            day = 1 + (int) ((days - 186) % 30);
        }
    }

    /** The date as yyyy/mm/dd. */
    public String format() {
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }
}
