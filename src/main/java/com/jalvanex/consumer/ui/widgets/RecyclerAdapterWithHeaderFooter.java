/*
 * Wraps another RecyclerView adapter and adds up to four optional fixed rows around its items: a
 * header and a sub-header before them, and a sub-footer and a footer after them. getItemCount adds
 * one row for each view that is set. getItemViewType gives those rows negative type constants and
 * shifts the other positions back into the wrapped adapter's range. onCreateViewHolder and
 * onBindViewHolder use the same mapping, so the four methods must stay in step. When the
 * RecyclerView is attached, the layout manager is kept so that header and footer rows can span a
 * grid's full width.
 */
package com.jalvanex.consumer.ui.widgets;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerAdapterWithHeaderFooter extends RecyclerViewAdapterWrapper {

    /**
     * Negative values, so that they stay apart from the view types the wrapped adapter returns, as
     * long as that adapter uses non-negative types.
     */
    public static final int TYPE_HEADER = -1;
    public static final int TYPE_FOOTER = -2;
    public static final int TYPE_SUB_HEADER= -3;
    public static final int TYPE_SUB_FOOTER= -4;

    private View headerView;
    private View subHeaderView;
    private View footerView;
    private View subFooterView;
    /**
     * Captured in onAttachedToRecyclerView; until then it is null and onCreateViewHolder skips the
     * staggered-grid layout params.
     */
    private RecyclerView.LayoutManager layoutManager;

    public RecyclerAdapterWithHeaderFooter(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        getWrappedAdapter().notifyDataSetChanged();
    }

    public void removeHeaderView() {
        headerView = null;
        notifyDataSetChanged();
        getWrappedAdapter().notifyDataSetChanged();
    }

    public void setSubHeaderView(View subHeaderView) {
        this.subHeaderView = subHeaderView;
        getWrappedAdapter().notifyDataSetChanged();
    }

    public void removeSubHeaderView() {
        subHeaderView = null;
        notifyDataSetChanged();
        getWrappedAdapter().notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
        getWrappedAdapter().notifyDataSetChanged();
    }

    public void removeFooterView() {
        footerView = null;
        getWrappedAdapter().notifyDataSetChanged();
    }

    public void setSubFooterView(View subFooterView) {
        this.subFooterView = subFooterView;
        notifyDataSetChanged();
        getWrappedAdapter().notifyDataSetChanged();
    }

    public void removeSubFooterView() {
        subFooterView = null;
        getWrappedAdapter().notifyDataSetChanged();
    }


    public View getHeaderView() {
        return headerView;
    }

    public View getSubHeaderView() {
        return subHeaderView;
    }

    public View getFooterView() {
        return footerView;
    }

    public View getSubFooterView() {
        return subFooterView;
    }

    /**
     * On a GridLayoutManager, installs a span lookup that gives position 0 (when a header is set)
     * and the last position (when a footer is set) the full span count, and gives every other
     * position one span. For example, with 3 spans, a header, a footer and 7 rows in total,
     * positions 0 and 6 take 3 spans each.
     */
    private void setGridHeaderFooter(RecyclerView.LayoutManager lm) {
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderPosition = position == 0 && hasHeader();
                    boolean isFooterPosition = position == getItemCount() - 1 && hasFooter();

                    return (isHeaderPosition || isFooterPosition ? gridLayoutManager.getSpanCount() : 1);
                }
            });
        }
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    public boolean hasSubHeader() {
        return subHeaderView != null;
    }

    public boolean hasFooter() {
        return footerView != null;
    }

    public boolean hasSubFooter() {
        return subFooterView != null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Read at attach time, so a layout manager set on the RecyclerView after this adapter is
        // attached is not seen here.
        layoutManager = recyclerView.getLayoutManager();
        setGridHeaderFooter(layoutManager);
    }

    @Override
    public int getItemCount() {
        // Starts from the count the base wrapper reports for the wrapped items, then adds one for
        // each extra view that is set.
        int count = super.getItemCount();
        if (hasHeader()) {
            count++;
        }
        if (hasFooter()) {
            count++;
        }
        if (hasSubFooter()) {
            count++;
        }
        if (hasSubHeader()) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return TYPE_HEADER;
        }
        if(hasSubHeader() && position == (hasHeader() ? 1 : 0)) {
            return TYPE_SUB_HEADER;
        }
        if (hasFooter() && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        // The sub-footer sits just above the footer when there is one, and otherwise in the last
        // row.
        if (hasSubFooter() && position == getItemCount() - (hasFooter() ? 2 : 1)) {
            return TYPE_SUB_FOOTER;
        }
        // Only leading rows shift wrapped positions; trailing rows need no offset because they
        // come after the items.
        if (hasHeader()) {
            position--;
        }
        if (hasSubHeader()) {
            position--;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer types reuse the single View instance stored for them; any other
        // type is left to the wrapped adapter.
        View view = null;
        if (viewType == TYPE_HEADER) {
            view = headerView;
        } else if (viewType == TYPE_FOOTER) {
            view = footerView;
        }


        else if(viewType == TYPE_SUB_HEADER) {
            view = subHeaderView;
        }
        else if(viewType == TYPE_SUB_FOOTER) {
            view = subFooterView;
        }

        if (view != null) {
            if (layoutManager instanceof StaggeredGridLayoutManager)
            {
                // A staggered grid needs its own LayoutParams to make the row span every column,
                // so the view's width and height are copied over, or MATCH_PARENT width with
                // WRAP_CONTENT height is used when it has none.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                StaggeredGridLayoutManager.LayoutParams staggeredLayoutParams = null;
                if (layoutParams != null)
                {
                    staggeredLayoutParams = new StaggeredGridLayoutManager.LayoutParams(layoutParams.width,
                            layoutParams.height);
                }
                else
                  {
                    staggeredLayoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                            StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                }
                staggeredLayoutParams.setFullSpan(true);
                view.setLayoutParams(staggeredLayoutParams);
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass holds the
            // prebuilt view.
            return new RecyclerView.ViewHolder(view) { };
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header, sub-header, sub-footer and footer rows show views that are already built, so
        // they need no binding.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == TYPE_SUB_HEADER) {
            return;
        }
        if (getItemViewType(position) == TYPE_SUB_FOOTER) {
            return;
        }
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }

        // Removes the same leading offset that getItemViewType removes, so the wrapped adapter
        // binds its own position.
        if (hasHeader()) {
            position--;
        }
        if (hasSubHeader()) {
            position--;
        }
        super.onBindViewHolder(holder, position);
    }
}
