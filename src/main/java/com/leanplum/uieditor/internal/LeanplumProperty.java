package com.leanplum.uieditor.internal;

import android.view.View;
import android.view.ViewGroup;

import com.leanplum.uieditor.internal.util.CollectionUtil;
import com.leanplum.uieditor.internal.util.Log;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A named view property, read through its getter and written through its setter by reflection.
 * Subclasses override the three accessors for properties that need more than one call.
 */
class LeanplumProperty {
  // Returned by convert when a value cannot be passed as the given type.
  private static final Object NOT_CONVERTIBLE = new Object();
  private static final Map<String, LeanplumProperty> properties = new HashMap<>();

  private final String name;
  private final String getterName;
  private final String setterName;
  // The setter's parameter type; null finds the setter by name among the one-argument methods.
  private final Class<?> valueType;

  LeanplumProperty(String name, String getterName, String setterName, Class<?> valueType) {
    this.name = name;
    this.getterName = getterName;
    this.setterName = setterName;
    this.valueType = valueType;
  }

  /**
   * The property for a rule's property name: "background" and "frame" are custom, any other name
   * uses get<Name>/set<Name>, e.g. "alpha" uses getAlpha/setAlpha.
   */
  static synchronized LeanplumProperty forName(String name) {
    LeanplumProperty property = properties.get(name);
    if (property == null) {
      if ("background".equals(name)) {
        property = new LeanplumPropertyBackground();
      } else if ("frame".equals(name)) {
        property = new LeanplumProperty("frame", null, null, Map.class) {
          @Override
          public Object getPropertyValueServer(Object view) {
            return LeanplumCustomProperties.getFrame((View) view);
          }

          /**
           * What setFrame sets, so that the old value puts a view back (e.g. a width of
           * MATCH_PARENT) and an applied frame reads back equal.
           */
          @Override
          public Object getPropertyValue(Object view) {
            View frameView = (View) view;
            ViewGroup.LayoutParams layoutParams = frameView.getLayoutParams();
            return CollectionUtil.newHashMap(
                "x", (int) frameView.getX(),
                "y", (int) frameView.getY(),
                "width", layoutParams != null ? layoutParams.width : frameView.getWidth(),
                "height", layoutParams != null ? layoutParams.height : frameView.getHeight());
          }

          @SuppressWarnings("unchecked")
          @Override
          public void setPropertyValue(Object view, Object value) {
            if (value instanceof Map) {
              LeanplumCustomProperties.setFrame((View) view, (Map<String, Number>) value);
            }
          }
        };
      } else {
        String capitalized = name.substring(0, 1).toUpperCase(Locale.US) + name.substring(1);
        property = new LeanplumProperty(name, "get" + capitalized, "set" + capitalized, null);
      }
      properties.put(name, property);
    }
    return property;
  }

  public String getName() {
    return name;
  }

  /**
   * The value as sent to the dashboard: only plain values; text as a String, anything else as null.
   */
  public Object getPropertyValueServer(Object view) {
    Object value = getPropertyValue(view);
    if (value instanceof CharSequence) {
      return value.toString();
    }
    if (value instanceof Number || value instanceof Boolean || value instanceof Map
        || value instanceof Collection) {
      return value;
    }
    return null;
  }

  public Object getPropertyValue(Object view) {
    try {
      return getter(view.getClass()).invoke(view);
    } catch (Exception e) {
      Log.e("Can't read property " + name + " of " + view.getClass().getName(), e);
      return null;
    }
  }

  // Boolean properties have an is<Name> getter instead, e.g. isEnabled for "enabled".
  private Method getter(Class<?> viewClass) throws NoSuchMethodException {
    try {
      return viewClass.getMethod(getterName);
    } catch (NoSuchMethodException e) {
      if (getterName.startsWith("get")) {
        return viewClass.getMethod("is" + getterName.substring(3));
      }
      throw e;
    }
  }

  public void setPropertyValue(Object view, Object value) {
    try {
      if (valueType != null) {
        Object converted = convert(value, valueType);
        if (converted != NOT_CONVERTIBLE) {
          view.getClass().getMethod(setterName, valueType).invoke(view, converted);
          return;
        }
      } else {
        for (Method method : view.getClass().getMethods()) {
          if (!method.getName().equals(setterName) || method.getParameterTypes().length != 1) {
            continue;
          }
          Object converted = convert(value, method.getParameterTypes()[0]);
          if (converted != NOT_CONVERTIBLE) {
            method.invoke(view, converted);
            return;
          }
        }
      }
      Log.w("No setter " + setterName + " taking " + value + " on " + view.getClass().getName());
    } catch (Exception e) {
      Log.e("Can't set property " + name + " of " + view.getClass().getName(), e);
    }
  }

  /**
   * Fits a rule value (numbers from JSON arrive as Double) to a setter's parameter type.
   */
  private static Object convert(Object value, Class<?> type) {
    if (value == null) {
      return type.isPrimitive() ? NOT_CONVERTIBLE : null;
    }
    if (type.isInstance(value)) {
      return value;
    }
    if (value instanceof Number) {
      Number number = (Number) value;
      if (type == int.class || type == Integer.class) {
        return number.intValue();
      } else if (type == float.class || type == Float.class) {
        return number.floatValue();
      } else if (type == long.class || type == Long.class) {
        return number.longValue();
      } else if (type == double.class || type == Double.class) {
        return number.doubleValue();
      } else if (type == short.class || type == Short.class) {
        return number.shortValue();
      } else if (type == byte.class || type == Byte.class) {
        return number.byteValue();
      }
    }
    if (value instanceof Boolean && type == boolean.class) {
      return value;
    }
    if (value instanceof String && (type == boolean.class || type == Boolean.class)) {
      return Boolean.valueOf((String) value);
    }
    if (type == String.class || type == CharSequence.class) {
      return value.toString();
    }
    return NOT_CONVERTIBLE;
  }
}
