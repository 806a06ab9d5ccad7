/*
 * Lists banks in an AdapterView, placing each bank at the row given by its own 1-based position
 * field, not by its index in the list. getItem and getView both find the bank through
 * getBankUsingPosition, a linear search over the list. getCount is the list size, so rows are only
 * all filled when the positions run from 1 up to that size.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.BankListResponseModel;

import java.util.ArrayList;

public class BanksAdapter extends BaseAdapter {


    private ArrayList<BankListResponseModel.BankModel> bankLists;
    private Context context;

    public BanksAdapter(Context context, ArrayList<BankListResponseModel.BankModel> bankLists) {
        this.context = context;
        this.bankLists = bankLists;
    }

    @Override
    public int getCount() {
        return bankLists.size();
    }

    @Override
    public BankListResponseModel.BankModel getItem(int position) {
        return getBankUsingPosition( position);
    }

    /**
     * Returns the bank whose getPosition() minus one equals the row; for example, a bank with
     * position 3 fills row 2. Returns null when no bank claims the row.
     */
    private BankListResponseModel.BankModel getBankUsingPosition(int position) {
        for (int i = 0; i < bankLists.size(); i++) {
            if ((bankLists.get(i).getPosition() - 1) == position) {
                return bankLists.get(i);
            }
        }
        return null;
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.adapter_bank, viewGroup,
                    false);
        }

        // A row that no bank claims is returned unfilled, so a recycled view keeps whatever it
        // showed before.
        if(getBankUsingPosition(position) != null) {
            ImageView ivBankIcon = view.findViewById(R.id.iv_bank_icon);
            TextView tvBankName = view.findViewById(R.id.tv_bank_name);

            tvBankName.setText(getBankUsingPosition(position).getName());
            Glide.with(context).load(getBankUsingPosition(position).getLogoUrl()).into(ivBankIcon);
        }
        return view;
    }
}
