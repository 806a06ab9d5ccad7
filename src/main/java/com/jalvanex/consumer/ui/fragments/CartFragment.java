/*
 * Shows a cart card that displays the shopping-list text and swaps its icons between an empty and
 * a filled state. onCreateView inflates the layout and binds the views with ButterKnife. It then
 * applies the empty state when the text is blank and records the header and card views for the
 * CardViewFragment base. Tapping the header opens ShopListActivity with the current text.
 * setShopListContent is the public way to push new list text back into the card.
 */
package com.jalvanex.consumer.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.activities.ShopListActivity;
import com.jalvanex.consumer.utils.Consts;

public class CartFragment extends CardViewFragment {
    @BindView(R.id.tvw_cart_content)
    TextView tvCart;

    @BindView(R.id.iv_edit_cart)
    ImageView ivEditCart;

    @BindView(R.id.iv_shopping_icon)
    ImageView ivShoppingIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // Binding has to come before initView, because initView reads tvCart and it would still be
        // null otherwise.
        ButterKnife.bind(this, view);

        initView();


        setHeaderView(view, R.id.ll_task_details_card_label_header);

        setCardView(view, R.id.ll_card_view);

        return view;
    }

    private void initView() {
        // Only a blank text switches to the empty icons; any text from the layout leaves the icons
        // as inflated.
        if(tvCart.getText().toString().isEmpty())
            setCartEmpty();
    }

    @OnClick(R.id.ll_task_details_card_label_header)
    public void editCart() {
        Intent intent = new Intent(getActivity(), ShopListActivity.class);
        // The extra is added only when there is text, so ShopListActivity receives no key at all
        // for an empty cart.
        if (!tvCart.getText().toString().isEmpty())
            intent.putExtra("SHOPPING_ITEM_EXTRA", tvCart.getText().toString());

        // The request is started on the host activity, so the result with code Consts.SHOP_LIST
        // arrives in the activity's onActivityResult, not in this fragment.
        getActivity().startActivityForResult(intent, Consts.SHOP_LIST);
    }

    /**
     * Only the two icons are swapped here; the text and its colour are left as they are.
     */
    private void setCartEmpty() {
        ivEditCart.setImageResource(R.drawable.ic_add_item);
        ivShoppingIcon.setImageResource(R.drawable.ic_shopping_bag);
    }

    private void setCartOccupied(String item) {
        tvCart.setText(item);
        tvCart.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        ivEditCart.setImageResource(R.drawable.ic_edit_note);
        ivShoppingIcon.setImageResource(R.drawable.ic_shopping_bag_orange);
    }

    /**
     * content must be non-null; for example "" picks the empty state and "milk" shows the text in
     * black with the orange bag.
     */
    public void setShopListContent(String content) {
        if (content.isEmpty()) {
            setCartEmpty();
        } else {
            setCartOccupied(content);
        }
    }

    @Override
    public void setHeaderView(View fragmentView, int headerViewId) {
        // headerView is a field of the base class; it is stored here so getHeaderView can return
        // it.
        headerView = fragmentView.findViewById(headerViewId);
    }

    @Override
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void setCardView(View fragmentView, int cardViewId) {
        cardView = fragmentView.findViewById(cardViewId);
    }

    @Override
    public View getCardView() {
        return cardView;
    }
}
