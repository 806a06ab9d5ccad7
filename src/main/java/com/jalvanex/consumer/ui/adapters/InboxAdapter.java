/*
 * Displays inbox messages as swipe-to-reveal cards in a RecyclerView and reports taps on a card or
 * its delete button to a callback by adapter position. A ViewBinderHelper tracks each card's open
 * or closed state keyed by message id, so a recycled card takes on the state of the message it now
 * shows, and at most one card is open at a time.
 */
package com.jalvanex.consumer.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.widgets.InboxViewHolder;
import com.leanplum.LeanplumInboxMessage;

import java.util.List;

public class InboxAdapter extends RecyclerView.Adapter<InboxViewHolder>{
    /**
     * One helper for the whole adapter; it keeps open states across rebinds, so it must live as
     * long as the adapter.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private ListenerFromAdapter callback;
    private List<LeanplumInboxMessage> messages;

    public InboxAdapter(List<LeanplumInboxMessage> messages, ListenerFromAdapter callback){
        this.messages = messages;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public InboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_inbox, parent, false);
        return new InboxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InboxViewHolder holder, int position) {
        // On a null message the card is left as previously bound, with its old listeners.
        final LeanplumInboxMessage model = messages.get(holder.getAdapterPosition());

        if (model == null){
            return;
        }

        viewBinderHelper.bind(holder.swipeRevealLayout, model.getMessageId());

        viewBinderHelper.setOpenOnlyOne(true);
        holder.updateUI(model, holder.getAdapterPosition());

        holder.llCardInbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is closed before the callback runs, so its swiped state does not linger
                // after the message is opened.
                viewBinderHelper.closeLayout(model.getMessageId());
                // The position is read from the holder at click time rather than at bind time, so
                // it stays correct after earlier rows are removed.
                callback.onInboxPressed(holder.getAdapterPosition());
            }
        });


        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onDetelePressed(holder.getAdapterPosition());
            }
        });
    }

    public interface ListenerFromAdapter {
        void onInboxPressed(int indexPath);

        void onDetelePressed(int indexPath);
    }
}
