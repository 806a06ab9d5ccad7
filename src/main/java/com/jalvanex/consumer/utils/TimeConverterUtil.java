/*
 * Converts server timestamps to display strings and epoch values. Input in either server pattern
 * is parsed as UTC, then formatted in the device's default time zone with a pattern chosen by the
 * default language: "th" gets a 24-hour dd-MM-yyyy form, and every other language gets dd MMM yyyy
 * with a 12-hour clock. Formatters are created per call, and a parse failure never throws; it
 * produces a placeholder string, "" or 0, depending on the method.
 */
package com.jalvanex.consumer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeConverterUtil {
    private static final String defaultDateFormat = "dd MMM yyyy";
    private static final String defaultTimeFormat = "hh:mmaa";
    /**
     * Combines to "dd MMM yyyy hh:mmaa": a month name, a 12-hour clock, and an AM/PM marker with
     * no space before it.
     */
    public static final String defaultDateTimeFormat = defaultDateFormat + " " + defaultTimeFormat;
    public static final String serverUTCFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * The 'Z' is quoted as literal text, so it is matched but not read as an offset; the parser's
     * UTC zone supplies the offset instead.
     */
    public static final String serverIsoFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String defaultThaiTimeFormat = "HH:mm";
    private static final String defaultThaiDateFormat = "dd-MM-yyyy";
    public static final String defaultThaiDateTimeFormat = defaultThaiDateFormat + " " + defaultThaiTimeFormat;

    /**
     * Convert UTC time to GMT time. (Locale date-time format)
     *
     * @param UTCTime
     * @return
     */
    public static String convertUTCtoGMT(String UTCTime) {
        // Null input returns "", while input that fails to parse returns the "00-00-0000 00:00"
        // placeholder.
        if (UTCTime == null) return "";
        String gmtTime = "00-00-0000 00:00";
        SimpleDateFormat utcFormat, gmtFormat;
        Date date;
        try {
            utcFormat = new SimpleDateFormat(serverUTCFormat, Locale.getDefault());
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = utcFormat.parse(UTCTime);
            // No locale is given, so month names and the AM/PM marker come from the default
            // locale. On a device seven hours ahead of UTC, a 14:05:00 input has its time shown as
            // "09:05PM" with the default pattern, or "21:05" with the Thai pattern.
            gmtFormat = new SimpleDateFormat(getDateFormatWithLocale());
            gmtFormat.setTimeZone(TimeZone.getDefault());

            gmtTime = gmtFormat.format(date);
        } catch (Exception ex) {
        }
        return gmtTime;
    }

    /**
     * Convert UTC time to GMT time. (Locale date only)
     * @param UTCTime
     * @return
     */
    public static String convertUTCtoGMTDate(String UTCTime) {
        if (UTCTime == null) return "";
        String gmtTime = "00-00-0000";
        SimpleDateFormat utcFormat, gmtFormat;
        Date date;
        try {
            utcFormat = new SimpleDateFormat(serverUTCFormat, Locale.getDefault());
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = utcFormat.parse(UTCTime);
            // Keeps only the date part of the locale pattern, but the zone shift still applies:
            // 20:00 UTC on a device seven hours ahead falls on the next calendar day.
            gmtFormat = new SimpleDateFormat(getDateFormatWithLocaleDate());
            gmtFormat.setTimeZone(TimeZone.getDefault());

            gmtTime = gmtFormat.format(date);
        } catch (Exception ex) {
        }
        return gmtTime;
    }

    /**
     * Convert server ISO time to GMT time.
     *
     * @param isoTime
     * @return
     */
    public static String convertServerIsoToGmt(String isoTime) {
        if (isoTime == null) return "";
        String gmtTime = "00-00-0000 00:00";
        SimpleDateFormat isoFormat, gmtFormat;
        Date date;
        try {
            isoFormat = new SimpleDateFormat(serverIsoFormat, Locale.getDefault());
            isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Input without the ".SSS" part or the trailing Z does not match this pattern, so the
            // placeholder is returned.
            date = isoFormat.parse(isoTime);


            gmtFormat = new SimpleDateFormat(getDateFormatWithLocale());
            gmtFormat.setTimeZone(TimeZone.getDefault());
            gmtTime = gmtFormat.format(date);
        } catch (Exception ex) {
        }
        return gmtTime;

    }

    /**
     * Convert UTC time to epoch milliseconds.
     *
     * @param UTCTime
     * @return
     */
    public static long convertUTCtoGMTMillis(String UTCTime) {
        SimpleDateFormat utcFormat;
        Date date;
        long gmtTimeMillis = 0;
        try {
            // Null or unparsable input is caught and yields 0; the epoch value is the same in
            // every zone, so only the parser's UTC setting matters.
            utcFormat = new SimpleDateFormat(serverUTCFormat);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = utcFormat.parse(UTCTime);

            gmtTimeMillis = date.getTime();
        } catch (Exception ex) {
        }
        return gmtTimeMillis;
    }

    /**
     * Convert the date to localized date in any format, supporting covert with date from ISO or UTC format, return will be in GMT
     *
     * @param serverDate
     * @param outputDateFormat
     * @return
     */
    public static String convertAnyServerDateToFormat(String serverDate, String outputDateFormat) {
        if (serverDate == null) return "";
        String date;

        // Tries the plain UTC pattern first, then the ISO one; a successful attempt parses twice,
        // once to test and once to keep. When both fail, the last branch repeats the UTC attempt
        // and returns "".
        if (!convertDateToAnyFormat(serverDate, serverUTCFormat, outputDateFormat).isEmpty()) {
            date = convertDateToAnyFormat(serverDate, serverUTCFormat, outputDateFormat);
        } else if (!convertDateToAnyFormat(serverDate, serverIsoFormat, outputDateFormat).isEmpty()) {
            date = convertDateToAnyFormat(serverDate, serverIsoFormat, outputDateFormat);
        } else {
            date = convertDateToAnyFormat(serverDate, serverUTCFormat, outputDateFormat);
        }
        return date;
    }

    public static String convertDateToAnyFormat(String incomingDate, String inputFormat, String outputFormat) {
        if (incomingDate == null) return "";
        String convertedDate = "";
        SimpleDateFormat inputDateFormat, outputDateFormat;
        Date date;
        try {
            inputDateFormat = new SimpleDateFormat(inputFormat, Locale.getDefault());
            // Input is always read as UTC, and the output uses the default zone and locale; null
            // input or any failure gives "".
            inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = inputDateFormat.parse(incomingDate);


            outputDateFormat = new SimpleDateFormat(outputFormat);
            outputDateFormat.setTimeZone(TimeZone.getDefault());
            convertedDate = outputDateFormat.format(date);

        } catch (Exception ex) {
        }
        return convertedDate;

    }


    public static String getDateFormatWithLocale() {
        String lang = Locale.getDefault().getLanguage().toLowerCase();
        String dateFormat;

        // Only "th" changes the pattern; "en" and every other language share the default branch.
        switch (lang) {
            case "th": {
                dateFormat = defaultThaiDateTimeFormat;
                break;
            }
            case "en":
            default: {
                dateFormat = defaultDateTimeFormat;
            }
        }
        return dateFormat;
    }

    /**
     * Get date only format with locale.
     *
     * @return
     */
    public static String getDateFormatWithLocaleDate() {
        String lang = Locale.getDefault().getLanguage().toLowerCase();
        String dateFormat;

        switch (lang) {
            case "th": {
                dateFormat = defaultThaiDateFormat;
                break;
            }
            case "en":
            default: {
                dateFormat = defaultDateFormat;
            }
        }
        return dateFormat;
    }

    /**
     * Get localized time format.
     * @return
     */
    public static String getTimeFormatWithLocale() {
        // Thai gets the 24-hour "HH:mm" pattern; every other language gets the 12-hour "hh:mmaa"
        // pattern.
        String lang = Locale.getDefault().getLanguage().toLowerCase();
        String dateFormat;

        switch (lang) {
            case "th": {
                dateFormat = defaultThaiTimeFormat;
                break;
            }
            case "en":
            default: {
                dateFormat = defaultTimeFormat;
            }
        }
        return dateFormat;
    }

    public static String getCurrentDateUTCFormat() {
        Date date = new Date();
        // Produces the current moment in the same UTC "yyyy-MM-dd HH:mm:ss" shape that the parsing
        // methods here accept.
        SimpleDateFormat sdf = new SimpleDateFormat(serverUTCFormat);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }


    public static long getCurrentDateLongUTCFormat() {
        SimpleDateFormat sdf = new SimpleDateFormat(serverUTCFormat);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        // formatting sets the formatter's calendar to the current time
        sdf.format(date);
        // Epoch milliseconds are the same in every zone, so this equals new Date().getTime() for
        // that moment, and the UTC setting does not change it.
        return sdf.getCalendar().getTimeInMillis();
    }

}
