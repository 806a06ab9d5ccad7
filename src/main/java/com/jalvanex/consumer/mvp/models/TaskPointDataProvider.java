/*
 * Keeps an ordered list of AddressModel points for a draggable list, supporting move, swap,
 * removal and a one-step undo of the last removal. removeItem remembers the removed item and its
 * position. moveItem and swapItem clear the remembered position, so an undo after reordering
 * appends the item at the end.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskPointDataProvider extends DraggableDataProvider {
    public static final int ITEM_VIEW_TYPE_SECTION_HEADER = 0;
    public static final int ITEM_VIEW_TYPE_SECTION_ITEM = 1;
    private ArrayList<AddressModel> mData;
    private AddressModel mLastRemovedData;
    private int mLastRemovedPosition = -1;

    /**
     * Copies the given items into a new list, so later changes to the argument do not reach the
     * provider.
     */
    public TaskPointDataProvider(List<AddressModel> data) {
        mData = new ArrayList<>();
        mData.addAll(data);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public AddressModel getItem(int index) {
        if (index < 0 || index >= getCount()) {
            throw new IndexOutOfBoundsException("index = " + index);
        }

        return mData.get(index);
    }

    /**
     * Replaces the item when index is inside the list and otherwise inserts. On a list of 3, index
     * 3 appends, while index 5 throws from ArrayList.add.
     */
    public void setItem(int index, AddressModel item) {
        if (index < mData.size()) {
            mData.remove(index);
        }

        mData.add(index, item);
    }

    @Override
    public int undoLastRemoval() {
        if (mLastRemovedData != null) {
            int insertedPosition;
            // A remembered position outside the current list, or the -1 left after a move or swap,
            // sends the item to the end instead.
            if (mLastRemovedPosition >= 0 && mLastRemovedPosition < mData.size()) {
                insertedPosition = mLastRemovedPosition;
            } else {
                insertedPosition = mData.size();
            }

            mData.add(insertedPosition, mLastRemovedData);

            mLastRemovedData = null;
            mLastRemovedPosition = -1;

            return insertedPosition;
        } else {
            return -1;
        }
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }

        final AddressModel item = mData.remove(fromPosition);

        mData.add(toPosition, item);
        mLastRemovedPosition = -1;
    }

    @Override
    public void swapItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }

        Collections.swap(mData, toPosition, fromPosition);
        mLastRemovedPosition = -1;
    }

    @Override
    public void removeItem(int position) {
        //noinspection UnnecessaryLocalVariable
        final AddressModel removedItem = mData.remove(position);

        // Only the latest removal is kept, so a second removeItem before an undo makes the first
        // one unrecoverable here.
        mLastRemovedData = removedItem;
        mLastRemovedPosition = position;
    }

    /**
     * Returns the live list, so callers that change it change the provider too.
     */
    public ArrayList<AddressModel> getTaskPointList() {
        return mData;
    }
}
