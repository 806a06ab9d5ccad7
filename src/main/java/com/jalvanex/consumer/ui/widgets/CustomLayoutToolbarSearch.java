/*
 * Toolbar search box that pairs a CustomSearchEt with a progress spinner inside its own inflated
 * layout. Callers tint the spinner for pick-up or drop-off, then toggle a refreshing state that
 * swaps the spinner with a marker inside the edit text. Both toggles share one flag, so a repeated
 * call with the same value does nothing.
 */
package com.jalvanex.consumer.ui.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvanex.consumer.R;

public class CustomLayoutToolbarSearch extends RelativeLayout {

    @BindView(R.id.et_search) CustomSearchEt mEditText;
    @BindView(R.id.custom_edit_text_progress_bar) ProgressBar mProgressBar;
    /**
     * Shared by both refreshing toggles. It makes visibility and icon calls run only when the
     * state actually changes.
     */
    private boolean mIsRefreshing = false;

    public CustomLayoutToolbarSearch(Context context) {
        super(context);
        initViews();
    }

    public CustomLayoutToolbarSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomLayoutToolbarSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_layout_toolbarsearch, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * SRC_IN recolours the spinner's indeterminate drawable to the pick-up or drop-off colour
     * while keeping its shape.
     */
    public void setProgressBar (boolean isPickUp) {
        if(isPickUp) mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.pick_up_circle_color), PorterDuff.Mode.SRC_IN);
        else mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.drop_off_circle_color), PorterDuff.Mode.SRC_IN);
    }

    /**
     * While refreshing, the spinner replaces the edit text's circle marker. For example, calls
     * with true, true, false show the spinner once and restore the circle once.
     */
    public void setRefreshing (boolean refreshing) {
        if(refreshing){
            if(!mIsRefreshing) {
                mIsRefreshing = true;
                mProgressBar.setVisibility(View.VISIBLE);
                getEditText().hideCirlce();
            }
        } else {
            if(mIsRefreshing) {
                mIsRefreshing = false;
                mProgressBar.setVisibility(View.GONE);
                getEditText().showCircle();
            }
        }
    }

    /**
     * Same toggle, but it swaps the edit text's search icon instead of its circle. Because the
     * flag is shared, it reacts only to a change from the state setRefreshing last left.
     */
    public void setRefreshing2 (boolean refreshing) {
        if(refreshing){
            if(!mIsRefreshing) {
                mIsRefreshing = true;
                mProgressBar.setVisibility(View.VISIBLE);
                getEditText().hideSearchIcon();
            }
        } else {
            if(mIsRefreshing) {
                mIsRefreshing = false;
                mProgressBar.setVisibility(View.GONE);
                getEditText().showSearchIcon();
            }
        }
    }

    public CustomSearchEt getEditText(){
        return mEditText;
    }

    public ProgressBar getProgressBar(){
        return mProgressBar;
    }

}
