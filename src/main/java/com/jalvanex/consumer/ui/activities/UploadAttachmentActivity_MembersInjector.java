/*
 * Dagger members injector that assigns the activity's public dialogListener field from a Provider.
 * Once injectMembers runs, the injected listener replaces the one the activity builds in its field
 * initializer, and it handles the answer to the top-up confirmation dialog.
 */
package com.jalvanex.consumer.ui.activities;

import com.jalvanex.consumer.utils.DialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadAttachmentActivity_MembersInjector implements MembersInjector<UploadAttachmentActivity> {
  private final Provider<DialogHelper.DialogListener> dialogListenerProvider;

  public UploadAttachmentActivity_MembersInjector(
      Provider<DialogHelper.DialogListener> dialogListenerProvider) {
    this.dialogListenerProvider = dialogListenerProvider;
  }

  public static MembersInjector<UploadAttachmentActivity> create(
      Provider<DialogHelper.DialogListener> dialogListenerProvider) {
    return new UploadAttachmentActivity_MembersInjector(dialogListenerProvider);
  }

  @Override
  public void injectMembers(UploadAttachmentActivity instance) {
    // get is called on every injection, so each activity instance gets whatever the provider
    // returns at that moment.
    injectDialogListener(instance, dialogListenerProvider.get());
  }

  public static void injectDialogListener(UploadAttachmentActivity instance,
      DialogHelper.DialogListener dialogListener) {
    instance.dialogListener = dialogListener;
  }
}
