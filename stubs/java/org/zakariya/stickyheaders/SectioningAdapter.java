// Stand-in for org.zakariya.stickyheaders (not served here): a RecyclerView adapter that lays out
// sections one after another as [header, ghost header] (when the section has a header), its items,
// then [footer] (when it has one), and dispatches to the section-based create/bind methods.
// Headers scroll with the list; nothing sticks.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_GHOST_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    /** Adapter position where each section starts, and the section of each adapter position. */
    private int[] sectionStarts;
    private int[] sectionsByPosition;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    /** itemType is always 0: this stand-in has no per-item user types. */
    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    /** headerType is always 0. Must be overridden when any section has a header. */
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        throw new IllegalStateException("A section has a header but onCreateHeaderViewHolder is not overridden");
    }

    /** The ghost header is an empty placeholder that follows each header. */
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    /** footerType is always 0. Must be overridden when any section has a footer. */
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        throw new IllegalStateException("A section has a footer but onCreateFooterViewHolder is not overridden");
    }

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType);

    /** Headers show nothing of their section unless this is overridden. */
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
    }

    /** Footers show nothing of their section unless this is overridden. */
    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerType) {
    }

    /**
     * Re-reads the section structure and redraws the whole list. Call it after any change to the
     * sections or their items.
     */
    public void notifyAllSectionsDataSetChanged() {
        buildSectionIndex();
        notifyDataSetChanged();
    }

    /**
     * Returns -1 when the adapter is empty.
     */
    public int getSectionForAdapterPosition(int adapterPosition) {
        int count = getItemCount();
        if (count == 0) {
            return -1;
        }
        if (adapterPosition < 0 || adapterPosition >= count) {
            throw new IndexOutOfBoundsException("adapterPosition " + adapterPosition + " not in range [0," + count + ")");
        }
        return sectionsByPosition[adapterPosition];
    }

    /**
     * Returns -1 when the section has no header.
     */
    public int getAdapterPositionForSectionHeader(int sectionIndex) {
        ensureSectionIndex();
        if (sectionIndex < 0 || sectionIndex >= sectionStarts.length) {
            throw new IndexOutOfBoundsException("sectionIndex " + sectionIndex + " not in range [0," + sectionStarts.length + ")");
        }
        return doesSectionHaveHeader(sectionIndex) ? sectionStarts[sectionIndex] : -1;
    }

    @Override
    public int getItemCount() {
        ensureSectionIndex();
        return sectionsByPosition.length;
    }

    @Override
    public int getItemViewType(int position) {
        int section = getSectionForAdapterPosition(position);
        int offset = position - sectionStarts[section];
        if (doesSectionHaveHeader(section)) {
            if (offset == 0) {
                return TYPE_HEADER;
            }
            if (offset == 1) {
                return TYPE_GHOST_HEADER;
            }
            offset -= 2;
        }
        return offset < getNumberOfItemsInSection(section) ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            case TYPE_ITEM:
                return onCreateItemViewHolder(parent, 0);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, 0);
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int section = getSectionForAdapterPosition(position);
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, section, 0);
                break;
            case TYPE_ITEM:
                int itemIndex = position - sectionStarts[section] - (doesSectionHaveHeader(section) ? 2 : 0);
                onBindItemViewHolder((ItemViewHolder) holder, section, itemIndex, 0);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, section, 0);
                break;
            default:
                // Ghost headers have nothing to bind.
                break;
        }
    }

    private void ensureSectionIndex() {
        if (sectionStarts == null) {
            buildSectionIndex();
        }
    }

    private void buildSectionIndex() {
        int sectionCount = getNumberOfSections();
        int[] starts = new int[sectionCount];
        int[] lengths = new int[sectionCount];
        int total = 0;
        for (int section = 0; section < sectionCount; section++) {
            int length = getNumberOfItemsInSection(section);
            if (doesSectionHaveHeader(section)) {
                length += 2;
            }
            if (doesSectionHaveFooter(section)) {
                length += 1;
            }
            starts[section] = total;
            lengths[section] = length;
            total += length;
        }
        int[] byPosition = new int[total];
        for (int section = 0; section < sectionCount; section++) {
            for (int i = 0; i < lengths[section]; i++) {
                byPosition[starts[section] + i] = section;
            }
        }
        sectionStarts = starts;
        sectionsByPosition = byPosition;
    }
}
