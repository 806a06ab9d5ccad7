// Stand-in for the Leanplum Android SDK (com.leanplum:Leanplum, not served with this signature set): the
// interface the UI-editor plug-in (com.leanplum.uieditor.LeanplumUIEditor) implements for the SDK.
package com.leanplum;

import android.app.Activity;

public interface LeanplumUIEditor {
    void allowInterfaceEditing(Boolean enableDevelopmentMode);

    void applyInterfaceEdits(Activity activity);

    void startUpdating();

    void stopUpdating();

    void sendUpdate();

    void sendUpdateDelayed(int delay);

    void sendUpdateDelayedDefault();

    LeanplumEditorMode getMode();

    void setMode(LeanplumEditorMode mode);
}
