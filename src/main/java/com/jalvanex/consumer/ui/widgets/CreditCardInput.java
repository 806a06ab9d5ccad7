package com.jalvanex.consumer.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Card number field. As the user types it keeps digits only, at most 19, and shows them in groups
 * of four separated by a space, e.g. "4242 4242 4242 4242". The caret stays after the same digit
 * it followed before the text was regrouped.
 */
public class CreditCardInput extends AppCompatEditText {

    private static final int MAX_DIGITS = 19;
    private static final int GROUP_SIZE = 4;
    private static final char SEPARATOR = ' ';

    private boolean isFormatting;

    public CreditCardInput(Context context) {
        super(context);
        init();
    }

    public CreditCardInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreditCardInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Only the text after the change is looked at.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the text after the change is looked at.
            }

            @Override
            public void afterTextChanged(Editable editable) {
                formatCardNumber(editable);
            }
        });
    }

    private void formatCardNumber(Editable editable) {
        // Replacing the text below calls this watcher again; that nested call has nothing to do.
        if (isFormatting) {
            return;
        }
        isFormatting = true;

        int caret = getSelectionEnd();
        int digitsBeforeCaret = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < editable.length(); i++) {
            char c = editable.charAt(i);
            if (Character.isDigit(c)) {
                if (i < caret) {
                    digitsBeforeCaret++;
                }
                if (digits.length() < MAX_DIGITS) {
                    digits.append(c);
                }
            }
        }

        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % GROUP_SIZE == 0) {
                formatted.append(SEPARATOR);
            }
            formatted.append(digits.charAt(i));
        }

        if (!formatted.toString().contentEquals(editable)) {
            editable.replace(0, editable.length(), formatted);
            setSelection(Math.min(caretAfterDigits(formatted, digitsBeforeCaret), getText().length()));
        }
        isFormatting = false;
    }

    /**
     * Index just after the given number of digits in the grouped text, e.g. 5 digits in
     * "4242 4242" gives 6.
     */
    private static int caretAfterDigits(CharSequence formatted, int digitCount) {
        if (digitCount <= 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (Character.isDigit(formatted.charAt(i))) {
                seen++;
                if (seen == digitCount) {
                    return i + 1;
                }
            }
        }
        return formatted.length();
    }
}
