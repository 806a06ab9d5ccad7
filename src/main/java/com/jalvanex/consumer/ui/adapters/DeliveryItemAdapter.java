/*
 * Binds a list of delivery item models to the rows of a classic list adapter, each row showing the
 * model's description and an icon. Rows are reused when the list passes back an old view, and an
 * item's position doubles as its id.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.DeliveryItemModel;
import com.jalvanex.consumer.utils.SupportUtils;

import java.util.ArrayList;

public class DeliveryItemAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<DeliveryItemModel> mDeliveryItemList;

    public DeliveryItemAdapter(Context context, ArrayList<DeliveryItemModel> mDeliveryItemList) {

        this.context = context;
        this.mDeliveryItemList = mDeliveryItemList;
    }

    @Override
    public int getCount() {
        return mDeliveryItemList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDeliveryItemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an item's id changes if the list is reordered.
        return i;
    }

    //initializes each row item
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A recycled view is only re-filled. A new row is inflated only when there is none to
        // reuse, and it is not attached to the parent because the list adds it itself.
        if (view == null) {
            LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflate.inflate(R.layout.delivery_item_list, viewGroup, false);
        }

        TextView txt = view.findViewById(R.id.tv_deliver_item_type);
        txt.setText(mDeliveryItemList.get(i).getDescription());

        ImageView iv = view.findViewById(R.id.iv_deliver_item_type_icon);
        // The icon is set as the ImageView's background through SupportUtils, using the resource
        // chosen by getImageResourceId(false).
        SupportUtils.setBackgroundDrawable(context,
                iv, mDeliveryItemList.get(i).getImageResourceId(false));


        return view;
    }
}
