/*
 * Shows address search results as rows with a fixed location icon, a primary name and an optional
 * secondary line. Items are AddressModel entries read straight from the list passed in, and
 * getItem returns the model itself, so callers can take the chosen address by position.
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
import com.jalvanex.consumer.mvp.models.AddressModel;

import java.util.List;

public class FoursquareAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; its size is the row count and positions index it directly.
     */
    private List<AddressModel> listPlace;

    public FoursquareAdapter(Context context, List<AddressModel> listPlace){
        this.context = context;
        this.listPlace = listPlace;
    }

    @Override
    public int getCount() {
        return listPlace.size();
    }

    @Override
    public AddressModel getItem(int position) {
        return listPlace.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row view is reused when possible, but a new ViewHolder is made and each view looked
        // up on every call, so the holder is never stored with the row.
        View v = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.adapter_searchview, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivIcon = v.findViewById(R.id.iv_address_icon);
        viewHolder.ivIcon.setImageResource(R.drawable.ic_search_location);
        viewHolder.tvPlaceName = v.findViewById(R.id.tv_primary_address);
        viewHolder.tvPlaceName.setText(listPlace.get(position).getPrimaryName());

        viewHolder.tvPlaceAddress = v.findViewById(R.id.tv_secondary_address);
        String address = listPlace.get(position).getSecondaryName();
        // A null secondary name clears the text, so a recycled row does not keep the previous
        // result's address.
        if(address!=null) {
            viewHolder.tvPlaceAddress.setText(address);
        } else {
            viewHolder.tvPlaceAddress.setText("");
        }
        return v;
    }

    class ViewHolder{
        TextView tvPlaceName;
        TextView tvPlaceAddress;
        ImageView ivIcon;
    }
}
