/*
 * Edit text that rewrites the editor info sent to the keyboard, so its action becomes Done and the
 * enter key shows that action.
 */
package com.jalvanex.consumer.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomDoneEditText extends AppCompatEditText {

    public CustomDoneEditText(Context context) {
        super(context);
    }

    public CustomDoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection conn = super.onCreateInputConnection(editorInfo);

        // 0xff masks the action part of imeOptions. The test is bitwise, so it also passes for
        // other actions that share a bit with IME_ACTION_DONE (6). For example, IME_ACTION_NEXT
        // (5) & 6 = 4, so that action is replaced by Done as well.
        int imeActions = editorInfo.imeOptions&0xff;
        if ((imeActions&EditorInfo.IME_ACTION_DONE) != 0) {
            // clear the existing action
            editorInfo.imeOptions ^= imeActions;
            // set the DONE action
            editorInfo.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }

        // IME_FLAG_NO_ENTER_ACTION tells the keyboard not to put the action on the enter key.
        // Clearing it makes the enter key show and send the action.
        if ((editorInfo.imeOptions&EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }

        return conn;
    }
}
