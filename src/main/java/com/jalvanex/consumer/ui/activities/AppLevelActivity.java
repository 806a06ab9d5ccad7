/*
 * Empty base activity that adds nothing to AppCompatActivity.
 */
package com.jalvanex.consumer.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

public class AppLevelActivity extends AppCompatActivity {
}
