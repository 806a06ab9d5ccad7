// Stand-in for the Leanplum Android SDK (com.leanplum:Leanplum, not served with this signature set): the
// handler LeanplumInbox calls after its messages change.
package com.leanplum.callbacks;

public abstract class InboxChangedCallback {
    public abstract void inboxChanged();
}
