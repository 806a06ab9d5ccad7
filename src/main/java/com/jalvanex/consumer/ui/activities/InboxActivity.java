/*
 * Inflates the inbox layout through view binding and shows it. It then sets the binding's toolbar
 * as the action bar, with the title in a custom text view, and adds InboxFragment under a fixed
 * tag on the first creation only.
 */
package com.jalvanex.consumer.ui.activities;

import android.os.Bundle;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityInboxBinding;
import com.jalvanex.consumer.ui.fragments.InboxFragment;

/**
 * Hosts InboxFragment, which lists the messages and offers deleting them from the toolbar.
 */
public class InboxActivity extends BaseActivity {

    private static final String INBOX_FRAGMENT_TAG = "InboxFragment";

    private ActivityInboxBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        // After a recreate the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            loadFragment(R.id.fragment_container, InboxFragment.newInstance(), INBOX_FRAGMENT_TAG, false, null);
        }
    }

    private void initToolbar() {
        // The action bar's own title and logo are turned off because the screen title is drawn by
        // tvAbTitle in the custom toolbar layout.
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.menu_inbox));
    }
}
