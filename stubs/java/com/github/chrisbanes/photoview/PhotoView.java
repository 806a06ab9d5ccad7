// Stand-in for com.github.chrisbanes:PhotoView (not served here): an image view without pinch zoom,
// which is all the app uses of it (Glide loads into it).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
