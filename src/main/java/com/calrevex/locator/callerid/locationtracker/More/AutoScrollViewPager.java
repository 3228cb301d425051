/*
 * Drives paging with a single runnable on a main-thread handler. startAutoScroll sets autoScroll,
 * removes any pending run and posts a new one after interval. Each run moves at most one page and
 * reposts itself while autoScroll stays true. dispatchTouchEvent keeps touched current when
 * stopScrollWhenTouch is on; a run made while touched skips the move but still reposts. Detaching
 * from the window removes the pending run.
 */
package com.calrevex.locator.callerid.locationtracker.More;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.promo.SpeedScroller;

/**
 * A ViewPager that moves to the next page every interval, back to the first after the last when
 * cycle is on, and waits while a finger is down when stopScrollWhenTouch is on.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Milliseconds between page moves; a change through setInterval applies from the next repost.
     */
    public long interval = 1500;
    public boolean cycle, stopScrollWhenTouch, autoScroll, touched;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages or a finger down, this run makes no move, but the repost
            // below keeps the cycle going.
            if (getAdapter() != null && getAdapter().getCount() > 1 && !touched) {
                int next = getCurrentItem() + 1;
                // With 3 pages and current item 2, next is 3, which is not below the count. The
                // pager then goes to 0 only when cycle is on, and otherwise stays on the last
                // page.
                if (next < getAdapter().getCount()) setCurrentItem(next, true);
                else if (cycle) setCurrentItem(0, true);
            }
            if (autoScroll) handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewPager keeps its scroller in a private field, so SpeedScroller is put there by reflection.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            // If the reflection throws, the exception is dropped and the pager keeps its own
            // scroller.
            scroller.set(this, new SpeedScroller(context, new DecelerateInterpolator()));
        } catch (Exception ignored) {
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first means repeated calls leave one pending run rather than one per call.
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, interval);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            // Every action except up and cancel counts as touched, including move and a second
            // finger's down.
            touched = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending run, so the handler holds no posted work for the detached view.
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
