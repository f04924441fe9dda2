/*
 * Draws a circular record button and turns taps, long presses and releases into recording
 * callbacks to a listener. onDraw sums the durations in the shared clips list and draws the
 * progress ring, a divider at each clip boundary and a centre mark chosen by tapMode and
 * recording. In tap mode a click is passed straight on. Otherwise a click goes through a 500 ms
 * debounce and an optional countdown before onRecordClick. In long-press mode a long click starts
 * recording and the release ends it after at least clickInterval.
 */
package com.android.project.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.project.R;
import com.android.project.pro.bean.view.RecordClipVideoBean;
import com.android.project.util.DensityUtil;

import java.util.LinkedList;

/**
 * Registers itself as its own click, long-click and touch listener. onTouch returns false, so the
 * framework's own click and long-click detection still run after it.
 */
public class RecordButtonView1 extends View implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener {

    // 尺寸
    private float strokeWidth;
    /**
     * Read from the styled attributes in initAttrs; these keep their zero defaults when the view
     * is built without attributes.
     */
    private int fillColor;
    private int ringColor;
    private int dividerColor;
    // 最大进度(最大录制时间)
    private int maxDuration = 15000;
    // 最小录制时间
    private int minDuration = 1000;
    /**
     * When true and some clip is already recorded, long clicks are swallowed and a click does
     * nothing unless recording is true.
     */
    public boolean clipLocked;

    // 长按模式/点击模式
    public boolean longPressMode = false;
    /**
     * tapMode takes priority over longPressMode: onLongClick and onTouch act only when
     * longPressMode is true and tapMode is false.
     */
    public boolean tapMode = true;
    // 进度的样式
    private int mode;

    /**
     * Set from outside; each entry's timeInterval counts toward progress, in the same millisecond
     * units as maxDuration.
     */
    public LinkedList<RecordClipVideoBean> clips;

    /**
     * Set only by outside code, except onDetachedFromWindow clears it. It picks the drawn centre
     * mark and gates onRecordEnd and the clipLocked check.
     */
    public boolean recording;

    /**
     * Five density-independent pixels converted to pixels; it insets and spaces the two bars drawn
     * while recording.
     */
    private int margin;
    private int countdownSeconds = 0;
    private int countdownTotal = 0;

    /**
     * Non-null while a countdown runs; toggleRecord uses this to refuse to start a second one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Allows at most one deferred toggle per debounce window; it is re-armed only by a click that
     * passes the interval check.
     */
    private boolean pendingClick;
    private long lastClickTime;

    // 点击录制的间隔(防抖动)
    public static int clickInterval = 500; // 0.5s

    // 长按录制
    private boolean longPressing;
    private long lastPressTime;

    /**
     * A single Paint reused by every draw step, so each step must set its colour, style and stroke
     * width before drawing.
     */
    private Paint paint;

    private RecordStateListener stateListener;
    private RecordLengthListener lengthListener;

    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    Handler handler = new Handler();

    public RecordButtonView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    public RecordButtonView1(Context context) {
        this(context, null);
    }

    public RecordButtonView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

        // The listeners are attached before the attribute check, so they are set even when attrs
        // is null.
        setOnClickListener(this);
        setOnLongClickListener(this);
        setOnTouchListener(this);
        paint = new Paint();
        clips = new LinkedList();
        margin = DensityUtil.dip2px(context, 5);
        TypedArray typedArray = null;
        if (attrs != null) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
            // Indexes into the RoundProgressBar styleable array: 0 divider colour, 1 fill, 2 max
            // duration, 3 ring colour, 4 stroke width, 5 progress mode.
            dividerColor = typedArray.getColor(0, Color.RED);
            fillColor = typedArray.getColor(1, Color.TRANSPARENT);
            ringColor = typedArray.getColor(3, context.getResources().getColor(R.color.color_47bafe));
            strokeWidth = typedArray.getDimension(4, 5);
            maxDuration = typedArray.getInteger(2, 15 * 1000);
            mode = typedArray.getInt(5, 0);
            typedArray.recycle();
        }
    }
    // 下面就是画圆各种圆的Api操作内容了

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every circle is centred at (radius, radius), so on a non-square view the drawing sits
        // against the top-left of the shorter side.
        int radius = Math.min(getWidth(), getHeight()) / 2;
        int size = Math.max(getWidth(), getHeight());

        // A stroke straddles its path, so half the width is taken off to keep the ring inside the
        // view. Width 200 and stroke 10 give radius 100 and a ring spanning 90 to 100.
        int radiusWithoutStroke = (int) (radius - strokeWidth / 2);

        // 1.画底层圆
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(radius, radius, radiusWithoutStroke, paint);

        // 2.画填充色
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        // Outside tap mode the centre shows a disc at 8/20 of the inner radius when idle, or two
        // vertical bars either side of the centre while recording.
        if (!tapMode) {
            if (!recording) {
                paint.setColor(getResources().getColor(R.color.color_5d7ef8));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(radius, radius, radiusWithoutStroke * 8 / 20, paint);
            } else {
                paint.setColor(getResources().getColor(R.color.color_5d7ef8));
                int width = 5;// 两个小矩形间的距离
                // The bars span ±7/20 of the inner radius around the centre, each end pulled in by
                // margin.
                int top = radius - radiusWithoutStroke * 7 / 20;
                int bottom = radius + radiusWithoutStroke * 7 / 20;
                int iHigh = 5;
                canvas.drawRect(radius - margin * 1.7f + iHigh, top + margin, radius - margin + width, bottom - margin, paint);
                canvas.drawRect(radius + margin - width, top + margin, radius + margin * 1.7f - iHigh, bottom - margin, paint);
            }
        } else {
            // In tap mode the centre gets a white ring twice the stroke width and a white disc at
            // 80% of its radius. Radius 100 and stroke 5 give a ring at 95 and a disc of 76.
            int pad = (int) (radius - strokeWidth);
            //绘制中心背景色
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setAntiAlias(true);
            canvas.drawCircle(radius, radius, pad, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(radius, radius, pad * 8 / 10, paint);
        }


        // Recomputed each frame, so the length listener below is notified on every draw, not only
        // when the minimum is crossed.
        int progress = getProgress();

        // 3.画进度
        paint.setStrokeWidth(strokeWidth);
        if (progress < minDuration) {
            notifyLengthChanged(false);
            paint.setColor(getResources().getColor(R.color.color_eaefff));
        } else {
            notifyLengthChanged(true);
            paint.setColor(getResources().getColor(R.color.color_5d7ef8));
        }

        RectF oval = new RectF(radius - radiusWithoutStroke, radius - radiusWithoutStroke, radius + radiusWithoutStroke,
                radius + radiusWithoutStroke);// 用于定义的圆弧的形状和大小的界限
        switch (mode) {
            case 0: {
                paint.setStyle(Paint.Style.STROKE);
                // Starts at the top (270°) and sweeps clockwise by integer division. Progress 7500
                // of 15000 gives 360·7500/15000 = 180°, half the ring.
                canvas.drawArc(oval, 270, 360 * progress / maxDuration, false, paint); // 根据进度画圆弧
                break;
            }
            case 1: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Filled wedge through the centre; skipped at zero progress.
                if (progress != 0) {
                    canvas.drawArc(oval, 270, 360 * progress / maxDuration, true, paint); // 根据进度画圆弧
                }
                break;
            }
        }

        //显示分割的线
        // 4.画分隔线
        paint.setColor(dividerColor);
        int itemStart = 0;

        paint.setStrokeWidth(3);

        if (null != clips) {
            // Stops one short of the end, so n clips give n−1 dividers at the running boundaries
            // and none after the last clip. Each line runs from radius−strokeWidth out to radius.
            for (int i = 0; i < clips.size() - 1; i++) {
                itemStart += (int) clips.get(i).timeInterval;
                int arc = toAngle(itemStart);
                canvas.drawLine(
                        (radius - strokeWidth) * (float) Math.cos((double) arc * Math.PI / 180) + radius, // 起始点x坐标
                        (radius - strokeWidth) * (float) Math.sin((double) arc * Math.PI / 180) + radius, // 起始点y坐标
                        radius * (float) Math.cos((double) arc * Math.PI / 180) + radius, // 终点x坐标
                        radius * (float) Math.sin((double) arc * Math.PI / 180) + radius, // 终点y坐标
                        paint); // 画笔
            }
        }
    }

    /**
     * Maps elapsed milliseconds to the angle used by cos and sin, where 0° points right and −90°
     * points up. 3750 of 15000 gives 360·3750/15000 − 90 = 0, a quarter turn clockwise from the
     * top.
     */
    private int toAngle(int itemStart) {
        return (360 * itemStart / maxDuration - 90);
    }

    /**
     * Only arms the countdown; the next qualifying toggle starts it. The countdown resets
     * countdownSeconds to 0 when it completes, so a later toggle runs no countdown unless this is
     * called again.
     */
    public void setCountDownTime(int countDownSeconds) {
        this.countdownSeconds = countDownSeconds;
        this.countdownTotal = countDownSeconds;
    }

    /**
     * In tap mode the click goes straight to the listener, with no debounce or countdown. In
     * long-press mode clicks are ignored, since the press is handled by onLongClick and onTouch.
     */
    public void onClick(View v) {
        if (tapMode) { // 点击录制模式(2种)
            if (stateListener != null) {
                stateListener.onRecordClick(); // 通知回调
            }
            return;
        } else {
            if (longPressMode) {
                return;
            } // 长按模式
            else {
                //防抖
                int interval = Math.abs((int) (System.currentTimeMillis() - lastClickTime));
                // A click inside the window is deferred to the window's end instead of dropped,
                // but only once. Clicks at 0, 200 and 300 ms toggle at 0, post one toggle for 500,
                // and drop the third.
                if (interval < clickInterval) {
                    int last = clickInterval - interval;
                    if (pendingClick) {
                        pendingClick = false;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toggleRecord();
                            }
                        }, last);
                    }
                    return;
                }
            }
        }
        // Only clicks that pass the debounce reset the window; a deferred toggle does not move
        // lastClickTime.
        pendingClick = true;
        lastClickTime = System.currentTimeMillis();
        toggleRecord();
    }

    private void toggleRecord() {
        // Stops a new recording from starting once clips exist and are locked.
        if (!recording && getProgress() > 0 && clipLocked) {
            return;
        }

        if (countdownSeconds != 0 && getProgress() <= 0) {
            // Two extra seconds are added here and removed again in onTick. A countdown runs only
            // while nothing has been recorded yet, and a tap while one runs starts no second one.
            if (countDownTimer == null) {
                startCountDown((countdownSeconds + 2) * 1000);
            }
        } else {
            if (stateListener != null) {
                stateListener.onRecordClick();// 通知回调
            }
        }
    }

    private void startCountDown(int millisInFuture) {
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                // The 200 ms slack rounds ticks that arrive a little early up to whole seconds. A
                // tick at 4990 ms gives 5190/1000 = 5.
                countdownSeconds = (int) ((millisUntilFinished + 200) / 1000);
                if (stateListener != null) {
                    stateListener.onCountDown(countdownSeconds - 2);// 通知回调
                }
                // The toggle runs when the shown count reaches 0, with 2 s of timer still left.
                // countdownSeconds is cleared first so that toggleRecord takes the listener branch
                // instead of starting a countdown again.
                if (countdownSeconds - 2 == 0) {
                    countdownSeconds = 0;
                    toggleRecord();
                }
            }

            // Runs about 2 s after the toggle; until then countDownTimer is still set.
            public void onFinish() {
                countDownTimer = null;
            }
        }.start();
    }

    /**
     * Always returns true, so the framework treats the long click as handled and does not also
     * deliver onClick for this press.
     */
    public boolean onLongClick(View v) {

        if (getProgress() > 0 && clipLocked) {
            return true;
        }

        // longPressing makes sure onRecordStart fires once per press until the release clears it.
        if (longPressMode && !tapMode) {
            if (!longPressing) {
                lastPressTime = System.currentTimeMillis();
                longPressing = true;
                notifyRecordStart();
            }
            return true;
        } else {
            return true;
        }
    }

    public boolean onTouch(View v, MotionEvent event) {

        // A cancelled gesture ends the press as a release does.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (longPressMode && !tapMode) {
                if (longPressing) {
                    long pressInterval = System.currentTimeMillis() - lastPressTime;
                    // A release sooner than clickInterval after the long click delays the end by
                    // the remainder. Releasing 200 ms in ends recording 300 ms later.
                    if (pressInterval > clickInterval) {
                        notifyRecordEnd();
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyRecordEnd();
                            }
                        }, (int) (clickInterval - pressInterval));
                    }
                }
            }
        }
        return false;
    }

    private void notifyRecordStart() {
        if (stateListener != null) {
            stateListener.onRecordStart();
        }
    }

    /**
     * longPressing is cleared even when no callback fires; onRecordEnd is sent only while
     * recording is still true.
     */
    private void notifyRecordEnd() {
        longPressing = false;
        if (stateListener != null && recording) {
            stateListener.onRecordEnd();
        }
    }

    /**
     * Locks on this, the same monitor as the synchronized setters, while summing every clip's
     * timeInterval. The sum is an int, and zero when clips is empty.
     */
    public int getProgress() {
        int currentProgress = 0;
        synchronized (this) {
            for (int i = 0; i < clips.size(); i++) {
                currentProgress += clips.get(i).timeInterval;
            }
        }
        return currentProgress;
    }

    /**
     * Sums every clip except the last, the progress before the newest clip.
     */
    private int getBeforeProgress() {
        int currentProgress = 0;
        synchronized (this) {
            for (int i = 0; i < clips.size() - 1; i++) {
                currentProgress += clips.get(i).timeInterval;
            }
        }
        return currentProgress;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending deferred toggles, record-end posts and a running countdown so they do not
        // run after the view is detached.
        recording = false;
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    private void notifyLengthChanged(boolean statusOK) {
        if (lengthListener != null) {
            lengthListener.onLengthChanged(statusOK);
        }
    }

    /**
     * Negative values throw. The value is read by onDraw and toAngle as the divisor for angles.
     */
    public synchronized void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress not less than 0");
        }
        this.maxDuration = maxProgress;
    }

    /**
     * Negative values throw; progress below this value picks the first progress colour and reports
     * false to the length listener.
     */
    public synchronized void setMinProgress(int minProgress) {
        if (minProgress < 0) {
            throw new IllegalArgumentException("maxProgress not less than 0");
        }
        this.minDuration = minProgress;
    }

    public void setRecordStateLinstener(RecordStateListener stateLinstener) {
        this.stateListener = stateLinstener;
    }


    public void setRecordLengthListener(RecordLengthListener lengthListener) {
        this.lengthListener = lengthListener;
    }

    /**
     * All callbacks run on the UI thread, from click, touch, timer or handler events.
     */
    public interface RecordStateListener {
        void onRecordStart();

        void onCountDown(int second);

        void onRecordEnd();

        void onRecordClick();
    }

    /**
     * Receives true when the summed progress has reached the minimum duration, false otherwise,
     * once per draw.
     */
    public interface RecordLengthListener {
        void onLengthChanged(boolean statusOK);
    }
}
