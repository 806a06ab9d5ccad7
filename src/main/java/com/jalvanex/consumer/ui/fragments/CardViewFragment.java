/*
 * Base class for task-detail cards that expose a header view and a full card view so they can be
 * measured. Subclasses record both views through the abstract setters. getHeaderHeight and
 * getCardHeight measure those views with ScreenUtils and add the check-fare button's height when
 * that button is both enabled and supplied.
 */
package com.jalvanex.consumer.ui.fragments;

import android.view.View;

import com.jalvanex.consumer.utils.ScreenUtils;

public abstract class CardViewFragment extends BaseFragment {

    /**
     * Defaults to true, so the check-fare height is counted unless a caller turns it off.
     */
    public boolean showCheckFareButton = true;

    public View headerView;

    public View cardView;

    public void setShowCheckFareButton(boolean showBtnCheckFare) {
        this.showCheckFareButton = showBtnCheckFare;
    }

    public boolean isShowCheckFareButton() {
        return showCheckFareButton;
    }

    /**
     * Adds ScreenUtils.getViewHeightwithParent for the header and btnFareDetails to the check-fare
     * height; for example 120 and 48 give 168, or 120 when the button is hidden or null.
     */
    public int getHeaderHeight(View btnCheckFare, View btnFareDetails)
    {
        int btnCheckFareHeight = (isShowCheckFareButton() &&  btnCheckFare != null) ?
                ScreenUtils.getViewHeight(btnCheckFare) : 0;
        //Header height + btnCheckFareHeight
        return ScreenUtils.getViewHeightwithParent(getHeaderView(), btnFareDetails) + btnCheckFareHeight;
    }

    /**
     * Same sum as getHeaderHeight but measured from the card view, which is null in subclasses
     * that never recorded it.
     */
    public int getCardHeight(View btnCheckFare, View btnFareDetails)
    {
        int btnCheckFareHeight = (isShowCheckFareButton() && btnCheckFare != null) ?
                ScreenUtils.getViewHeight(btnCheckFare) : 0;
        //Card height
        return ScreenUtils.getViewHeightwithParent(getCardView(), btnFareDetails) + btnCheckFareHeight;
    }

    /**
     * Subclasses look the id up inside the inflated view and keep the result in headerView or
     * cardView.
     */
    public abstract void setHeaderView(View view, int viewId);

    public abstract View getHeaderView();

    public abstract void setCardView(View view, int viewId);

    public abstract View getCardView();

}
