// Stand-in for com.joanfuentes:HintCaseAssets (not served here): a hint block of a title and a
// text, each a styled TextView, shown only when not empty.
package com.joanfuentes.hintcaseassets.hintcontentholders;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.joanfuentes.hintcase.HintCase;
import com.joanfuentes.hintcase.HintContentHolder;

public class SimpleHintContentHolder extends HintContentHolder {
    private CharSequence contentTitle;
    private CharSequence contentText;
    private int titleStyleId;
    private int contentStyleId;
    private int gravity = Gravity.CENTER;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    @Override
    public View getView(Context context, HintCase hintCase, ViewGroup parent) {
        LinearLayout block = new LinearLayout(context);
        block.setOrientation(LinearLayout.VERTICAL);
        block.setGravity(gravity);
        block.setPadding(marginLeft, marginTop, marginRight, marginBottom);
        addText(block, contentTitle, titleStyleId);
        addText(block, contentText, contentStyleId);
        return block;
    }

    private void addText(LinearLayout block, CharSequence text, int styleId) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = new TextView(block.getContext());
        if (styleId != 0) {
            TextViewCompat.setTextAppearance(textView, styleId);
        }
        textView.setGravity(gravity);
        textView.setText(text);
        block.addView(textView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public static class Builder {
        private final Context context;
        private final SimpleHintContentHolder holder = new SimpleHintContentHolder();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentTitle(int resId) {
            holder.contentTitle = context.getString(resId);
            return this;
        }

        public Builder setContentText(int resId) {
            holder.contentText = context.getString(resId);
            return this;
        }

        public Builder setContentText(String text) {
            holder.contentText = text;
            return this;
        }

        public Builder setTitleStyle(int styleId) {
            holder.titleStyleId = styleId;
            return this;
        }

        public Builder setContentStyle(int styleId) {
            holder.contentStyleId = styleId;
            return this;
        }

        /** Gravity of the title and text inside the block. */
        public Builder setGravity(int gravity) {
            holder.gravity = gravity;
            return this;
        }

        /** Dimension resources for the space around the block's texts. */
        public Builder setMarginByResourcesId(int leftResId, int topResId, int rightResId, int bottomResId) {
            Resources resources = context.getResources();
            holder.marginLeft = resources.getDimensionPixelSize(leftResId);
            holder.marginTop = resources.getDimensionPixelSize(topResId);
            holder.marginRight = resources.getDimensionPixelSize(rightResId);
            holder.marginBottom = resources.getDimensionPixelSize(bottomResId);
            return this;
        }

        public SimpleHintContentHolder build() {
            return holder;
        }
    }
}
