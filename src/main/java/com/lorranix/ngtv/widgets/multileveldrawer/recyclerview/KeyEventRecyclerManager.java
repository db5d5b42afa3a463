/*
 * Routes key events for a ConfigurableRecyclerView and can drop repeated key-down events that
 * arrive too soon after the last accepted one. onKeyEvent takes the throttled path only once some
 * interval is registered. Either way, events reach dispatchKeyEvent, which tells the listener
 * about D-pad keys and then hands the event to the view's superDispatchKeyEvent.
 */
package com.lorranix.ngtv.widgets.multileveldrawer.recyclerview;

import android.util.SparseIntArray;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorranix.ngtv.widgets.multileveldrawer.ConfigurableRecyclerView;

public class KeyEventRecyclerManager {

    private SparseIntArray repeatIntervals = new SparseIntArray();

    /**
     * Time of the last accepted key-down, shared by every key code.
     */
    private long lastKeyTime = 0;
    private ConfigurableRecyclerView recyclerView;
    private OnKeyEventListener keyEventListener;

    public KeyEventRecyclerManager(ConfigurableRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    private boolean dispatchThrottled(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int repeatInterval = repeatIntervals.get(event.getKeyCode(), 0);
            long currentTime = System.currentTimeMillis();
            // Example: interval 90 and last accept at 1000. A press at 1050 fails 1000 < 960 and
            // is consumed, while a press at 1100 passes 1000 < 1010 and is dispatched.
            if (lastKeyTime < currentTime - repeatInterval) {
                lastKeyTime = currentTime;
                return dispatchKeyEvent(event);
            } else {
                return true;
            }
        }
        return dispatchKeyEvent(event);
    }

    private boolean hasRepeatIntervals() {
        return repeatIntervals.size() > 0;
    }

    private boolean isDpadKey(KeyEvent keyEvent) {
        return KeyEvent.keyCodeToString(keyEvent.getKeyCode()).contains("DPAD");
    }

    private boolean dispatchKeyEvent(KeyEvent event) {
        if (isDpadKey(event) && keyEventListener != null) {
            // The listener's return value is ignored; the result always comes from the view.
            keyEventListener.onDpadKeyEvent(event, recyclerView);
        }

        return recyclerView.superDispatchKeyEvent(event);
    }

    public boolean onKeyEvent(KeyEvent event) {
        if (hasRepeatIntervals()) {
            return dispatchThrottled(event);
        }
        return dispatchKeyEvent(event);
    }

    public void setRepeatInterval(int keyCode, int repeatInterval) {
        repeatIntervals.put(keyCode, repeatInterval);
    }

    public void setKeyEventListener(OnKeyEventListener keyEventListener) {
        this.keyEventListener = keyEventListener;
    }

    public interface OnKeyEventListener {
        Boolean onDpadKeyEvent(KeyEvent keyEvent, RecyclerView recyclerView);
    }

}
