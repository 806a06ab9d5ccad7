/*
 * Offers static logging calls at five levels; each accepts any arguments and, having an empty
 * body, discards them.
 */
package com.leanplum.uieditor.internal.util;

/**
 * Helper class for internal logging.
 */
public class Log {

  private static final String TAG = "LeanplumUI";

  public static void v(Object... args) {
  }

  public static void d(Object... args) {
  }

  public static void i(Object... args) {
  }

  public static void w(Object... args) {
  }

  /**
   * Receives the Throwables caught by the adapter interceptor, which are then dropped here.
   */
  public static void e(Object... args) {
  }
}
