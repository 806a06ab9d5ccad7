/*
 * Groups EditText fields under one focus listener. Each field registered in the constructor or
 * through insertEditText gets this object as its focus listener, replacing any earlier one, and
 * every focus change is forwarded to the single callback. clearFocus and resumeFocus act on the
 * whole group.
 */
package com.jalvanex.consumer.listener;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public class EditTextFocusChangeListener implements View.OnFocusChangeListener {

    private final ArrayList<EditText> mTextInputs;

    private final onFocusChangeListener mListener;

    public EditTextFocusChangeListener(onFocusChangeListener listener, EditText... textInputs) {
        mTextInputs = new ArrayList<>();
        mListener = listener;

        for (EditText editText : textInputs) {
            editText.setOnFocusChangeListener(this);
            mTextInputs.add(editText);
        }
    }

    public void clearFocus() {
        if (mTextInputs != null) {
            for (EditText editText : mTextInputs) {
                if (editText != null && editText.isFocused()) {
                    editText.clearFocus();
                }
            }
        }
    }

    public void insertEditText(EditText editText) {
        editText.setOnFocusChangeListener(this);
        mTextInputs.add(editText);
    }

    public void resumeFocus() {
        for (EditText editText : mTextInputs) {
            // Only one view holds focus at a time, so each successful request moves focus on, and
            // the last field that accepts focus keeps it.
            if (!editText.isFocused()) {
                editText.requestFocus();
            }
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mListener.onFocusChange(v, hasFocus);
    }

    public interface onFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }
}
