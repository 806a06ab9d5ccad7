// Stand-in for the Leanplum Android SDK (com.leanplum:Leanplum, not served with this signature set): the
// handler Leanplum calls once variable values have been received.
package com.leanplum.callbacks;

public abstract class VariablesChangedCallback {
    public abstract void variablesChanged();
}
