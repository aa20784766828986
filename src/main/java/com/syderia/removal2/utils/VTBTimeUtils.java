package com.syderia.removal2.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {
    /**
     * The current time as yyyyMMddHHmmssSSS digits, for file names.
     */
    public static long currentDateParserLong() {
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()));
    }
}
