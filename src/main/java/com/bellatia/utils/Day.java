/*
 * Wraps a LocalDate in a mutable holder that follows java.util.Calendar conventions: months are
 * 0-based (0 = January) and weekdays run from 1 = Sunday to 7 = Saturday. Constructors and set
 * methods accept a year, month and day, epoch milliseconds read in UTC, a Calendar or a LocalDate.
 * The add methods replace the held date because LocalDate is immutable. getString fills a small
 * token format with English names from the two tables, and equals, hashCode and compareTo all
 * defer to the held LocalDate.
 */
package com.bellatia.utils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.WeekFields;
import java.util.Calendar;
import java.util.Locale;

public class Day implements Comparable<Day> {

    private LocalDate date;

    /**
     * Indexed with 0 = Sunday, so a Calendar-style weekday d maps to dayLong[d - 1].
     */
    private final static String dayLong[] = new String[] {
        "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
    };

    private final static String monthLong[] = new String[] {
        "January", "February", "March", "April", "May", "June", "July", "August",
        "September", "October", "November", "December"
    };

    /**
     * Constructs a new Day object set to a date given by the year, month and day. LocalDate month
     * starts from 1 while in this class it starts from 0 to be consistent with Calendar.
     *
     * @param year  the year for the date
     * @param month the month for the date
     * @param day   the day for the date
     */
    public Day(int year, int month, int day) {
        // LocalDate.of checks ranges, so a month of 12 becomes 13 and throws DateTimeException.
        this.date = LocalDate.of(year, month + 1, day);
    }

    /**
     * Default constructor.  Constructs a new day object set to the current date in UTC.
     */
    public Day() {
        this.date = LocalDate.now(ZoneOffset.UTC);
    }

    public Day(Long dateMsecs) {
        set(dateMsecs);
    }

    public Day(Day day) {
        // Sharing the LocalDate is enough because it is immutable, and later changes to either Day
        // only replace that Day's own field.
        this.date = day.date;
    }

    public Day(Calendar calendar) {
        this.date = LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH));
    }

    public Day(LocalDate date) {
        this.date = date;
    }

    /**
     * Returns the current date at the given UTC offset, in minutes.
     */
    public static Day getForUtcOffset(int utcOffset) {
        // Converts minutes to seconds, so 120 gives 7200 s, which is +02:00; ZoneOffset throws for
        // offsets beyond ±18 hours.
        ZoneOffset offset = ZoneOffset.ofTotalSeconds(utcOffset * 60);
        return new Day(java.time.LocalDate.now(offset));
    }

    public void set(long dateMsecs) {
        // The instant is read in UTC, so getTime() on the result returns that day's UTC midnight,
        // not the original milliseconds.
        this.date = Instant.ofEpochMilli(dateMsecs).atOffset(ZoneOffset.UTC).toLocalDate();
    }

    public void set(int year, int month, int day) {
        this.date = LocalDate.of(year, month + 1, day);
    }

    public void set(Day day) {
        this.date = day.date;
    }

    public void addYears(int years) {
        date = date.plusYears(years);
    }

    public void addMonths(int months) {
        // plusMonths clamps to the last valid day, so January 31 plus one month becomes February
        // 28 or 29.
        date = date.plusMonths(months);
    }

    public void addDays(int days) {
        date = date.plusDays(days);
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonth() {
        return date.getMonthValue() - 1;
    }

    public int getDayOfMonth() {
        return date.getDayOfMonth();
    }

    public String getMonthName() {
        return monthLong[getMonth()];
    }

    public String getMonthAbbr() {
        return getMonthName().substring(0, 3);
    }

    public int getFirstWeekdayOfMonth() {
        return toCalendarDayOfWeek(date.withDayOfMonth(1).getDayOfWeek().getValue());
    }

    public int getLastDayOfMonth() {
        return date.lengthOfMonth();
    }

    public int getDayOfWeek() {
        return toCalendarDayOfWeek(date.getDayOfWeek().getValue());
    }

    /**
     * Week numbering follows the JVM default locale's first day of week and minimal days, so the
     * same date can give different numbers on different machines.
     */
    public int getWeek() {
        return date.get(WeekFields.of(Locale.getDefault()).weekOfYear());
    }

    public String getDayOfWeekName() {
        return dayLong[getDayOfWeek() - 1];
    }

    public String getDayOfWeekAbbr() {
        // Gives two letters, e.g. "Su", unlike the three-letter DDD token in getString.
        return getDayOfWeekName().substring(0, 2);
    }

    /**
     * Wraps any int into 1..7: 8 gives 1 (Sunday), 0 gives 7 (Saturday) and -1 gives 6 (Friday).
     */
    public static String getDayOfWeekString(int dayOfWeek) {
        if (dayOfWeek > 7)
            dayOfWeek = (dayOfWeek - 1) % 7 + 1;
        else if (dayOfWeek < 1)
            dayOfWeek = 7 + (dayOfWeek % 7);
        return dayLong[dayOfWeek - 1];
    }

    public LocalDate getLocalDate() {
        return date;
    }

    public long getTime() {
        // Returns the start of this day in UTC as epoch milliseconds; before(long) and after(long)
        // compare against this instant.
        return date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    public boolean before(long date) {
        return getTime() < date;
    }

    public boolean before(Day date) {
        return this.date.isBefore(date.date);
    }

    public boolean after(long date) {
        return getTime() > date;
    }

    public boolean after(Day date) {
        return this.date.isAfter(date.date);
    }

    public String toString() {
        return getString(null);
    }

    public String getString(String dateFormat) {
        String yyyy = Integer.toString(date.getYear());
        String yy = yyyy.substring(2);
        String m = Integer.toString(date.getMonthValue());
        String mm = String.format("%02d", date.getMonthValue());
        String mmmm = monthLong[date.getMonthValue() - 1];
        String mmm = mmmm.substring(0, 3);
        String d = Integer.toString(date.getDayOfMonth());
        String dd = String.format("%02d", date.getDayOfMonth());
        String dddd = getDayOfWeekString(getDayOfWeek());
        String ddd = dddd.substring(0, 3);

        if (dateFormat == null) {
            // With no format the output is, for example, 2024-03-05.
            dateFormat = "YYYY-MM-DD";
        }

        // Doubling every M turns M, MM, MMM and MMMM into runs of 2, 4, 6 and 8, which the later
        // steps replace with the number, the padded number, the abbreviation and the full name. A
        // single M inside an already inserted day name such as Monday is therefore never matched.
        // D tokens are replaced before month names so the D in December stays untouched.
        String dateString = dateFormat.replace("M", "MM");

        dateString = dateString.replace("YYYY", yyyy);
        dateString = dateString.replace("YY", yy);
        dateString = dateString.replace("DDDD", dddd);
        dateString = dateString.replace("DDD", ddd);
        dateString = dateString.replace("DD", dd);
        dateString = dateString.replace("D", d);
        dateString = dateString.replace("MMMMMMMM", mmmm);
        dateString = dateString.replace("MMMMMM", mmm);
        dateString = dateString.replace("MMMM", mm);
        dateString = dateString.replace("MM", m);

        return dateString;
    }

    public boolean equals(Object obj) {
        if (obj instanceof Day) {
            return this.date.equals(((Day) obj).date);
        }
        return false;
    }

    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public int compareTo(Day other) {
        return this.date.compareTo(other.date);
    }

    /**
     * ISO numbers run from Monday 1 to Sunday 7, and (iso % 7) + 1 maps Sunday to 1, Monday to 2
     * and Saturday to 7, matching Calendar.
     */
    private static int toCalendarDayOfWeek(int isoDayOfWeek) {
        return (isoDayOfWeek % 7) + 1;
    }
}
