package com.jalvanex.consumer.utils;

import android.content.Context;

/**
 * Looks up resource ids by name at run time, for names built from server codes such as
 * "message_" plus an error code. An unknown name gives 0.
 */
public class ResourceUtil {

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    private static int getIdentifier(Context context, String name, String type) {
        if (context == null || name == null || name.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
