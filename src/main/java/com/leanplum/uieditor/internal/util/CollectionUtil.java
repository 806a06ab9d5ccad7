/*
 * Builds a HashMap from arguments read as key, value, key, value; a null array gives an empty map,
 * and an odd count throws before any map is made.
 */
package com.leanplum.uieditor.internal.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Collection helpers.
 */
public class CollectionUtil {

  /**
   * Builds a map from alternating keys and values: newHashMap("x", 1, "y", 2).
   */
  @SuppressWarnings("unchecked")
  public static <K, V> Map<K, V> newHashMap(Object... keysAndValues) {
    if (keysAndValues == null) {
      return new HashMap<>();
    }
    if (keysAndValues.length % 2 != 0) {
      throw new IllegalArgumentException("Keys and values must come in pairs.");
    }
    Map<K, V> map = new HashMap<>(keysAndValues.length);
    for (int i = 0; i < keysAndValues.length; i += 2) {
      // A repeated key keeps its last value, so ("x", 1, "x", 2) maps x to 2.
      map.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
    }
    return map;
  }
}
