/*
 * Replays recorded doodle strokes onto a SurfaceView over time. init(List) stores the recorded
 * beans, and startBack starts a Timer that, every READ_TIME milliseconds, takes the oldest bean
 * once its time comes due. It parses the bean's point strings into GZDto objects scaled to the
 * view size and adds them to mData. For each point it calls run(), which extends the shared mPath
 * and repaints it on a white canvas. The surface callbacks set mIsDrawing and the view size, so
 * drawing only happens while a surface exists.
 */
package com.netease.nim.demo.docrts.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.melbelia.ttx_student.Dto.CourseContentDto;
import cn.melbelia.ttx_student.Dto.GZDto;

import com.library.utils.CheckUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BackDoodleView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private final String TAG = "BackDoodleView";
    private SurfaceHolder mSurfaceHolder; // 用于控制SurfaceView
    private Paint mPaint; // 画笔
    private boolean mIsDrawing; // 是否可以开始画
    private Canvas mCanvas;

    /**
     * Parsed points in replay order; dataIndex always refers to the entry just added here.
     */
    private List<GZDto> mData; // 画画的数据容器

    private float viewWidth = 0, viewHeight = 0;
    /**
     * Number of timer ticks so far; tickCount * READ_TIME gives the elapsed replay time in
     * milliseconds.
     */
    private int tickCount = 0;
    private int dataIndex = 0;


    public BackDoodleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BackDoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BackDoodleView(Context context) {
        super(context);
        init();
    }

    private Path mPath; // 路径


    private void init() {
        mData = new ArrayList<>(); // 初始化数据容器
        // 初始化画笔
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(5);
        // 首次生成path对象需要初始化
        mPath = new Path();
        setFocusable(true);
        // 能否保持屏幕常亮
        setKeepScreenOn(true);
        // 能否获取焦点
        setFocusableInTouchMode(true);
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
    }

    private List<CourseContentDto.GZBean> mGzData; // 画画的数据容器
    private Timer timer; // 回放的定时器, cancelled when the view leaves its window

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Only stores the list; nothing is parsed or drawn until startBack is called.
     */
    public void init(List<CourseContentDto.GZBean> gzBeen) {
        mGzData = gzBeen;
    }

    /**
     * SurfaceView被创建
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mIsDrawing = true;
        // The measured size scales the fractional coordinates, so points parsed before the surface
        // exists get zero coordinates.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        Log.i(TAG, "surfaceView created, width = " + viewWidth + ", height = " + viewHeight);

        mCanvas = mSurfaceHolder.lockCanvas();
        // 先给背景刷白色
        mCanvas.drawColor(Color.WHITE);
        mSurfaceHolder.unlockCanvasAndPost(mCanvas);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(TAG, "surfaceView created, width = " + width + ", height = " + height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Later points are still appended and counted in run() but not drawn.
        mIsDrawing = false;
    }

    /**
     * 绘制下一个数据点
     */
    @Override
    public void run() {
        if (mIsDrawing) {
            mPaint.setColor(Color.BLACK);
            // A point moves the pen when it is the first point or its action is 1, so a new stroke
            // starts without a line from the previous point; otherwise it draws a line to it.
            if (dataIndex == 0 || mData.get(dataIndex).getAction() == 1) {
                mPath.moveTo(mData.get(dataIndex).getAcross(), mData.get(dataIndex).getVertical());
            } else {
                mPath.lineTo(mData.get(dataIndex).getAcross(), mData.get(dataIndex).getVertical());
            }
            // The stroke is always drawn in black; the color parsed from the point is stored but
            // not applied here.
            drawSomething();
        }
        // Incremented even when nothing is drawn, so that it stays aligned with the newest element
        // of mData.
        dataIndex++;
    }

    /**
     * 画画
     */
    private void drawSomething() {
        try {
            mCanvas = mSurfaceHolder.lockCanvas();
            // The whole path is redrawn on a fresh white background each time, not just the new
            // segment.
            mCanvas.drawColor(Color.WHITE);
            mCanvas.drawPath(mPath, mPaint);
        } catch (Exception e) {
            // 绘制失败时忽略，仍需释放画布
        } finally {
            // A failed lockCanvas can leave mCanvas null, so posting is skipped.
            if (mCanvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(mCanvas);
            }
        }
    }

    /**
     * 加载数据，定时回放
     *
     * @param data
     */
    public void setGZData(final List<CourseContentDto.GZBean> data) {
        timer = new Timer();  //实例化Timer类
        // Runs on the Timer's background thread, not the UI thread.
        timer.schedule(new TimerTask() {  //立即开始，每隔100毫秒执行一下
            @Override
            public void run() {  //要执行的方法
                // Stops the timer once every bean has been consumed.
                if (0 == mGzData.size()) {
                    timer.cancel();
                    return;
                }

                // A bean becomes due on the first tick where its time minus the elapsed time is
                // under READ_TIME. For example, time 250 fails at ticks 0 and 1 (250, 150) and
                // passes at tick 2 (50), so it plays about 200 ms in.
                if (-tickCount * READ_TIME + mGzData.get(0).getTime() < READ_TIME) {
                    for (String point : mGzData.get(0).getData()) {
                        if (TextUtils.isEmpty(point)) {
                            continue;
                        }
                        GZDto gzDto = new GZDto();
                        // The first character is the pen action; "1" becomes 1 and anything else
                        // becomes 0.
                        gzDto.setAction(toAction(point.substring(0, 1)));
                        // Takes the text between the first ':' and the final character. For
                        // example, "1:0.5,0.2,3;" gives x 0.5, y 0.2 and color 3, and on an
                        // 800-pixel-wide view the x becomes 400.
                        String[] fields = point.substring(point.indexOf(":") + 1, point.length() - 1).split(",");
                        // Skips malformed points silently instead of failing the whole bean.
                        if (fields.length != 3 || !isNum(fields[0], fields[1], fields[2])) {
                            continue;
                        }
                        gzDto.setAcross(Float.valueOf(fields[0]) * viewWidth);
                        gzDto.setVertical(Float.valueOf(fields[1]) * viewHeight);
                        gzDto.setColor(Integer.valueOf(fields[2]));
                        mData.add(gzDto);
                        BackDoodleView.this.run();
                    }
                    // Removing the head lets the next bean be checked on the following tick; only
                    // one bean is consumed per tick.
                    mGzData.remove(0);
                }
                tickCount++;
            }
        }, 0, READ_TIME);//每隔100毫秒执行一下
    }

    /**
     * 判定字符串为数字
     *
     * @param strings
     * @return
     */
    private boolean isNum(String... strings) {
        try {
            Float.valueOf(strings[0]);
            Float.valueOf(strings[1]);
            Integer.valueOf(strings[2]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /***
     * 强弱逻辑转换
     * @param action
     * @return
     */
    private int toAction(String action) {
        if (CheckUtil.checkEqual(action, "1")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Timer period in milliseconds and the time width of one replay slot.
     */
    private final int READ_TIME = 100;

    /**
     * 回放
     */
    public void startBack() {
        setGZData(mGzData);
    }
}
