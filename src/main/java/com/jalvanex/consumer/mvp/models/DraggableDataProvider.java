/*
 * Defines what a reorderable list of addresses must offer: count, item lookup, move, swap, removal
 * and undo of the last removal. Each item's Data also reports pinning, view type, section-header
 * state and an id.
 */
package com.jalvanex.consumer.mvp.models;

public abstract class DraggableDataProvider {

    public abstract static class Data {
        public abstract boolean isPinned();

        public abstract void setPinned(boolean pinned);

        public abstract int getViewType();

        public abstract boolean isSectionHeader();

        public abstract long getId();
    }

    public abstract int getCount();

    public abstract AddressModel getItem(int index);

    public abstract void moveItem(int fromPosition, int toPosition);

    public abstract void swapItem(int fromPosition, int toPosition);

    public abstract void removeItem(int position);

    public abstract int undoLastRemoval();

}
