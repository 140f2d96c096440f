/*
 * A vertical LinearLayout that scrolls its content between three rest positions, through finger
 * drags and Scroller animations: closed at scrollY -minOffset, middle at -middleOffset and opened
 * at -maxOffset. For each gesture, onInterceptTouchEvent decides whether the drag belongs to this
 * layout or to an inner list, recycler or scroll view. onTouchEvent then moves the content. On
 * release or fling, settle picks a rest position and open, close or moveToMiddle animate there.
 * computeScroll feeds each animation frame into scrollTo, which reports the open fraction to the
 * listener and commits the rest status once the animation lands.
 */
package com.lorrarex.zeus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.lorrarex.zeus.R;

public class ScrollMiddleLayout extends LinearLayout {

    /**
     * The three rest positions, plus MOVING while a finger drags the content and SCROLLING while
     * the Scroller animates it toward a rest position.
     */
    enum InnerStatus {
        OPENED, CLOSED, MIDDLE, MOVING, SCROLLING
    }

    /**
     * Public view of the state; getCurrentStatus has no MOVING or SCROLLING here and reports them
     * as OPENED.
     */
    public enum Status {
        OPENED, CLOSED, MIDDLE
    }

    /**
     * In onTouchEvent downY is overwritten on every handled move, so there it holds the previous
     * event's Y. lastX and lastY change only on ACTION_DOWN, so intercept deltas are measured from
     * the press point.
     */
    private float downX, downY, lastX, lastY;
    /**
     * Positive distances; the content rests at scrollY equal to the negated value, so a larger
     * offset shifts the content further down. The settle thresholds and the duration ranges assume
     * minOffset <= middleOffset <= maxOffset.
     */
    private int maxOffset, minOffset, middleOffset;
    private boolean allowHorizontalScroll = true;
    /**
     * Cleared once a mostly horizontal drag is seen, so the rest of that gesture is never
     * intercepted; set again on each ACTION_DOWN.
     */
    private boolean intercepting = true;
    private InnerStatus innerStatus = InnerStatus.MIDDLE;
    /**
     * The last rest status reached. Drags and animations leave it unchanged, so settle knows which
     * rest position a drag started from.
     */
    private InnerStatus targetStatus = InnerStatus.MIDDLE;
    /**
     * Y threshold used by isTouchInsideContent; a negative value means the top of the inner
     * scrolling view is used instead.
     */
    private int minTouchY = -1;
    private boolean scrollEnable = true;
    private AbsListView listView;
    private ScrollView scrollView;
    private RecyclerView recyclerView;
    /**
     * When true, a downward drag inside the content while in the middle state is left to the inner
     * view.
     */
    private boolean pullDownEnabled;

    public interface OnScrollChangedListener {
        void onOffsetChanged(float offset);

        void onStatusChanged(Status status);
    }

    private OnScrollChangedListener scrollListener;

    private Scroller scroller;

    private GestureDetector gestureDetector;
    /**
     * A fling settles at once from the current position; its velocity and direction are ignored,
     * and only where the content sits decides the target.
     */
    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                settle(getScrollY());
                return true;
            }

        };

        /**
         * With no attributes, maxOffset stays 0 until setMaxOffset is called.
         */
        public ScrollMiddleLayout(Context context) {
            super(context);

            scroller = new Scroller(getContext());
            gestureDetector = new GestureDetector(getContext(), gestureListener);
        }

        public ScrollMiddleLayout(Context context, AttributeSet attrs) {
            super(context, attrs);

            // Only maxOffset comes from XML; minOffset and middleOffset stay 0 until their setters
            // run.
            readAttributes(context, attrs);

            scroller = new Scroller(getContext());
            gestureDetector = new GestureDetector(getContext(), gestureListener);
        }

        public ScrollMiddleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            readAttributes(context, attrs);

            scroller = new Scroller(getContext());
            gestureDetector = new GestureDetector(getContext(), gestureListener);
        }

        private void readAttributes(Context context, AttributeSet attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollDownLayout, 0, 0);
            // the first attribute of ScrollDownLayout holds the max offset
            maxOffset = typedArray.getDimensionPixelOffset(0, maxOffset);
            typedArray.recycle();
        }

        /**
         * Sets the scrollable state
         *
         * @param enabled
         *            true = scrollable; false = non-scrollable
         */
        public void setScrollEnable(boolean enabled) {
            scrollEnable = enabled;
        }

        @Override
        public void scrollTo(int x, int y) {
            super.scrollTo(x, y);
            // Fraction of the way from closed to opened: 0 at -minOffset and 1 at -maxOffset. With
            // minOffset 0, maxOffset 600 and y -150 it is (150 - 0) / 600 = 0.25.
            float offset = (float) (-y - minOffset) / (maxOffset - minOffset);
            dispatchOffset(offset);

            // A status is committed only when y is a rest position and the Scroller's final Y is
            // that same position, as when an animation lands there. forceFinished makes
            // computeScroll stop driving frames, and the innerStatus check tells the listener once
            // per arrival.
            if (scroller.getFinalY() == -minOffset && y == -minOffset) {
                if (innerStatus != InnerStatus.CLOSED) {
                    targetStatus = innerStatus = InnerStatus.CLOSED;
                    scroller.forceFinished(true);
                    dispatchStatus(Status.CLOSED);
                }
            } else if (scroller.getFinalY() == -maxOffset && y == -maxOffset) {
                if (innerStatus != InnerStatus.OPENED) {
                    targetStatus = innerStatus = InnerStatus.OPENED;
                    scroller.forceFinished(true);
                    dispatchStatus(Status.OPENED);
                }
            } else if (scroller.getFinalY() == y && y == -middleOffset) {
                if (innerStatus != InnerStatus.MIDDLE) {
                    targetStatus = innerStatus = InnerStatus.MIDDLE;
                    scroller.forceFinished(true);
                    dispatchStatus(Status.MIDDLE);
                }
            }
        }

        private void dispatchStatus(Status status) {
            if (scrollListener != null) {
                scrollListener.onStatusChanged(status);
            }
        }

        private void dispatchOffset(float offset) {
            if (scrollListener != null) {
                scrollListener.onOffsetChanged(offset);
            }
        }

        @Override
        public void computeScroll() {
            // Runs during each draw: while the Scroller has frames left, apply the next Y and
            // invalidate to get another draw. The last frame lands exactly on the final Y, so
            // scrollTo commits the rest status there.
            if (!scroller.isFinished() && scroller.computeScrollOffset()) {
                scrollTo(0, scroller.getCurrY());
                invalidate();
            } else {
                scroller.abortAnimation();
            }
        }

        /**
         * True when the touch lies below minTouchY if that is set, otherwise below the top edge of
         * the inner scrolling view; with no inner view it is false.
         */
        private boolean isTouchInsideContent(MotionEvent ev) {
            if (minTouchY >= 0) { return ev.getY() > minTouchY; }
            int top;
            if (listView != null) {
                top = listView.getTop();
            } else if (recyclerView != null) {
                top = recyclerView.getTop();
            } else if (scrollView != null) {
                top = scrollView.getTop();
            } else {
                return false;
            }
            return ev.getY() > top;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {

            // When disabled, no touch is ever taken from the children.
            if (!scrollEnable) { return false; }

            // During an animation every event is intercepted, so children get nothing, and
            // onTouchEvent declines it as well.
            if (innerStatus == InnerStatus.SCROLLING) { return true; }

            boolean intercept = false;

            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                lastY = downY;
                intercept = false;
                // Each new gesture starts out interceptable again.
                intercepting = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag this layout was moving must end here, so that onTouchEvent runs settle.
                if (innerStatus == InnerStatus.MOVING) {
                    intercept = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() == 1 && intercepting) {
                    // A touch in the space above the content's shifted top edge, which sits
                    // -getScrollY() pixels down, is left alone.
                    if (ev.getY() < -getScrollY()) {
                        intercept = false;
                        break;
                    } else {
                        int yDelta = (int) (ev.getY() - lastY);
                        int xDelta = (int) (ev.getX() - lastX);

                        // Moves of less than 10 px from the press point are ignored. For a press
                        // at y 500 and a move to 506 the delta is 6, so nothing is intercepted
                        // yet.
                        if (Math.abs(yDelta) >= 10) {
                            // A mostly horizontal drag gives up the whole gesture, so a
                            // horizontally scrolling child keeps it.
                            if (Math.abs(yDelta) < Math.abs(xDelta) && allowHorizontalScroll) {
                                intercepting = false;
                                intercept = false;
                                break;
                            }
                            // When closed the content can go no further up, so an upward drag
                            // belongs to the child.
                            if (innerStatus == InnerStatus.CLOSED && yDelta < 0) {
                                intercept = false;
                                break;
                            }

                            // When closed and the inner list is not at its first item, a downward
                            // drag scrolls the list back first.
                            if (innerStatus == InnerStatus.CLOSED && !isContentAtTop()) {
                                intercept = false;
                                break;
                            }

                            // In the middle state with pull-down enabled, downward drags inside
                            // the content go to the recycler.
                            if (innerStatus == InnerStatus.MIDDLE && isTouchInsideContent(ev) && pullDownEnabled
                                    && yDelta > 0) {
                                intercept = false;
                                break;
                            }

                            // When opened the content can go no further down.
                            if (innerStatus == InnerStatus.OPENED && yDelta > 0) {
                                intercept = false;
                                break;
                            }

                            // Every exclusion passed, so this layout takes the gesture and the
                            // following events go to onTouchEvent.
                            intercept = true;
                        }
                    }
                }
                break;
            default:
                break;
            }

            return intercept;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (scrollEnable) {
                // Multi-touch gestures and events during an animation are not handled.
                if (ev.getPointerCount() > 1) { return false; }

                if (innerStatus == InnerStatus.SCROLLING) { return false; }

                boolean consumed = false;

                switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (ev.getPointerCount() == 1) {
                        gestureDetector.onTouchEvent(ev);

                        int yDelta = (int) (ev.getY() - downY);
                        // Each step is limited to 30 px per event, with its sign kept: a delta of
                        // -45 gives -30 and a delta of 12 gives 12. After the int cast,
                        // Math.signum yields -1, 0 or 1.
                        int move = Math.min(Math.abs(yDelta), 30) * (int) Math.signum(yDelta);

                        if (move == 0) { return false; }

                        // A finger moving down gives a positive move, which lowers scrollY toward
                        // opened.
                        int scrollToY = getScrollY() - move;

                        // Not move if scroll to top
                        if (move < 0 && getScrollY() >= -minOffset) { return false; }

                        // Not move if scroll to bottom
                        if (move > 0 && getScrollY() <= -maxOffset) { return false; }

                        // The target is clamped into [-maxOffset, -minOffset], so a drag never
                        // passes the closed or opened position.
                        consumed = true;
                        innerStatus = InnerStatus.MOVING;
                        if (scrollToY >= -minOffset) {
                            scrollTo(0, -minOffset);
                        } else if (scrollToY <= -maxOffset) {
                            scrollTo(0, -maxOffset);
                        } else {
                            scrollTo(0, scrollToY);
                        }
                        // The next move is measured from here, so each step adds to the last.
                        downY = ev.getY();
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // The press is consumed so that the later events of this gesture come here.
                    consumed = true;
                    gestureDetector.onTouchEvent(ev);
                    downY = ev.getY();
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // This runs before the MOVING check. A fling calls settle, which leaves
                    // innerStatus as SCROLLING or a rest state, so settle does not run a second
                    // time below.
                    gestureDetector.onTouchEvent(ev);
                    if (innerStatus == InnerStatus.MOVING) {
                        consumed = true;
                        settle(getScrollY());
                    }
                    break;
                }

                return consumed;
            }
            return true;
        }

        /**
         * Chooses a rest position from the last rest state (targetStatus) and the current scrollY,
         * then animates there. The examples below use minOffset 0, middleOffset 300 and maxOffset
         * 600.
         */
        private void settle(int scrollY) {
            if (targetStatus == InnerStatus.CLOSED) {
                if (scrollY < 0) {
                    // From closed, the threshold is halfway between middle and opened, (-300 +
                    // -600) / 2 = -450: at -200 the content moves to middle and at -500 it opens.
                    // At 0 or above it closes.
                    if (scrollY > (-middleOffset + -maxOffset) / 2) {
                        moveToMiddle();
                    } else {
                        open();
                    }
                } else {
                    close();
                }
            } else if (targetStatus == InnerStatus.MIDDLE) {
                // From middle, any distance past the middle position picks the side the content
                // moved toward.
                if (scrollY < -middleOffset) {
                    open();
                } else if (scrollY > -middleOffset) {
                    close();
                } else {
                    moveToMiddle();
                }
            } else if (targetStatus == InnerStatus.OPENED) {
                if (scrollY > -maxOffset) {
                    // From opened, the threshold is halfway between middle and closed, (-300 + 0)
                    // / 2 = -150: at -100 the content closes and at -400 it moves to middle.
                    if (scrollY > (-middleOffset + -minOffset) / 2) {
                        close();
                    } else {
                        moveToMiddle();
                    }
                } else {
                    open();
                }
            }
        }

        /**
         * Animates to scrollY -maxOffset and does nothing while already opened. startScroll ends
         * at getScrollY() + delta, which is -maxOffset.
         */
        public void open() {
            if (innerStatus != InnerStatus.OPENED) {
                int delta = -getScrollY() - maxOffset;
                // Already in place, so scrollTo would not run again; the status is committed here
                // directly.
                if (delta == 0) {
                    targetStatus = innerStatus = InnerStatus.OPENED;
                    dispatchStatus(Status.OPENED);
                    return;
                }
                // Touches are refused from here until scrollTo commits OPENED at the end of the
                // animation.
                innerStatus = InnerStatus.SCROLLING;
                // The duration scales with the share of the full range: a delta of -300 over a
                // range of 600 gives 150 + 100 = 250 ms.
                int duration = computeDuration(delta, maxOffset - minOffset);
                scroller.startScroll(0, getScrollY(), 0, delta, duration);
                invalidate();
            }
        }

        /**
         * Animates to scrollY -minOffset using the same steps as open.
         */
        public void close() {
            if (innerStatus != InnerStatus.CLOSED) {
                int delta = -getScrollY() - minOffset;
                if (delta == 0) {
                    targetStatus = innerStatus = InnerStatus.CLOSED;
                    dispatchStatus(Status.CLOSED);
                    return;
                }
                innerStatus = InnerStatus.SCROLLING;
                int duration = computeDuration(delta, maxOffset - minOffset);
                scroller.startScroll(0, getScrollY(), 0, delta, duration);
                invalidate();
            }
        }

        public void moveToMiddle() {
            if (innerStatus != InnerStatus.MIDDLE) {
                // The target is scrollY -middleOffset; a zero delta commits MIDDLE directly, for
                // the same reason as in open.
                int delta = -getScrollY() - middleOffset;
                if (delta == 0) {
                    targetStatus = innerStatus = InnerStatus.MIDDLE;
                    dispatchStatus(Status.MIDDLE);
                    return;
                }
                innerStatus = InnerStatus.SCROLLING;
                // A positive delta means the content sits between middle and opened, so the
                // duration is scaled to that part of the range; otherwise it is scaled to the part
                // from middle to closed.
                int duration = delta > 0 ? computeDuration(delta, maxOffset - middleOffset)
                        : computeDuration(delta, middleOffset - minOffset);
                scroller.startScroll(0, getScrollY(), 0, delta, duration);
                invalidate();
            }
        }

        private int computeDuration(int delta, int range) {
            // Adds a fixed 100 ms to up to 300 ms of proportional time. The division is on ints,
            // so a range of 0 throws ArithmeticException.
            return Math.abs(delta * 300 / range) + 100;
        }

        /**
         * Stops any scroll and puts the layout back at the middle, where it starts.
         */
        public void reset() {
            scroller.forceFinished(true);
            snapToMiddle();
        }

        /**
         * Jumps without animation and sets the status directly. onStatusChanged fires only if
         * scrollTo itself matched the Scroller's final Y, while onOffsetChanged always fires from
         * scrollTo.
         */
        public void snapToMiddle() {
            scrollTo(0, -middleOffset);
            targetStatus = innerStatus = InnerStatus.MIDDLE;
        }

        /**
         * @see #close()
         */
        public void setMinOffset(int minOffset) {
            this.minOffset = minOffset;
        }

        /**
         * @see #close()
         */
        public int getMinOffset() {
            return minOffset;
        }

        public void setMiddleOffset(int middleOffset) {
            this.middleOffset = middleOffset;
        }

        public int getMiddelOffset() {
            return middleOffset;
        }

        /**
         * @see #open()
         */
        public void setMaxOffset(int maxOffset) {
            this.maxOffset = maxOffset;
            // The top padding is reduced by maxOffset, which pulls the children up by that amount;
            // scrollY -maxOffset moves them back down by the same amount.
            setPadding(getPaddingLeft(), getPaddingTop() - maxOffset, getPaddingRight(), getPaddingBottom());
        }

        /**
         * @see #open()
         */
        public int getMaxOffset() {
            return maxOffset;
        }

        public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
            this.allowHorizontalScroll = allowHorizontalScroll;
        }

        public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
            this.scrollListener = onScrollChangedListener;
        }

        public Status getCurrentStatus() {
            // MOVING and SCROLLING match no case and keep this OPENED default.
            Status res = Status.OPENED;
            switch (innerStatus) {
                case CLOSED:
                    res = Status.CLOSED;
                    break;
                case OPENED:
                    res = Status.OPENED;
                    break;
                case MIDDLE:
                    res = Status.MIDDLE;
                    break;
            }
            return res;
        }

        /**
         * Whether the inner view is scrolled to its very beginning; with no inner view attached it
         * is true.
         */
        private boolean isContentAtTop() {
            boolean top = true;
            if (listView != null) {
                // An empty list counts as being at the top.
                if (listView.getChildCount() == 0) { return true; }
                top = listView.getFirstVisiblePosition() == 0
                        && listView.getChildAt(0).getTop() == listView.getPaddingTop();
            } else if (recyclerView != null) {
                if (recyclerView.getChildCount() == 0) { return true; }
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                // Only a LinearLayoutManager can be checked. Any other manager reports not at top,
                // so a closed layout leaves downward drags to the recycler.
                top = false;
                if (lm instanceof LinearLayoutManager) {
                    // At top means item 0 is the first visible item and its top edge sits on the
                    // recycler's top padding.
                    top = ((LinearLayoutManager) lm).findFirstVisibleItemPosition() == 0 && recyclerView.getChildAt(0).getTop() == recyclerView.getPaddingTop();
                }
            } else if (scrollView != null) {
                top = scrollView.getScrollY() == 0;
            }
            return top;
        }

        /**
         * Attaches the recycler that isContentAtTop and isTouchInsideContent consult.
         */
        public void setInnerRecyclerView(RecyclerView recyclerView, boolean pullDownEnabled) {
            this.recyclerView = recyclerView;
            this.pullDownEnabled = pullDownEnabled;
        }

}
