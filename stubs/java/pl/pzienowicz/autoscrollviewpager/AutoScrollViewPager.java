// Stand-in for pl.pzienowicz:autoscrollviewpager (not served here): an androidx ViewPager that, once
// started, moves to the next page every interval and wraps to the first page after the last.
package pl.pzienowicz.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {
    private static final long DEFAULT_INTERVAL = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = DEFAULT_INTERVAL;
    private boolean autoScrolling;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScrolling) {
                return;
            }
            moveToNextPage();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Milliseconds between two page moves. A running scroll restarts its wait with the new value.
     */
    public void setInterval(long interval) {
        this.interval = interval;
        if (autoScrolling) {
            schedule();
        }
    }

    /**
     * The first move comes one interval after this call. It may be called before an adapter is
     * set: moves are skipped while there are fewer than two pages.
     */
    public void startAutoScroll() {
        autoScrolling = true;
        schedule();
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            schedule();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task is dropped while detached so the handler does not keep the view alive; a
        // started scroll resumes on the next attach.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    private void schedule() {
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    private void moveToNextPage() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() < 2) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }
}
