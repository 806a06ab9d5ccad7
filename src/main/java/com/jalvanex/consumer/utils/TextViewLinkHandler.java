/*
 * Replaces LinkMovementMethod's click handling: when a finger lifts, the touch point is turned
 * into a character offset and the URL span there is opened; every other event type goes to the
 * default handling.
 */
package com.jalvanex.consumer.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Handles clicks on links in a TextView by opening the first URL span
 * under the touch with an ACTION_VIEW intent.
 */

public abstract class TextViewLinkHandler extends LinkMovementMethod {
    @Override
    public boolean onTouchEvent(TextView widget,
                                Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Subtracting padding and adding scroll turns view coordinates into layout
            // coordinates, so links are still hit correctly after scrolling.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // Finds the line under y, then the character offset nearest x on that line.
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                Uri uri = Uri.parse(link[0].getURL());

                Context context = widget.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Tells a browser which app sent the link, so it can reuse one window for this
                // app.
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
                }
            }
            // Every ACTION_UP is consumed, even with no link under it, so super never sees a lift.
            return true;
        } else {
            return super.onTouchEvent(widget, buffer, event);
        }
    }

}
