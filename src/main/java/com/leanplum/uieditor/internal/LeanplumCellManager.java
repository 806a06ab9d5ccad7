package com.leanplum.uieditor.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps, per activity class, the rules for list cells, and for each edited cell the reverse rules
 * that put it back (the old values of the properties the rules set), so a recycled cell can be
 * restored before it is bound again. Called from the UI thread and from timer threads.
 */
public class LeanplumCellManager {
  // Activity class name -> cell rules of the update rule set and of the event rule set.
  private final Map<String, List<Map<String, Object>>> updateCellRules = new HashMap<>();
  private final Map<String, List<Map<String, Object>>> eventCellRules = new HashMap<>();
  // Activity class name -> cell -> reverse rules, in the order their rules were applied.
  private final Map<String, Map<View, List<Map<String, Object>>>> cellReverseRules = new HashMap<>();

  /**
   * Returns whether the rules differ from the ones kept before.
   */
  public synchronized boolean setCellRules(String className, boolean isEventRules,
      List<Map<String, Object>> rules) {
    Map<String, List<Map<String, Object>>> ruleSets = isEventRules ? eventCellRules : updateCellRules;
    List<Map<String, Object>> newRules = rules == null
        ? new ArrayList<Map<String, Object>>() : new ArrayList<>(rules);
    List<Map<String, Object>> oldRules = ruleSets.put(className, newRules);
    return oldRules == null ? !newRules.isEmpty() : !oldRules.equals(newRules);
  }

  /**
   * Update rules first, then event rules.
   */
  public synchronized List<Map<String, Object>> getCellRules(String className) {
    List<Map<String, Object>> rules = new ArrayList<>();
    if (updateCellRules.containsKey(className)) {
      rules.addAll(updateCellRules.get(className));
    }
    if (eventCellRules.containsKey(className)) {
      rules.addAll(eventCellRules.get(className));
    }
    return rules;
  }

  public synchronized boolean hasCellRules(String className) {
    return !getCellRules(className).isEmpty();
  }

  public synchronized void pushCellReverseRules(String className, View cellView,
      List<Map<String, Object>> reverseRules) {
    if (cellView == null || reverseRules == null || reverseRules.isEmpty()) {
      return;
    }
    Map<View, List<Map<String, Object>>> cells = cellReverseRules.get(className);
    if (cells == null) {
      // Weak keys: a cell that is gone takes its reverse rules with it.
      cells = new WeakHashMap<>();
      cellReverseRules.put(className, cells);
    }
    List<Map<String, Object>> rules = cells.get(cellView);
    if (rules == null) {
      rules = new ArrayList<>();
      cells.put(cellView, rules);
    }
    rules.addAll(reverseRules);
  }

  /**
   * Removes and returns the cell's reverse rules; null when the cell carries no edits.
   */
  public synchronized List<Map<String, Object>> popCellReverseRules(String className, View cellView) {
    Map<View, List<Map<String, Object>>> cells = cellReverseRules.get(className);
    return cells == null ? null : cells.remove(cellView);
  }

  public synchronized boolean hasCellReverseRules(String className, View cellView) {
    Map<View, List<Map<String, Object>>> cells = cellReverseRules.get(className);
    return cells != null && cells.containsKey(cellView);
  }

  /**
   * Forgets every cell's reverse rules, e.g. when a list's adapter is gone; the cell rules stay.
   */
  public synchronized void clearCells() {
    cellReverseRules.clear();
  }
}
