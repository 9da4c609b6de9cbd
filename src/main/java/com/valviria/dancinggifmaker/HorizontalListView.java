/*
 * A horizontally scrolling adapter view that creates child views only for the visible strip and
 * reuses the views that scroll off. Every touch goes to a GestureDetector built from
 * gestureListener. onFling starts the Scroller and onDown stops it. Each layout pass reads the
 * scroller into scrollX and clamps it to 0..maxScrollX. It then removes, adds and positions
 * children by the shift dx between the applied offset currentX and scrollX. A ScrollRunnable is
 * posted while the fling continues, and dataChanged makes the next pass rebuild all children.
 */
package com.valviria.dancinggifmaker;

import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

public class HorizontalListView extends AdapterView<ListAdapter> {

    protected ListAdapter adapter;
    public boolean scrollEnabled = true;
    protected Scroller scroller;

    /**
     * currentX is the scroll offset already reflected in the child positions. scrollX is the
     * target offset that the next layout pass moves them to.
     */
    protected int currentX;
    protected int scrollX;
    AdapterView.OnItemSelectedListener onItemSelectedListener;
    AdapterView.OnItemClickListener onItemClickListener;

    /**
     * leftIndex is the adapter position of the next item to add on the left, and -1 means none
     * remain. rightIndex is the next position to add on the right, so the visible items are
     * leftIndex+1 through rightIndex-1.
     */
    int leftIndex = -1;
    private int rightIndex = 0;
    /**
     * This stays at Integer.MAX_VALUE until the last adapter item has been added, so flings are
     * not bounded on the right before then.
     */
    private int maxScrollX = Integer.MAX_VALUE;
    /**
     * The x of the first child's left edge. It becomes negative as items scroll past the left
     * side.
     */
    private int leftOffset = 0;

    private android.view.GestureDetector gestureDetector;
    /**
     * Holds views removed at either edge and hands them back to the adapter as convertView. When
     * the queue is empty, poll returns null and the adapter must inflate a new view.
     */
    private Queue<View> recycledViews = new LinkedList<View>();

    boolean dataChanged = false;

    public HorizontalListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        reset();


    }

    /**
     * Returns to the unscrolled state and builds a new Scroller and GestureDetector, which drops
     * any fling in progress. It does not remove children or empty recycledViews, so callers pair
     * it with removeAllViewsInLayout.
     */
    private synchronized void reset() {
        leftIndex = -1;
        rightIndex = 0;
        leftOffset = 0;
        currentX = 0;
        scrollX = 0;
        maxScrollX = Integer.MAX_VALUE;
        scroller = new Scroller(getContext());
        gestureDetector = new android.view.GestureDetector(getContext(), gestureListener);
    }

    @Override
    public void setOnItemSelectedListener(android.widget.AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public android.widget.ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public android.view.View getSelectedView() {
        return null;
    }

    /**
     * The observer moves from the old adapter to the new one. The new adapter must be non-null
     * because register is called on it directly.
     */
    @Override
    public void setAdapter(android.widget.ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataSetObserver);

        reloadViews();


    }

    final synchronized void reloadViews() {
        reset();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
    }

    private android.database.DataSetObserver dataSetObserver = new ListDataObserver(this);

    /**
     * viewPos -1 appends the child on the right and 0 inserts it on the left. Children get
     * MATCH_PARENT params when they have none, and are measured at most as large as this view.
     */
    private void addAndMeasureChild(final View child, int viewPos) {
        android.view.ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        }

        addViewInLayout(child, viewPos, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // The view rebuilds from item 0 but keeps the old offset as its target. With currentX
        // reset to 0, dx becomes -oldCurrentX, so the new children are filled and placed as if
        // already scrolled that far.
        if (dataChanged) {
            int oldCurrentX = currentX;
            reset();
            removeAllViewsInLayout();
            scrollX = oldCurrentX;
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) {
            int scrollx = scroller.getCurrX();
            scrollX = scrollx;
        }

        // Clamping also stops the scroller, so a fling that overshoots either end does not keep
        // posting further layout passes.
        if (scrollX < 0) {
            scrollX = 0;
            scroller.forceFinished(true);
        }
        if (scrollX > maxScrollX) {
            scrollX = maxScrollX;
            scroller.forceFinished(true);
        }

        // dx is how far every child moves in this pass. For example, going from currentX 0 to
        // scrollX 100 gives dx -100, which shifts all children 100 pixels left.
        int dx = currentX - scrollX;

        // Removal runs first so its views are ready for reuse when new ones are added. All three
        // steps add dx, because the children still sit at their old positions.
        removeOffscreenChildren(dx);
        fillEdges(dx);
        positionChildren(dx);

        currentX = scrollX;

        if (!scroller.isFinished()) {
            post(new ScrollRunnable(this));
        }
    }

    private void fillEdges(int dx) {
        int left;
        // Filling starts right of the last child and then left of child 0, the leftmost child.
        // With no children, both fills start at x 0.
        View rightView = getChildAt(getChildCount()-1);
        if (rightView != null)
        {
            left = rightView.getRight();
        } else
        {
            left = 0;
        }
        fillRight(left, dx);
        final View rightMostChild = getChildAt(0);
        if (rightMostChild != null)
        {
            left = rightMostChild.getLeft();
        } else
        {
            left = 0;
        }
        fillLeft(left, dx);
    }

    private void fillRight(int rightEdge, int dx) {
        // Items keep being added while the new right edge, after the pending shift, still falls
        // inside the width.
        while ((rightEdge + dx) < getWidth() && rightIndex < adapter.getCount()) {

            final android.view.View newRightChild = adapter.getView(rightIndex, recycledViews.poll(), this);

            addAndMeasureChild(newRightChild, -1);

            rightEdge += newRightChild.getMeasuredWidth();

            // The limit is fixed when the last item is added. For example, currentX 0, rightEdge
            // 1500 and width 1080 give 420; items narrower than the view give 0.
            if (rightIndex == adapter.getCount() - 1) {
                maxScrollX = Math.max(0, currentX + rightEdge - getWidth());
            }

            rightIndex++;
        }
    }

    private void fillLeft(int leftEdge, int dx) {
        // Items are inserted at position 0 while the leftmost edge, after the shift, is still
        // right of x 0. Each width is taken off leftOffset so positioning starts at the new first
        // child.
        while ((leftEdge + dx) > 0 && leftIndex >= 0) {
            View newLeftChild = adapter.getView(leftIndex, recycledViews.poll(), this);

            addAndMeasureChild(newLeftChild, 0);

            leftEdge -= newLeftChild.getMeasuredWidth();

            leftIndex--;
            leftOffset -= newLeftChild.getMeasuredWidth();
        }
    }

    private void removeOffscreenChildren(int dx) {
            View view = getChildAt(0);
            // A child whose right edge would be at or left of 0 leaves on the left, and its width
            // is added to leftOffset so the remaining children keep their places. A child whose
            // left edge would reach the width leaves on the right, and rightIndex steps back.
            while (view != null && view.getRight() + dx <= 0) {
                leftOffset += view.getMeasuredWidth();
                recycledViews.offer(view);
                removeViewInLayout(view);
                leftIndex++;
                view = getChildAt(0);
            }

            view = getChildAt(getChildCount() - 1);
            while (view != null && view.getLeft() + dx >= getWidth()) {
                recycledViews.offer(view);
                removeViewInLayout(view);
                rightIndex--;
                view = getChildAt(getChildCount() - 1);
            }

    }

    private void positionChildren(int dx) {
        int BUTTON_OFFSET = 20;

        int childCount = getChildCount();
        if (childCount > 0) {
            // leftOffset absorbs this pass's shift once. Children are then laid out edge to edge
            // from it.
            leftOffset += dx;
            int left = leftOffset;
            for (int i = 0; i < childCount; i++) {

                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                // The test uses the current child's width. For example, 4 children 200 wide in a
                // 1080 view lay out at 0–220, 200–420 and so on, with each one widened by
                // BUTTON_OFFSET. Scrolling is ignored in that case.
                if(getChildCount() <= 5 && getChildCount()*childWidth <= getWidth())
                {
                    // a few items that fit the width are placed side by side from the left edge
                    child.layout(childWidth*i, 0, childWidth*(i+1)+BUTTON_OFFSET, child.getMeasuredHeight());

                }
                else
                {
                    child.layout(left, 0, left+childWidth, child.getMeasuredHeight());
                    left+= childWidth;
                }

            }
        }
    }

    protected boolean onFling(android.view.MotionEvent e1, android.view.MotionEvent e2, float velocityX, float velocityY) {
        synchronized (HorizontalListView.this) {
            // The velocity is negated because a leftward swipe has negative velocityX but must
            // raise the offset. The fling starts from the target offset scrollX and is bounded to
            // 0..maxScrollX.
            scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
        }
        // requestLayout starts the layout loop that reads the scroller's position.
        requestLayout();
        return true;
    }

    protected boolean onDown(android.view.MotionEvent e) {
        // Returning true makes dispatchTouchEvent report the down as handled, so the rest of the
        // gesture is delivered to this view.
        scroller.forceFinished(true);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        // super is not called, so children never receive touches directly. Only gestureListener
        // reacts to them.
        boolean handled = gestureDetector.onTouchEvent(ev);
        return handled;
    }

    private GestureDetector.OnGestureListener gestureListener = new GestureListener(this);
}
