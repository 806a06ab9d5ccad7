/*
 * Shows a list of ServiceModel entries as square grid tiles, each with the service name, a
 * description and an icon. getView reuses or inflates a service_item view, sizes the tile from
 * half the screen width minus two padding dimensions, and makes the icon half the tile's side.
 * When the service id matches one of the listed Consts service types, the icon is a bundled
 * drawable. Any other id goes to loadDefaultServiceIcon, which waits for Leanplum variables and
 * then loads a remote image with Glide. That path casts the constructor's context to BaseActivity,
 * so the adapter needs one.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.ui.activities.BaseActivity;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.ScreenUtils;
import com.leanplum.Leanplum;
import com.leanplum.Var;
import com.leanplum.callbacks.VariablesChangedCallback;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public class ServiceAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held as passed in. getCount, getItem and getView all index into this same list.
     */
    private ArrayList<ServiceModel> serviceItemArrayList;

    public ServiceAdapter(Context context, ArrayList<ServiceModel> serviceItemArrayList) {
        this.context = context;
        this.serviceItemArrayList = serviceItemArrayList;
    }

    @Override
    public int getCount() {
        return serviceItemArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return serviceItemArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid = convertView;

        // A recycled view is reused as it is. Only a missing one is inflated, and since it has no
        // parent, its layout params are set explicitly below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.service_item, null);
        }

        ServiceModel serviceItem = serviceItemArrayList.get(position);
        LinearLayout ll_service_item_wrapper = grid.findViewById(R.id.ll_service_item_wrapper);
        int layoutPd = (int) JalvaNexApplication.getContext()
                .getResources().getDimension(R.dimen.service_item_padding);
        int pd = (int) JalvaNexApplication.getContext().getResources().getDimension(R.dimen.new_ui_common_padding_small);
        // Two tiles per row. For example, a 1080 px screen with 16 px and 8 px paddings gives 540
        // - 24 = 516 px, used for both width and height so the tile is square.
        int layoutWidth = ScreenUtils.getScreenWidth(context) / 2 - (layoutPd + pd);
        ll_service_item_wrapper.setLayoutParams(new AbsListView.LayoutParams(layoutWidth, layoutWidth));
        TextView tvw_service_name =
                grid.findViewById(R.id.tvw_service_name);

        AutofitTextView tv_service_desc = grid.findViewById(R.id.tvw_service_desc);
        String tv_service_desc_str = serviceItem.getServiceDesc();
        tvw_service_name.setText(serviceItem.getServiceName());
        tv_service_desc.setText(tv_service_desc_str);

        ImageView ivw_service_profile =
                grid.findViewById(R.id.iv_service_logo);

        double scale = 0.5;
        // The icon is a square at half the tile's side, so 516 px becomes 258 px. The int cast
        // truncates any fraction.
        int imageWidth = (int) (layoutWidth * scale);
        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        ivw_service_profile.setLayoutParams(lParam);
        int svId = serviceItem.getServiceId();
        // The icon is chosen by service id alone; the name and description play no part.
        switch (svId) {
            case Consts.GORIDE_SERVICE_TYPE:
                ivw_service_profile.setImageResource(R.drawable.ic_go_ride);
                break;
            case Consts.GOMESSENGER_SERVICE_TYPE:
                ivw_service_profile.setImageResource(R.drawable.ic_go_messenger);
                break;
            case Consts.GOBUY_SERVICE_TYPE:
                ivw_service_profile.setImageResource(R.drawable.ic_go_buy);
                break;
            case Consts.GOMART_SERVICE_TYPE:
                ivw_service_profile.setImageResource(R.drawable.ic_go_mart);
                break;
            case Consts.GOMCD_SERVICE_TYPE:
                ivw_service_profile.setImageResource(R.drawable.ic_go_mcd);
                break;
            case Consts.GOHAIL_SERVICE_TYPE:
                ivw_service_profile.setImageResource(R.drawable.ic_at_win);
                break;
            case Consts.GOMERCHANT_SERVICE_TYPE:
                ivw_service_profile.setImageResource(R.drawable.ic_go_merchant);
                break;
            default: {
                // Any other service gets its icon from a remote Leanplum asset
                loadDefaultServiceIcon("MacDLogo", ivw_service_profile);
            }
            break;
        }

        return grid;
    }

    /**
     * Defines a Leanplum asset variable under the given key and registers a callback. The image is
     * loaded only once Leanplum reports that variables changed, so the view keeps its previous
     * image until then. When no value has arrived, the URL falls back to the variable's default.
     * Glide shows ic_go_buy as both placeholder and error image.
     */
    private void loadDefaultServiceIcon(String key, ImageView iv_service_logo) {
        final Var<String> serviceIcon = Var.defineAsset(key, "this is should be default value");
        Leanplum.addVariablesChangedHandler(new VariablesChangedCallback() {
            @Override
            public void variablesChanged() {
                String serviceIconUrl = serviceIcon.value() == null ? serviceIcon.defaultValue() : serviceIcon.value();
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_go_buy)
                        .error(R.drawable.ic_go_buy);
                // The load is skipped when the BaseActivity reports it is not active. The cast
                // throws ClassCastException if the adapter was built with any other Context.
                if (((BaseActivity) context).isActive()) {
                    Glide.with(context).load(serviceIconUrl).apply(options).into(iv_service_logo);
                }
            }
        });
    }
}
