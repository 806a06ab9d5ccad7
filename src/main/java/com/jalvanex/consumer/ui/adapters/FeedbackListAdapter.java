/*
 * Lists feedback categories in an AdapterView as one text row per category, showing its
 * description. A row is inflated only when no recycled view is supplied, and each item id is
 * simply its position.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.FeedbackCategoryModel;

import java.util.ArrayList;

public class FeedbackListAdapter extends BaseAdapter{
    private Context context;
    /**
     * Held by reference from the constructor, so changes the caller makes show up once the owning
     * view refreshes.
     */
    private ArrayList<FeedbackCategoryModel> mFeedbackCategoryModels;

    public FeedbackListAdapter(Context context,  ArrayList<FeedbackCategoryModel> mFeedbackCategoryModels){
        this.context = context;
        this.mFeedbackCategoryModels = mFeedbackCategoryModels;
    }

    @Override
    public int getCount() {
        return mFeedbackCategoryModels.size();
    }

    @Override
    public Object getItem(int position) {
        return mFeedbackCategoryModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given and inflates a new row otherwise; in both cases the text
        // is set again, so a recycled row never shows an old description.
        View v = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.single_text_layout, parent, false);

        }

        TextView tvFeedback = v.findViewById(R.id.tv_feedback_option);
        FeedbackCategoryModel feedbackCategoryModel = mFeedbackCategoryModels.get(position);
        tvFeedback.setText(feedbackCategoryModel.getDescription());

        return v;
    }
}
