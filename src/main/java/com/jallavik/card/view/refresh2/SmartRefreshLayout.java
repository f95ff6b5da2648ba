/*
 * Moves one content view up or down under the finger and shows a text header or footer in the gap,
 * turning a long enough pull into a refresh or load-more callback. Touches go through
 * dispatchTouchEvent, which starts a drag only while the layout is idle and nothing under the
 * finger can scroll further that way; drag and release then move the content through moveTo and
 * animateTo. state is the shared record: a pull sets PULL_DOWN or PULL_UP, a release past the
 * threshold sets REFRESHING or LOADING, and only finishRefresh or finishLoadMore bring it back to
 * IDLE.
 */
package com.jallavik.card.view.refresh2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallavik.card.view.refresh2.listener.OnLoadMoreListener;
import com.jallavik.card.view.refresh2.listener.OnRefreshListener;

/**
 * Pull-to-refresh layout around one content view. Pulling the content down from its top past
 * the header height starts a refresh; pulling it up from its end past the footer height loads
 * more, when load-more is enabled. Setting a load-more listener enables load-more unless
 * setEnableLoadMore was called first.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Content moves half as far as the finger: a 150 px pull gives an offset of 75.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * A new drag starts only from IDLE; PULL_DOWN and PULL_UP last while the finger is down;
     * REFRESHING and LOADING last until the matching finish call.
     */
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    /**
     * Children 0 and 1, added by the constructor; their text tells the user how far the pull has
     * gone.
     */
    private final TextView header;
    private final TextView footer;
    /**
     * 60 dp in pixels, truncated, so a density of 1.5 gives 90. It is the pull needed to trigger,
     * the height of header and footer, and the offset held while refreshing or loading.
     */
    private final int threshold;
    private final int touchSlop;
    private View content;
    private int state = IDLE;
    /**
     * Current translation of content, header and footer: positive shows the header, negative the
     * footer, 0 is at rest.
     */
    private int offset;
    private float downX, downY;
    private boolean enableLoadMore = false;
    /**
     * Set once setEnableLoadMore has been called, so a later listener no longer switches load-more
     * on.
     */
    private boolean loadMoreSet = false;
    private boolean noMoreData = false;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Header and footer come first, so the content from the layout file is child 2.
        header = createIndicator(context);
        footer = createIndicator(context);
    }

    /**
     * Adds the view at construction, before the layout file's children are added, which is what
     * puts the content at index 2. Indicators start hidden until moveTo shows one.
     */
    private TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setVisibility(INVISIBLE);
        addView(view);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only child 2 is measured, laid out and moved; with fewer children content stays null and
        // the layout measures just its padding.
        if (getChildCount() > 2) {
            content = getChildAt(2);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        if (content != null) {
            // The layout wraps the content: its size plus padding, resolved against the parent's
            // specs, becomes the layout's size.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Indicators span the final width and are exactly threshold high, matching the bands
        // onLayout gives them.
        int indicatorWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int indicatorHeight = MeasureSpec.makeMeasureSpec(threshold, MeasureSpec.EXACTLY);
        header.measure(indicatorWidth, indicatorHeight);
        footer.measure(indicatorWidth, indicatorHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        // Both sit just outside the layout and come into view as the content is moved.
        header.layout(0, -threshold, r - l, 0);
        footer.layout(0, b - t, r - l, b - t + threshold);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handling touches here, before children see them, lets the layout watch a gesture the
        // content would otherwise consume and take it over midway.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == IDLE && content != null) {
                    // Down position in the content's coordinates, so canScroll tests the views
                    // under the finger.
                    float x = downX - content.getLeft(), y = downY - content.getTop();
                    // Pull-down needs the finger past the touch slop downward while nothing under
                    // it can scroll further up (direction -1); pull-up also needs load-more
                    // enabled and nothing able to scroll further down.
                    if (dy > touchSlop && !canScroll(content, -1, x, y)) {
                        startDrag(PULL_DOWN, ev);
                    } else if (dy < -touchSlop && enableLoadMore && !canScroll(content, 1, x, y)) {
                        startDrag(PULL_UP, ev);
                    }
                }
                // Also true on the move that started the drag, where downY was just reset, so that
                // first drag call gives offset 0.
                if (state == PULL_DOWN || state == PULL_UP) {
                    drag(ev.getY() - downY);
                    // Returning without calling super keeps every later move away from the
                    // content.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN || state == PULL_UP) {
                    // The final up or cancel goes to release instead of the content, which already
                    // had its cancel from startDrag.
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when view, or a visible view inside it under (x, y), can still scroll that way (-1 up,
     * 1 down).
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks from the last child, which draws on top, and only into visible children whose
            // bounds hold the point.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Converts to the child's coordinates: with x 50, no scroll and a child left edge
                // of 20, childX is 30.
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The layout takes over the gesture from here, so the content gets a cancel instead of the
     * rest of it.
     */
    private void startDrag(int mode, MotionEvent ev) {
        state = mode;
        // Measuring from where the drag begins keeps the content from jumping by the touch slop
        // already travelled.
        downY = ev.getY();
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        // Sent through super so it reaches the children rather than this layout's own drag
        // handling.
        super.dispatchTouchEvent(cancel);
        // Only the copy from obtain is recycled; ev itself belongs to the caller.
        cancel.recycle();
    }

    private void drag(float dy) {
        int value = (int) (dy * DRAG_RATE);
        if (state == PULL_DOWN) {
            // Clamped so pushing back above the start of a pull-down never shows the footer;
            // pull-up clamps the other way.
            value = Math.max(value, 0);
            // The header text switches once the offset reaches threshold.
            header.setText(value >= threshold ? "释放立即刷新" : "下拉可以刷新");
        } else {
            value = Math.min(value, 0);
            // The no-more-data text takes precedence over both pull texts.
            footer.setText(noMoreData ? "没有更多数据了" : -value >= threshold ? "释放立即加载" : "上拉加载更多");
        }
        moveTo(value);
    }

    private void release() {
        // offset is the last value drag set: with threshold 180, a pull-down released at 200
        // refreshes and one released at 150 springs back. Pull-up also needs noMoreData false.
        if (state == PULL_DOWN && offset >= threshold) {
            startRefresh();
        } else if (state == PULL_UP && !noMoreData && -offset >= threshold) {
            startLoadMore();
        } else {
            state = IDLE;
            animateTo(0);
        }
    }

    private void startRefresh() {
        // state is set before the listener runs, so a finishRefresh called from inside onRefresh
        // sees REFRESHING and takes effect.
        state = REFRESHING;
        header.setText("正在刷新...");
        // Holds the content threshold pixels down so the header stays in view during the refresh.
        animateTo(threshold);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        footer.setText("正在加载...");
        // Holds the content threshold pixels up so the footer stays in view during the load.
        animateTo(-threshold);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void moveTo(int value) {
        offset = value;
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
        // Header and footer move with the content, so each slides in from its band just outside
        // the layout.
        header.setTranslationY(value);
        footer.setTranslationY(value);
        if (content != null) {
            content.setTranslationY(value);
        }
    }

    private void animateTo(int target) {
        // Cancelling a running animation first leaves one animator driving offset, for example
        // when a finish call comes while the release animation still runs.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so motion continues from wherever a drag or earlier
        // animation left it, reaching target in 250 ms.
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Turns load-more on only if setEnableLoadMore was never called; once true it stays true.
        // After setEnableLoadMore(false), adding a listener leaves it off.
        enableLoadMore = enableLoadMore || !loadMoreSet;
    }

    /**
     * Ends a running refresh; a finished refresh also clears the no-more-data state.
     */
    @Override
    public void finishRefresh() {
        // Does nothing unless refreshing, so a repeated call leaves a pull or load alone.
        if (state == REFRESHING) {
            state = IDLE;
            noMoreData = false;
            // The text stays while the header animates out.
            header.setText("刷新完成");
            animateTo(0);
        }
    }

    @Override
    public void finishLoadMore() {
        // As with finishRefresh, acts only on a running load.
        if (state == LOADING) {
            state = IDLE;
            animateTo(0);
        }
    }

    /**
     * Ends the load and stops further load-more until setNoMoreData(false) or a refresh.
     */
    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        // Set even when no load was running, since finishLoadMore then did nothing.
        noMoreData = true;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Shows the header and refreshes as a pull would. Does nothing while another refresh or load
     * is running.
     */
    @Override
    public boolean autoRefresh() {
        // Any non-idle state, a drag in progress included, makes this return false without
        // refreshing.
        if (state != IDLE) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        // Recorded so setOnLoadMoreListener leaves this choice alone.
        loadMoreSet = true;
        enableLoadMore = enabled;
    }

    @Override
    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public void setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }
}
