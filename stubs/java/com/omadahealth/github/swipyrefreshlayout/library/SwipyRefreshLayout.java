// Stand-in for the SwipyRefreshLayout library (com.omadahealth.github.swipyrefreshlayout), written from the app's calls.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Holds one scrolling child. Pulling it down while it cannot scroll up fires TOP, pulling it up
 * while it cannot scroll down fires BOTTOM. While refreshing, a spinner shows at the pulled edge
 * and further pulls are ignored.
 */
public class SwipyRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private final ProgressBar spinner;
    private final int touchSlop;
    /** Finger travel past which a released pull refreshes. */
    private final float refreshDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    private SwipyRefreshLayoutDirection pull;
    private float startY;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = 64 * getResources().getDisplayMetrics().density;
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(GONE);
        addView(spinner);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        spinner.bringToFront();
        requestLayout();
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        View target = target();
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        measureChild(spinner, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = target();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + target.getMeasuredWidth(), getPaddingTop() + target.getMeasuredHeight());
        }
        int w = spinner.getMeasuredWidth();
        int h = spinner.getMeasuredHeight();
        int left = (r - l - w) / 2;
        int top = direction == SwipyRefreshLayoutDirection.BOTTOM ? b - t - h - getPaddingBottom() : getPaddingTop();
        spinner.layout(left, top, left + w, top + h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canPull() && track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        track(ev);
        return true;
    }

    private boolean canPull() {
        return isEnabled() && !refreshing && target() != null;
    }

    /** Follows one gesture; true while it is a pull of this layout rather than a scroll of the child. */
    private boolean track(MotionEvent ev) {
        View target = target();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                pull = null;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                if (pull == null && dy > touchSlop && !target.canScrollVertically(-1)) {
                    pull = SwipyRefreshLayoutDirection.TOP;
                } else if (pull == null && dy < -touchSlop && !target.canScrollVertically(1)) {
                    pull = SwipyRefreshLayoutDirection.BOTTOM;
                }
                if (pull != null) {
                    // the child follows the finger at half speed, and only towards the pulled side
                    target.setTranslationY((pull == SwipyRefreshLayoutDirection.TOP ? Math.max(0, dy) : Math.min(0, dy)) / 2);
                }
                return pull != null;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                SwipyRefreshLayoutDirection released = pull;
                pull = null;
                target.setTranslationY(0);
                if (released == null) {
                    return false;
                }
                float distance = ev.getY() - startY;
                boolean far = released == SwipyRefreshLayoutDirection.TOP ? distance > refreshDistance : distance < -refreshDistance;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && far) {
                    direction = released;
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh(released);
                    }
                }
                return true;
            default:
                return pull != null;
        }
    }
}
