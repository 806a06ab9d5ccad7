// Stand-in for com.chauthai.swipereveallayout:swipe-reveal-layout (not served here): keeps the
// open/closed state of SwipeRevealLayouts per item id, so recycled rows show their own item's state.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    /**
     * Attaches the layout to the id and restores the id's state without animation. A layout
     * rebound to another id stops reporting to the old one.
     */
    public void bind(SwipeRevealLayout swipeLayout, final String id) {
        Iterator<Map.Entry<String, SwipeRevealLayout>> entries = layouts.entrySet().iterator();
        while (entries.hasNext()) {
            if (entries.next().getValue() == swipeLayout) {
                entries.remove();
            }
        }
        layouts.put(id, swipeLayout);

        swipeLayout.setStateChangeListener(null);
        if (Boolean.TRUE.equals(openStates.get(id))) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
        swipeLayout.setStateChangeListener(new SwipeRevealLayout.StateChangeListener() {
            @Override
            public void onOpened(SwipeRevealLayout layout) {
                openStates.put(id, true);
                if (openOnlyOne) {
                    closeOthers(id);
                }
            }

            @Override
            public void onClosed(SwipeRevealLayout layout) {
                openStates.put(id, false);
            }
        });
    }

    /**
     * When set, opening one layout closes every other open one.
     */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void closeLayout(String id) {
        openStates.put(id, false);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    private void closeOthers(String openId) {
        for (Map.Entry<String, Boolean> entry : openStates.entrySet()) {
            if (!entry.getKey().equals(openId) && entry.getValue()) {
                entry.setValue(false);
                SwipeRevealLayout layout = layouts.get(entry.getKey());
                if (layout != null) {
                    layout.close(true);
                }
            }
        }
    }
}
