// Stand-in for com.joanfuentes:HintCase (not served here): makes the hint block a HintCase shows
// next to its target.
package com.joanfuentes.hintcase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class HintContentHolder {

    public abstract View getView(Context context, HintCase hintCase, ViewGroup parent);
}
