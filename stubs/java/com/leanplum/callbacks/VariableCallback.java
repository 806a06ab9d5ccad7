// Stand-in for the Leanplum Android SDK (com.leanplum:Leanplum, not served with this signature set): the
// handler a Var calls, e.g. once its asset file is ready.
package com.leanplum.callbacks;

import com.leanplum.Var;

public abstract class VariableCallback<T> {
    public abstract void handle(Var<T> variable);
}
