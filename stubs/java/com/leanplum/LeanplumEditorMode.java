// Stand-in for the Leanplum Android SDK (com.leanplum:Leanplum, not served with this signature set): the
// mode the visual editor of the dashboard is in.
package com.leanplum;

public enum LeanplumEditorMode {
    LP_EDITOR_MODE_INTERFACE(0),
    LP_EDITOR_MODE_EVENT(1);

    private final int value;

    LeanplumEditorMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
