/*
 * Lets the user reorder rows of an EditLanguageAdapter by dragging a row's R.id.img_move handle,
 * and scrolls the list when the finger nears its top or bottom. On a down event near a visible
 * handle, onInterceptTouchEvent snapshots the row into a translucent ImageView added through
 * WindowManager and prepares the adapter. onTouchEvent then, for each move, repositions that image
 * and auto-scrolls via updateDragView, and calls handleDragMove, which moves the data item and
 * animates each displaced row by one item height. On up or cancel, removeDragImage removes the
 * overlay and resets direction state, then endDrag clears the adapter's last position and
 * refreshes. Every step casts getAdapter() to EditLanguageAdapter.
 */
package com.altato.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixnotro.jkzhaopin.R;
import com.altato.DragItem2;
import com.altato.EditLanguageAdapter;

/**
 * 支持拖动，自动滚动的ListView
 *
 */
@SuppressLint({"NewApi", "HandlerLeak"})
public class DragListView extends ListView {
    // Vertical distance between the screen tops of the first two children, used as the animation
    // offset; it stays 0 when fewer than two rows were laid out at measuring time.
    private int itemHeight = 0;

    private boolean isDragging = false;
    private boolean touchLocked = false;

    // Measuring happens once, on the first down over a valid row, so thresholds use the list
    // height at that moment.
    private boolean itemsMeasured = false;
    // When true, both touch handlers fall back to plain ListView behaviour and no drag starts.
    private boolean scrollEnabled; // 是否允许ListView滑动

    // Holds the adapter item under the initial touch.
    private DragItem2 dragData;

    // 滚动
    private int upperThreshold;
    // Upper and lower thirds of the list height; the finger above or below them triggers
    // auto-scrolling.
    private int lowerThreshold;
    // Pixels added to the dragged row's top on each autoScroll call; positive values move content
    // down.
    private int scrollSpeed;

    private WindowManager windowManager;
    private WindowManager.LayoutParams dragParams; // 被拖动的图片的参数
    private ImageView dragImage; // 被拖动的图片
    // Distance from the touched row's top to the finger, so the overlay keeps the grab point under
    // the finger.
    private int touchOffsetY;
    // Screen Y minus list Y at the down event, which converts list coordinates into overlay window
    // coordinates.
    private int rawOffsetY;
    private int firstVisible;

    /**
     * 当前拖动项所在的位置
     */
    private int currentPosition;
    /**
     * 拖拽到的位置
     */
    private int dragPosition;
    /**
     * 刚开始点击时的位置
     */
    private int downPosition;

    /**
     * 移动方向 -1表示还没移动 1表示向上，0表示向下
     */
    private boolean movingDown = true;
    // movingDown is toggled whenever the drag reverses; true selects createMoveAnimation and false
    // createReverseAnimation for the next displaced row.
    private int moveDirection = -1;

    /**
     * 移动目标位置
     */
    private int moveTargetUp;

    /**
     * 移动目标位置
     */
    private int moveTargetDown;

    /**
     * 需要进行动画的项的位置
     */
    private int insertPosition;

    // what 4097 ends a drag with arg1 as the finger Y, running overlay removal before the adapter
    // reset, the same order as onTouchEvent; 4098 moves the overlay to arg1.
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 4097: // 拖动结束
                    removeDragImage();
                    endDrag(msg.arg1);
                    break;

                case 4098: // 移动
                    updateDragView(msg.arg1);
                    break;
            }
        }
    };

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Renders the list into a hardware layer, which backs the per-row translate animations.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        dragData = new DragItem2();
        initWindowManager();

    }

    /**
     * 初始化WindowManager
     */
    private void initWindowManager() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 创建移动项的动画
     */
    private Animation createMoveAnimation(int fromYDelta, int toYDelta) {
        // Slides the row vertically from fromYDelta to toYDelta pixels with no horizontal change;
        // fillAfter keeps it at the end offset, so the displaced row stays shifted after the 200
        // ms run.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.ABSOLUTE, fromYDelta, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.ABSOLUTE, toYDelta);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        animation.setDuration(200);
        // This second call replaces the earlier interpolator, so AccelerateInterpolator is the one
        // in effect.
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * 表项的测量
     */
    private void measureItems() {
        itemsMeasured = true;
        // Example: a 900 px tall list gives thresholds 300 and 600.
        upperThreshold = getHeight() / 3;
        lowerThreshold = getHeight() * 2 / 3;

        int[] point = new int[2];
        int[] point2 = new int[2];

        ViewGroup child = (ViewGroup) getChildAt(0);
        ViewGroup child2 = (ViewGroup) getChildAt(1);

        if (child != null) {

            child.getLocationOnScreen(point);
            if (child2 != null) {
                child2.getLocationOnScreen(point2);

                // Y轴距离
                itemHeight = Math.abs(point2[1] - point[1]);
            }
        }
    }

    /**
     * 创建恢复移动项的动画
     */
    private Animation createReverseAnimation(int fromYDelta, int toYDelta) {
        // Starts the row toYDelta pixels away from its laid-out place and slides it back to zero,
        // undoing an earlier shift made by createMoveAnimation.
        Animation animation = new TranslateAnimation(Animation.ABSOLUTE,
                fromYDelta, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, toYDelta, Animation.RELATIVE_TO_SELF,
                0.0f);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        animation.setDuration(200);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    private void handleDragMove(int y) {
        EditLanguageAdapter adapter = (EditLanguageAdapter) getAdapter();

        // x of 0 means any horizontal finger position maps to a row; -1 between or outside rows
        // leaves state unchanged.
        int tempPayPosition = pointToPosition(0, y);
        /*
         * 正常可拖动移动应该是如下流程：
         * 1. 第一次移动时，如果手指移动的距离中已经超过了一项，对两项之间的项进行动画
         * 2. 然后根据手指的position判断当前手指所属的新的子项，和刚开始手指停留的项对比，在两者之间的项进行动画
         * 如果手指快速、大幅度地移动，手指Y轴的距离会直接超过一项的距离，因此需要对中间的每一项逐一处理
         */
        if (tempPayPosition != -1 && tempPayPosition != currentPosition) {
            // 了解firstVisiblePosition的范围
            // 例：一个ListView能显示8项
            // 情况如下
            // 1. 0 - 7
            // 2. 3 - 10
            firstVisible = getFirstVisiblePosition();
            dragPosition = tempPayPosition;

            // The data is moved in one step, while the loop below animates each row between the
            // old and new slot. Example: currentPosition 2 and finger over row 5 give moveItem(2,
            // 5) and three iterations, with currentPosition going to 3, 4, then 5.
            swapItems(currentPosition, dragPosition);

            for (int i = 1, limit = Math.abs(dragPosition - currentPosition);
                 i <= limit; i++) {
                // The sign stays fixed for the whole loop because dragPosition does not change and
                // currentPosition only approaches it.
                if (dragPosition - currentPosition > 0) {

                    // 如果是第一次移动，设定移动方向，初始方向是向下
                    if (moveDirection == -1) {
                        moveDirection = 0;
                        movingDown = true;
                    }

                    // 这里用于处理一种情况:当移动到需要进行动画的项的时候，又调回来，朝原先的方向动画
                    if (moveDirection == 1) {
                        moveTargetDown = dragPosition;
                        moveDirection = 0;
                        movingDown = !movingDown;
                    }
                    // 动画应该出现的方向
                    if (movingDown) {
                        // The row just below the dragged slot is the one displaced, sliding up
                        // into the vacated place.
                        insertPosition = (currentPosition + 1);
                    } // 动画出现在上面
                    else {
                        // Once the finger is below the original down row, rows ahead need a normal
                        // shift again, so the direction flag flips back; otherwise the row at
                        // currentPosition, shifted earlier, is reversed.
                        if (downPosition < dragPosition) {
                            insertPosition = (currentPosition + 1);
                            movingDown = !movingDown;
                        } else {
                            insertPosition = (currentPosition);
                        }
                    }


                    currentPosition++;

                    // 向下滑动
                    handleDownSlide(adapter);
                } else {

                    // 如果是第一次移动，设定移动方向，初始方向是向上
                    if (moveDirection == -1) {
                        moveDirection = 1;
                        movingDown = true;
                    }

                    // 处理同上
                    if (moveDirection == 0) {
                        moveTargetUp = dragPosition;
                        moveDirection = 1;
                        movingDown = !movingDown;
                    }


                    if (movingDown) {
                        // Mirror of the downward case: the row just above the dragged slot slides
                        // down.
                        insertPosition = currentPosition - 1;
                    }// 动画出现在上面
                    else {

                        // Once the finger is above the original down row, normal shifting resumes;
                        // otherwise the row at currentPosition is returned to its place.
                        if (downPosition > dragPosition) {
                            insertPosition = (currentPosition - 1);
                            movingDown = !movingDown;
                        } else {
                            insertPosition = (currentPosition);
                        }

                    }

                    currentPosition--;

                    // 向上滑动
                    handleUpSlide(adapter);

                }
            }

        }

    }

    /**
     * 处理拖动项向下移动
     *
     * @param adapter
     */
    private void handleDownSlide(EditLanguageAdapter adapter) {
        // Passes the same offset, direction and animation flag to the adapter before animating the
        // visible row.
        adapter.setMoveOffset(itemHeight);
        adapter.setAnimEnabled(movingDown);
        adapter.setAnimDirection(moveDirection);
        Animation animation = null;

        // 判断需要动画的项，index相对于所有数据源
        if (movingDown) {
            // Normal case slides the row below up by one height; the reverse case starts it one
            // height lower and returns it to its slot.
            animation = createMoveAnimation(0, -itemHeight);
        } else {
            animation = createReverseAnimation(0, itemHeight);

        }


        // Converts the adapter position into a child index among visible rows.
        ViewGroup child = (ViewGroup) getChildAt(insertPosition - getFirstVisiblePosition());
        child.startAnimation(animation);

    }

    /**
     * 处理拖动项向上移动
     *
     * @param adapter
     */
    private void handleUpSlide(EditLanguageAdapter adapter) {
        adapter.setMoveOffset(itemHeight);
        adapter.setAnimEnabled(movingDown);
        adapter.setAnimDirection(moveDirection);

        Animation animation = null;
        if (movingDown) {
            // Normal case slides the row above down by one height; the reverse case starts it one
            // height higher and returns it.
            animation = createMoveAnimation(0, itemHeight);
        } else {
            animation = createReverseAnimation(0, -itemHeight);

        }

        // 向上拖动应该被动画影响的项
        ViewGroup child = (ViewGroup) getChildAt(insertPosition - getFirstVisiblePosition());
        child.startAnimation(animation);

    }

    private void resetAdapterDragState() {
        EditLanguageAdapter adapter = (EditLanguageAdapter) getAdapter();
        // Called at drag start; resetDragAdapter sets this back to true when the drag ends.
        adapter.setKeepSelectedVisible(false);
    }

    /**
     * 交换数据项
     *
     * @param from     点击拖动之前的数据项索引（currentPosition）
     * @param payToPos 当前手指之下的数据项索引（dragPosition）
     */
    private void swapItems(int from, int payToPos) {
        EditLanguageAdapter adapter = (EditLanguageAdapter) getAdapter();
        // 如果不一致
        if (from != payToPos) {
            // 数据源里面把对应的项交换
            adapter.moveItem(from, payToPos);

        }
    }

    /**
     * 拖动结束后重设适配器状态并刷新
     *
     * @param fromGroupPosition
     * @param fromChildPosition
     */
    private void resetDragAdapter(int fromGroupPosition,
                                  int fromChildPosition) {
        EditLanguageAdapter adapter = (EditLanguageAdapter) getAdapter();
        // 还原状态，以及最后一次记录位置还原
        adapter.setLastPosition(-1);
        adapter.setKeepSelectedVisible(true);
        // 刷新
        adapter.notifyDataSetChanged();
    }

    /**
     * 创建拖动的图片
     *
     * @param bitmap
     * @param y
     */
    private void createDragImage(Bitmap bitmap, int y) {
        WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams();
        dragParams = windowManagerParams;
        windowManagerParams.gravity = Gravity.TOP;
        windowManagerParams.x = 0; // 初始x坐标
        // List Y minus the touch offset gives the row's top; adding rawOffsetY converts it to the
        // window. Example: y 250, row top 200, raw Y 450 give touchOffsetY 50, rawOffsetY 200 and
        // window y 400.
        windowManagerParams.y = y - touchOffsetY + rawOffsetY;
        windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable and not touchable, so the overlay never takes the touch stream away from
        // the list.
        windowManagerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowManagerParams.format = PixelFormat.TRANSLUCENT;
        windowManagerParams.windowAnimations = 0; // 窗口动画
        // Slightly transparent until the first move sets alpha to 1.0 in updateDragView.
        windowManagerParams.alpha = 0.8F;

        ImageView imageView = new ImageView(getContext()); // 图片内容
        imageView.setImageBitmap(bitmap);
        windowManager.addView(imageView, dragParams);
        dragImage = imageView;
    }

    /**
     * ListView的自动滚动
     *
     * @param y
     */
    public void autoScroll(int y) {
        if (y < upperThreshold) {
            // Example with thresholds 300 and 600: y 100 gives 200 / 10 + 1 = 21; y 700 gives
            // -(101) / 10 = -10 with integer division; y between them gives 0.
            scrollSpeed = (upperThreshold - y) / 10 + 1;
        } else if (y > lowerThreshold) {
            scrollSpeed = -(y - lowerThreshold + 1) / 10;
        } else {
            scrollSpeed = 0;
        }

        View child = getChildAt(dragPosition - getFirstVisiblePosition());
        // Re-anchoring the dragged row at its top plus scrollSpeed scrolls the list by that many
        // pixels on each move event; it relies on the dragPosition row being on screen.
        setSelectionFromTop(dragPosition, child.getTop() + scrollSpeed);

    }

    public void updateDragView(int y) {
        // 最后一次确定移动的像素位置
        int dragY = y;
        int yOffset = touchOffsetY;
        // 设置拖动的图片位置

        if (dragImage != null && dragY - yOffset >= 0) {

            dragParams.alpha = 1.0F;
            dragParams.y = dragY - yOffset + rawOffsetY;

            windowManager.updateViewLayout(dragImage, dragParams);

        }
        autoScroll(y);
    }

    public void endDrag(int y) {
        resetDragAdapter(0, y);
    }

    public void removeDragImage() {
        // Clearing isDragging lets the next down event start a new drag.
        isDragging = false;
        if (dragImage != null) {
            windowManager.removeView(dragImage);
            dragImage = null;
        }

        // 还原状态

        movingDown = true;
        // Restores the initial 'not moved yet' direction and hands it to the adapter, then asks
        // the adapter to reload from its source.
        moveDirection = -1;
        EditLanguageAdapter adapter = (EditLanguageAdapter) getAdapter();
        adapter.setAnimDirection(moveDirection);
        adapter.reloadFromSource();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Drag detection happens only on a down event while no drag is active and neither
        // scrolling nor the touch lock is enabled.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !scrollEnabled
                && !isDragging && !touchLocked) {
            // 当前点击的位置
            int x = (int) ev.getX();
            int y = (int) ev.getY();

            // 已知的当前点击的坐标，转化为ListView可供判断的索引
            dragPosition = pointToPosition(x, y);
            downPosition = dragPosition;
            currentPosition = dragPosition;

            // A touch outside any row keeps normal ListView handling.
            if (dragPosition == INVALID_POSITION) {
                return super.onInterceptTouchEvent(ev);
            }

            // 表项测量
            if (!itemsMeasured) {
                measureItems();
            }
            ViewGroup item = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());

            EditLanguageAdapter adapter = (EditLanguageAdapter) getAdapter();
            // 记录被拖动项的数据
            dragData.obj = adapter.getItem(dragPosition);

            touchOffsetY = y - item.getTop();
            rawOffsetY = (int) (ev.getRawY() - y);

            View dragger = item
                    .findViewById(R.id.img_move);

            // A drag starts only when the row's handle is visible and the touch lies right of 20
            // px to the left of the handle's left edge.
            if (dragger.getVisibility() == View.VISIBLE) {

                // 判断点击位置的x是否在拖动的图片范围内
                if (x > dragger.getLeft() - 20) {
                    // Destroying then re-enabling the cache forces a fresh snapshot; the content
                    // background is set to the divider gray first so the overlay shows it, and
                    // createBitmap makes a separate bitmap from the cache.
                    item.destroyDrawingCache();
                    item.setDrawingCacheEnabled(true);
                    item.findViewById(R.id.ll_content).setBackgroundColor(
                            getResources().getColor(R.color.gray_line_divider));
                    Bitmap bm = Bitmap.createBitmap(item.getDrawingCache(true));

                    resetAdapterDragState();

                    // Marks the dragged row in the adapter and redraws before the overlay appears;
                    // commitToSource runs after isDragging is set.
                    adapter.setLastPosition(downPosition);
                    adapter.notifyDataSetChanged();

                    createDragImage(bm, y);
                    isDragging = true;

                    adapter.commitToSource();


                }
            }

            // For this down event the method returns false without calling super, whether or not a
            // drag started.
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {

        final int action = ev.getAction();

        // Without an overlay, with an invalid start row or with scrolling enabled, events go to
        // plain ListView handling.
        if (dragImage == null || dragPosition == INVALID_POSITION
                || scrollEnabled)
            return super.onTouchEvent(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getY();
                // The overlay and auto-scroll are updated first, then the data is reordered
                // against the same finger Y.
                updateDragView(moveY);


                handleDragMove(moveY);


                break;
            // Cancel and up both tear down the overlay before resetting the adapter.
            case MotionEvent.ACTION_CANCEL:
                removeDragImage();
                endDrag((int) ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                int upY = (int) ev.getY();
                removeDragImage();
                endDrag(upY);
                break;

            default:
                break;
        }


        // Every event is consumed during a drag, so the list does not also scroll itself from the
        // finger.
        return true;
    }
}
