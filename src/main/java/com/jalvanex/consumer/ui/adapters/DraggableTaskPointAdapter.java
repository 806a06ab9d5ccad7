/*
 * Shows an ordered list of addresses as RecyclerView rows that the user can reorder by dragging,
 * with the first row styled as the pick-up point and the rest as drop-off points. Each row's data,
 * id and the row count are read from a DraggableDataProvider by position. The drag library calls
 * onMoveItem to reorder the provider and onItemDragFinished when a drag ends, which redraws every
 * row and forwards the result. Row clicks go to the listener given in the constructor, while
 * removals and drag results go to the one set through setOnActionListener, which must be set
 * before a row is removed or dragged.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.DraggableDataProvider;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

public class DraggableTaskPointAdapter
        extends RecyclerView.Adapter<DraggableTaskPointAdapter.TaskPointViewHolder>
        implements DraggableItemAdapter<DraggableTaskPointAdapter.TaskPointViewHolder> {

    /**
     * Source of every row; drags reorder it in place, so positions read from it always follow the
     * current order.
     */
    private DraggableDataProvider mProvider;
    private Context context;
    private onItemClickListener onItemClickListener;
    private onActionListener onActionListener;

    public DraggableTaskPointAdapter(Context context,
                                     DraggableDataProvider mProvider,
                                     onItemClickListener onItemClickListener) {
        this.mProvider = mProvider;
        this.context = context;
        this.onItemClickListener = onItemClickListener;

        // DraggableItemAdapter requires stable ID, and also
        // have to implement the getItemId() method appropriately.
        setHasStableIds(true);
    }

    /**
     * The id comes from the address rather than the position, so a row keeps its id while it
     * moves.
     */
    @Override
    public long getItemId(int position) {
        return mProvider.getItem(position).getId();
    }

    /**
     * The view type comes from the model, but onCreateViewHolder inflates the same layout for
     * every type.
     */
    @Override
    public int getItemViewType(int position) {
        return mProvider.getItem(position).getViewType();
    }

    @Override
    public TaskPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final View v = inflater.inflate(R.layout.item_draggable_task_point, parent, false);
        return new TaskPointViewHolder(v);
    }

    /**
     * Each view property is reset to a default before any condition changes it, because recycled
     * holders would otherwise keep another row's icon, hint, text or visibility.
     */
    @Override
    public void onBindViewHolder(TaskPointViewHolder holder, final int position) {

        // Get Address Details
        AddressModel addressModel = mProvider.getItem(position);

        // Set Drop Off Icon
        holder.taskPointIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_dropdown));

        // Set Address Hint
        holder.tvPointAddress.setHint(R.string.text_drop_off_location);

        // Check if need to show qrcode
        GetAccountInfoResponseModel profile = PreferenceHelper.getUserInfo();
        // The QR code hint replaces the drop-off hint when the stored profile supports it; for row
        // 0 it is overwritten again by the pick-up hint below.
        if (profile != null && profile.getSupportQrcode()){
            holder.tvPointAddress.setHint(R.string.text_drop_off_qrcode);
        }

        // Show PickUp Icon
        if (isPickUpPoint(position)){
            holder.taskPointIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_pick_up_messenger));
            holder.tvPointAddress.setHint(R.string.text_pick_up_location);
        }

        // Set Remove Button Visibility (GONE)
        holder.ibRemovePoint.setVisibility(View.GONE);

        // Set Remove Button Visibility (ON)
        if (shouldShowRemoveButton(position)){
            holder.ibRemovePoint.setVisibility(View.VISIBLE);
        }

        // Set Address Text
        holder.tvPointAddress.setText(addressModel.getFormattedName());

        // Set Task Point Progress Visibility
        holder.vTaskPointProgress.setVisibility(View.VISIBLE);

        // Set Separator Visibility
        holder.separator.setVisibility(View.VISIBLE);

        // Set Last Point Visibility
        if (isLastPoint(position)){
            holder.vTaskPointProgress.setVisibility(View.INVISIBLE);

            holder.separator.setVisibility(View.INVISIBLE);
        }

        // Set Contact Detail Visibility
        holder.taskPointContactDetails.setVisibility(View.GONE);

        // Determine Contact Details Text
        if (addressModel.getSenderRecipientName() != null
                && addressModel.getSenderRecipientPhone() != null){
            holder.taskPointContactDetails.setVisibility(View.VISIBLE);

            String contactDetails = formatContactInfo(addressModel.getSenderRecipientName(), addressModel.getSenderRecipientPhone());
            holder.taskPointContactDetails.setText(contactDetails);
        }

        // Attach on item click listener
        holder.llAddressContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });

        // Set on remove button click listener
        holder.ibRemovePoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionListener.onItemRemove(position, mProvider.getItem(position));
            }
        });

        // Set Container State
        final int dragState = holder.getDragStateFlags();

        if (((dragState & Draggable.STATE_FLAG_IS_UPDATED) != 0)) {
            int bgResId;

            // An active or dragging row gets a translucent black background and hides its
            // separator; any other updated row returns to white and shows its separator unless it
            // is the last row.
            if (((dragState & Draggable.STATE_FLAG_IS_ACTIVE) != 0)) {
                bgResId = R.color.black_trans;

                // Hide Separator
                holder.separator.setVisibility(View.INVISIBLE);

            } else if (((dragState & Draggable.STATE_FLAG_DRAGGING) != 0)) {
                bgResId = R.color.black_trans;

                // Hide Separator
                holder.separator.setVisibility(View.INVISIBLE);
            } else {
                bgResId = R.color.white;

                // Show Separator
                if (!isLastPoint(position)){
                    holder.separator.setVisibility(View.VISIBLE);
                }
            }

            holder.mContainer.setBackgroundResource(bgResId);
        }
    }

    /**
     * Row 0 is never removable, and no row is removable while the provider holds two or fewer
     * points.
     */
    private boolean shouldShowRemoveButton(int position) {
        return !isPickUpPoint(position) && mProvider.getCount() > 2;
    }

    private String formatContactInfo(String senderRecipientName, String senderRecipientPhone){

        StringBuilder sb = new StringBuilder();
        sb.append(senderRecipientName);
        sb.append(" | ");
        sb.append(senderRecipientPhone);


        return sb.toString();
    }

    /**
     * The pick-up role is tied to position 0, so after a drag it belongs to whichever address now
     * sits first.
     */
    private boolean isPickUpPoint(int position){
        if (position == 0){
            return true;
        }

        return false;
    }

    private boolean isFirstDropOffPoint(int position){
        if (position == 1){
            return true;
        }

        return false;
    }

    /**
     * With an empty provider this compares against -1, which no bound position matches.
     */
    private boolean isLastPoint(int position){
        if (position == mProvider.getCount() - 1){
            return true;
        }

        return false;
    }

    @Override
    public int getItemCount() {
        return mProvider.getCount();
    }

    /**
     * Every row can start a drag from any touch point, and onCheckCanDrop accepts every target, so
     * any row, the pick-up row included, can be moved to any position.
     */
    @Override
    public boolean onCheckCanStartDrag(TaskPointViewHolder holder, int position, int x, int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(TaskPointViewHolder holder, int position) {

        return null;
    }

    /**
     * Reorders the provider, so positions later read by getItemId, onBindViewHolder and the role
     * checks follow the new order.
     */
    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        mProvider.moveItem(fromPosition, toPosition);
    }

    @Override
    public void onItemDragStarted(int position) {

    }

    /**
     * All rows are redrawn because one move can change the role, icon, remove button and last-row
     * styling of others; for example, dragging row 2 to row 0 makes it the pick-up point.
     */
    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        notifyDataSetChanged();
        onActionListener.OnItemDragFinished(fromPosition, toPosition, result);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields when the holder is created,
     * through the binding class for this holder.
     */
    class TaskPointViewHolder extends AbstractDraggableItemViewHolder {
        @BindView(R.id.container) FrameLayout mContainer;
        @BindView(R.id.drag_handle) View mDragHandle;
        @BindView(R.id.tv_point_address) TextView tvPointAddress;
        @BindView(R.id.iv_task_point_icon) ImageView taskPointIcon;
        @BindView(R.id.tv_point_contact_details) TextView taskPointContactDetails;
        @BindView(R.id.ib_remove_point) ImageButton ibRemovePoint;
        @BindView(R.id.iv_task_point_progress) View vTaskPointProgress;
        @BindView(R.id.ll_address_content) LinearLayout llAddressContent;
        @BindView(R.id.separator) View separator;

        TaskPointViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives a removal with the row's position and address, and the positions and result of each
     * finished drag.
     */
    public interface onActionListener {
        void onItemRemove(int position, AddressModel addressModel);
        void OnItemDragFinished(int fromPosition, int toPosition, boolean result);
    }

    public void setOnActionListener(onActionListener onActionListener){
        this.onActionListener = onActionListener;
    }

    // Gives access to the drag state flag constants
    private interface Draggable extends DraggableItemConstants {
    }
}
