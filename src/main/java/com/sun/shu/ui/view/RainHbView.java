/*
 * A container for a red-packet rain, whose FallingImageView children each fly from a start point
 * to an end point along a quadratic Bezier curve. Each child picks a random control point,
 * animates its position through BezierEvaluator and shrinks as it moves left. When its animation
 * ends or cannot start, it reports to its own animationListener. The view owns a Timer, a
 * TimerTask and a Handler on its creating looper. cancelTimers stops all three and zeroes
 * activeCount, and a detach also clears the positions and removes every child. notifyAnimationEnd
 * reports to rainAnimationListener.
 */
package com.sun.shu.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.net.api.ViewAnimationListener;

import app.device.AppHelper;

import com.dream.bad.danger.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 红包雨视图
 */

public class RainHbView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public ViewAnimationListener rainAnimationListener;
    /**
     * Reset to 0 by cancelTimers; nothing else in this class changes it.
     */
    public int activeCount;
    public long duration = 800;
    public int maxCount = 6;
    public int[] startPosition = null;
    public int[] endPosition = null;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Bound to the looper of the thread that constructs the view.
     */
    public Handler viewHandler = new Handler(Looper.myLooper());

    private Handler getViewHandler() {
        // Rebuilt on the calling thread's looper only when the field is null.
        if (viewHandler == null) {
            viewHandler = new Handler(Looper.myLooper());
        }
        return viewHandler;
    }

    // 供计时任务和动画监听把界面操作交回视图的线程
    public static Handler handlerOf(RainHbView view) {
        return view.getViewHandler();
    }

    public RainHbView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimers(); // 在分离窗口时取消计时器
        startPosition = null; // 重置startPosition数组
        endPosition = null; // 重置endPosition数组
        removeAllViews(); // 移除所有子视图
    }

    // 单个下落的红包图片，沿贝塞尔曲线运动
    public class FallingImageView extends AppCompatImageView implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Sizes in dp that onMeasure turns into pixels; the view is measured at this size whatever
         * its parent asks for.
         */
        public float baseWidth = 56;  // 基础宽度为56dp
        public float baseHeight = 59; // 基础高度为59dp
        public long animationDuration = 1000; // 动画持续时间，默认为1000ms
        public ViewAnimationListener animationListener; // 动画监听器
        public Paint paint; // 画笔对象
        public Point startPoint; // 起始位置
        public Point endPoint; // 结束位置
        public float startX; // X轴起始位置

        // 构造函数
        public FallingImageView(Context context) {
            super(context, null, 0);
            paint = new Paint(); // 创建画笔对象
            paint.setColor(Color.TRANSPARENT); // 设置画笔颜色为透明
            paint.setAntiAlias(true); // 开启抗锯齿
            setScaleType(ScaleType.FIT_XY); // 设置缩放类型为拉伸填充
            setAdjustViewBounds(true); // 设置图片边界自适应
            setImageResource(R.mipmap.ic_ani); // 设置默认图片资源
        }

        // 启动动画
        public void startAnimation() {
            // Missing points still report an end, so the listener hears from this view even when
            // nothing moves.
            if (startPoint == null || endPoint == null) {
                finishAnimation(); // 若起始或结束位置为空，则直接结束动画
                return;
            }
            try {
                // nextInt(41) - 240 lies between -240 and -200, so the control point sits 200 to
                // 240 px left of the start; for a start x of 500 it falls between 260 and 300.
                int anchorX = startPoint.x + (new Random().nextInt(41) - (200 + 40)); // 锚点X坐标
                // The control point also sits 200 dp below the start, which pulls the curve down
                // and to the left on its way to endPoint.
                int anchorY = startPoint.y + AppHelper.dpToPx(200); // 锚点Y坐标
                Point anchorPoint = new Point(anchorX, anchorY); // 锚点位置
                startX = startPoint.x; // 记录起始X坐标
                ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(anchorPoint), startPoint, endPoint); // 创建属性动画
                valueAnimator.addUpdateListener(this); // 添加动画更新监听器
                valueAnimator.setDuration(animationDuration); // 设置动画持续时间
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        finishAnimation(); // 动画结束时调用
                    }
                });
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
                valueAnimator.start(); // 启动动画
            } catch (Throwable tr) {
                tr.printStackTrace(); // 打印错误堆栈信息
                finishAnimation(); // 结束动画
            }
        }

        // 结束动画
        public final void finishAnimation() {
            // After detach the listener is null, so a late end goes unreported.
            if (animationListener != null) {
                animationListener.onAnimationEnd(this); // 通知动画监听器动画结束
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Point point = (Point) animation.getAnimatedValue(); // 获取动画当前值
            setX(point.x); // 设置图片的X坐标
            setY(point.y); // 设置图片的Y坐标
            // The scale follows x relative to the start: a start x of 500 with x at 290 gives
            // 0.58, and x at 200 gives 0.4, which is raised to the 0.5 floor; there is no upper
            // cap.
            float scale = point.x / startX; // 计算比例
            if (scale < 0.5f) { // 如果比例小于0.5，则设置为0.5
                scale = 0.5f;
            }
            // Scales the drawn image on each frame, since a layout pass would measure it back to
            // full size.
            setScaleX(scale); // 设置图片的缩放
            setScaleY(scale);
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // 在分离窗口时清理资源引用
            paint = null;
            startPoint = null;
            endPoint = null;
            animationListener = null;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(AppHelper.dpToPx(baseWidth), AppHelper.dpToPx(baseHeight)); // 设置图片的测量尺寸
        }

        // Bezier曲线计算类
        public class BezierEvaluator implements TypeEvaluator {
            public final Point controlPoint;

            public BezierEvaluator(Point controlPoint) {
                this.controlPoint = controlPoint;
            }

            @Override
            public Object evaluate(float t, Object startValue, Object endValue) {
                Point startP = (Point) startValue;
                Point endP = (Point) endValue;
                Point controlP = controlPoint;
                Point point = new Point();
                // At t = 0.5 the weights are 0.25, 0.5 and 0.25: start (500, 0), control (280,
                // 600) and end (100, 1200) give (290, 600).
                float temp = 1.0f - t;
                // B = (1 - t) * (1 - t) * startP + 2 * t * (1 - t) * controlP + t * t * endP
                float x = temp * temp * startP.x + 2 * t * temp * controlP.x + t * t * endP.x;
                float y = temp * temp * startP.y + 2 * t * temp * controlP.y + t * t * endP.y;
                // Coordinates are truncated toward zero into whole pixels.
                point.x = (int) x;
                point.y = (int) y;
                return point;
            }
        }
    }

    // 通知动画结束
    public final void notifyAnimationEnd() {
        if (rainAnimationListener != null) {
            rainAnimationListener.onAnimationEnd(this);
        }
    }

    // 取消计时器
    public final void cancelTimers() {
        // The task and timer are cancelled, then every queued post on the handler is dropped, so
        // no pending UI work runs after the reset.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (viewHandler != null) {
            viewHandler.removeCallbacksAndMessages(null);
        }
        timerTask = null;
        timer = null;
        activeCount = 0;
    }

    // 设置动画持续时间
    public void setDuration(long duration) {
        this.duration = duration;
    }

    // 设置最大数量
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    // 设置动画监听器
    public void setRainAnimationListener(ViewAnimationListener listener) {
        this.rainAnimationListener = listener;
    }
}
