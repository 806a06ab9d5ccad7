package com.jalvanex.consumer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * The app's own language choice. Until a language is chosen the app follows the system
 * language. The choice is kept in its own preference file and applied to the default Locale and
 * to the resources of the application and of each activity (see JalvaNexApplication).
 */
public class LocaleManager {

    private static final String PREF_FILE = "JalvaNexLocale";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_USE_SYSTEM_LANGUAGE = "use_system_language";

    /**
     * Saves languageCode (e.g. "th") as the app language and applies it to context's resources.
     */
    public static void setNewLocale(Context context, String languageCode) {
        getPreferences(context).edit().putString(KEY_LANGUAGE, languageCode).apply();
        applyLocale(context);
    }

    /**
     * Drops the chosen language, follows the system language again and applies it to context.
     */
    public static void resetToSystemLanguage(Context context) {
        getPreferences(context).edit()
                .remove(KEY_LANGUAGE)
                .putBoolean(KEY_USE_SYSTEM_LANGUAGE, true)
                .apply();
        applyLocale(context);
    }

    public static void setIsUseSystemLanguageIndicator(Context context, boolean useSystemLanguage) {
        getPreferences(context).edit().putBoolean(KEY_USE_SYSTEM_LANGUAGE, useSystemLanguage).apply();
    }

    public static boolean isUseSystemLanguage(Context context) {
        return getPreferences(context).getBoolean(KEY_USE_SYSTEM_LANGUAGE, true);
    }

    /**
     * The language code in use: the chosen one, or the system's when none is chosen.
     */
    public static String getLanguage(Context context) {
        return getLocale(context).getLanguage();
    }

    /**
     * A context whose resources use the app language, for attachBaseContext. When the system
     * language is followed, base is returned as it is.
     */
    public static Context setLocale(Context base) {
        Locale locale = getLocale(base);
        Locale.setDefault(locale);
        if (isUseSystemLanguage(base)) {
            return base;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        setConfigurationLocale(configuration, locale);
        return base.createConfigurationContext(configuration);
    }

    /**
     * Updates context's resources in place to the app language, so a screen being created and the
     * application itself read strings in that language.
     */
    @SuppressWarnings("deprecation")
    public static void applyLocale(Context context) {
        Locale locale = getLocale(context);
        Locale.setDefault(locale);
        applyToResources(context.getResources(), locale);
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null && applicationContext.getResources() != context.getResources()) {
            applyToResources(applicationContext.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void applyToResources(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (locale.equals(getConfigurationLocale(configuration))) {
            return;
        }
        setConfigurationLocale(configuration, locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static Locale getLocale(Context context) {
        String language = getPreferences(context).getString(KEY_LANGUAGE, null);
        if (!isUseSystemLanguage(context) && language != null && !language.isEmpty()) {
            return new Locale(language);
        }
        return getSystemLocale();
    }

    /**
     * The device language, which the app's own configuration may have been changed away from.
     */
    private static Locale getSystemLocale() {
        return getConfigurationLocale(Resources.getSystem().getConfiguration());
    }

    @SuppressWarnings("deprecation")
    private static Locale getConfigurationLocale(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    @SuppressWarnings("deprecation")
    private static void setConfigurationLocale(Configuration configuration, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        } else {
            configuration.locale = locale;
        }
        configuration.setLayoutDirection(locale);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
}
