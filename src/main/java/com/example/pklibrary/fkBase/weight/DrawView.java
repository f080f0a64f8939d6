/*
 * A finger-drawing board: one finger draws smoothed strokes, and two fingers drag every stroke
 * across the view. Each stroke is a Path kept in mPathList and painted in onDraw, while undo moves
 * strokes into mRecycleList and redo moves them back. preX/preY hold the last point used, both for
 * extending the current stroke and for panning. lastPoint filters move events, and it is cleared
 * only when the last finger lifts.
 */
package com.example.pklibrary.fkBase.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.pklibrary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View {
    //移动距离
    public static final double DISTANCE_MOVE = 0.5;
    //笔画颜色
    private int mPaintColor = Color.parseColor("#F04343");
    //笔画的画笔
    private Paint mPaint = null;
    //画笔路径
    private Path path;
    //定义手指滑动之前的X、Y坐标
    private float preX, preY;
    //笔画列表
    private List<Path> mPathList = new ArrayList<>();
    //取消路径列表
    private List<Path> mRecycleList = new ArrayList<>();
    //是否多手势操作
    private boolean multiple = false;
    //移动的速度
    private int moveSpeed = 1;
    /**
     * Position of the first pointer at the previous move event, stored as whole pixels; null means
     * no move has been seen since the last ACTION_UP.
     */
    private Point lastPoint = null;
    //缩放
    private Matrix scaleMatrix = new Matrix();

    /**
     * Sets up the single paint that every stroke uses: a round-joined, round-capped outline 2dp
     * wide.
     */
    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化画笔
        mPaint = new Paint(Paint.DITHER_FLAG);
        //设置画笔颜色
        mPaint.setColor(mPaintColor);
        //设置画笔风格为空心
        mPaint.setStyle(Paint.Style.STROKE);
        //设置画笔宽度
        mPaint.setStrokeWidth(DensityUtil.INSTANCE.dp2px(context, 2f));
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        //笔画转弯处的连接风格
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        //设置笔尖形式
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Returning true keeps the view receiving the rest of the gesture. A tap that never moves
     * creates a Path but never adds it to the list, so nothing is kept.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取点击位置的x坐标
        float x = event.getX(0);
        //获取点击位置的y坐标
        float y = event.getY(0);
        int pointCount = event.getPointerCount();
        int actionMasked = event.getActionMasked();
        switch (actionMasked) {
            //单指按下事件
            case MotionEvent.ACTION_DOWN:
                // A new gesture always starts in drawing mode with a fresh Path anchored at the
                // touch point.
                if (pointCount == 1) {
                    multiple = false;
                    //创建新的画笔路径
                    path = new Path();
                    //将此点设为开始点
                    preX = x;
                    preY = y;
                    path.moveTo(x, y);

                }
                break;
            //屏幕中移动的事件
            case MotionEvent.ACTION_MOVE:
                // The first move after a lift returns 0 here, because it only records lastPoint,
                // so that event is ignored; later events must move the first finger more than half
                // a pixel.
                if (get2PointDistance(event) > DISTANCE_MOVE) {
                    // Once a second finger is seen, the gesture stays in pan mode until the next
                    // ACTION_DOWN, even if one finger lifts.
                    if (!multiple && pointCount == 2) {
                        multiple = true;
                    }
                    if (multiple) {
                        if (pointCount == 2) {
                            removePath(x, y);
                        }
                    } else {
                        // The stroke is added on its first real move, and the contains check stops
                        // it being added again on later moves.
                        if (!mPathList.contains(path)) {
                            mPathList.add(path);
                        }
                        drawLine(x, y);
                    }
                }
                break;
            //屏幕中抬手的事件
            case MotionEvent.ACTION_UP:
                // Clearing lastPoint makes the next gesture's first move measure from scratch
                // instead of from this gesture's end.
                lastPoint = null;
                break;
        }
        // Redraws after every event, including the ones filtered out above.
        invalidate();
        return true;
    }

    /**
     * Pans by the first finger's change since preX/preY, divided by moveSpeed. For example, preX
     * 100, x 110 and moveSpeed 2 shift every path by +5 in x.
     */
    private void removePath(float x, float y) {
        for (Path currentPath : mPathList) {
            currentPath.offset(-(preX - x) / moveSpeed, -(preY - y) / moveSpeed);
        }
        // Undone strokes move too, so a later redo puts them back in line with the rest of the
        // drawing.
        for (Path currentPath : mRecycleList) {
            currentPath.offset(-(preX - x) / moveSpeed, -(preY - y) / moveSpeed);
        }
        preX = x;
        preY = y;
    }

    private void scalePath(float scaleW, float scaleH) {
        scaleMatrix.postScale(scaleW, scaleH);
        for (Path currentPath : mPathList) {
            currentPath.transform(scaleMatrix);
        }
        for (Path currentPath : mRecycleList) {
            currentPath.transform(scaleMatrix);
        }
        preX = scaleW;
        preY = scaleH;
    }

    /**
     * 计算第一个手指当前位置与上次位置间的距离
     */
    private double get2PointDistance(MotionEvent event) {
        // Straight-line distance from the stored whole-pixel position to the current float
        // position, and then lastPoint is updated; for example from (10,10) to (13,14) gives 5.
        float x = event.getX(0);
        float y = event.getY(0);
        double distance = 0;
        if (lastPoint == null) {
            lastPoint = new Point((int) x, (int) y);
        } else {
            distance = Math.pow((Math.pow((x - lastPoint.x), 2) + Math.pow((y - lastPoint.y), 2)), 0.5);
            lastPoint.x = (int) x;
            lastPoint.y = (int) y;
        }
        return distance;
    }

    //画笔
    private void drawLine(float x, float y) {
        // Extends the stroke only when the finger has moved at least 2px on one axis. The curve
        // uses the previous point as its control point and ends at the midpoint, so the corners
        // are smoothed. For example, preX 10 and x 14 make cX 12.
        float dx = Math.abs(x - preX);
        float dy = Math.abs(y - preY);
        //两点之间的距离大于等于2时， 生成贝塞尔绘制曲线
        if (dx >= 2 || dy >= 2) {
            //设置贝塞尔曲线的操作点为起点和终点的一半
            float cX = (x + preX) / 2;
            float cY = (y + preY) / 2;
            //二次贝塞尔曲线
            path.quadTo(preX, preY, cX, cY);
            //第二次执行时，第一次结束调用的坐标值将成为下一次的起点
            preX = x;
            preY = y;
        }
    }

    /**
     * 重写onDraw方法
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Every stroke is drawn with the one shared paint, so changing the width or color restyles
        // strokes that are already drawn.
        for (Path path : mPathList) {
            canvas.drawPath(path, mPaint);
        }
    }

    /**
     * 是否能撤销操作
     */
    public boolean canUndo() {
        return mPathList.size() > 0;
    }

    /**
     * 是否能重做操作
     */
    public boolean canRedo() {
        return mRecycleList.size() > 0;
    }

    /**
     * 撤销
     */
    public void undo() {
        if (canUndo()) {
            // Takes the newest stroke. Drawing new strokes does not empty mRecycleList, so undone
            // strokes stay available to redo.
            mRecycleList.add(mPathList.remove(mPathList.size() - 1));
            invalidate();
        }
    }

    /**
     * 重做
     */
    public void redo() {
        if (canRedo()) {
            mPathList.add(mRecycleList.remove(mRecycleList.size() - 1));
            invalidate();
        }
    }

    /**
     * 清除画板
     */
    public void clear() {
        // Undone strokes are always discarded; the redraw happens only if visible strokes existed.
        mRecycleList.clear();
        if (canUndo()) {
            mPathList.clear();
            invalidate();
        }
    }

    public int getMoveSpeed() {
        return moveSpeed;
    }

    /**
     * Divisor for the pan delta: 1 follows the finger exactly, and larger values pan more slowly.
     */
    public void setMoveSpeed(int moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    /**
     * The width is taken as raw pixels, unlike the 2dp default set in the constructor.
     */
    public void setPaintWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    public void setPaintColor(int color) {
        mPaint.setColor(color);
    }
}
