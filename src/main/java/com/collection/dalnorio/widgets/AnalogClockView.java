/*
 * An analog clock face: a stroked circle plus hour, minute and second hands from the current local
 * time. onSizeChanged sets the centre and radius once the size is known; the constructor's values
 * come from a zero size. The time is read on each draw, and nothing in this class schedules a
 * later redraw.
 */
package com.collection.dalnorio.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

public class AnalogClockView extends View {
    public final Paint facePaint;
    public final Paint hourPaint;

    public AnalogClockView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        facePaint = new Paint();
        facePaint.setColor(Color.BLACK);
        facePaint.setStyle(Paint.Style.STROKE);
        facePaint.setStrokeWidth(5);

        hourPaint = new Paint();
        hourPaint.setColor(Color.BLUE);
        hourPaint.setStrokeWidth(10);

        minutePaint = new Paint();
        minutePaint.setColor(Color.GREEN);
        minutePaint.setStrokeWidth(6);

        secondPaint = new Paint();
        secondPaint.setColor(Color.RED);
        secondPaint.setStrokeWidth(3);

        // Width and height are 0 during construction, so the centre is (0, 0) and the radius -20
        // until onSizeChanged runs.
        centerX = getWidth() / 2.0f;
        centerY = getHeight() / 2.0f;
        clockRadius = Math.min(centerX, centerY) - 20.0f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸确定后再计算表盘中心和半径
        centerX = w / 2.0f;
        centerY = h / 2.0f;
        clockRadius = Math.min(centerX, centerY) - 20.0f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, clockRadius, facePaint);

        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);

        //更新时针角度
        float hoursDegree = (hours % 12 + minutes / 60f) * 360 / 12 - 90;
        // In the angle above, 0 degrees points right, and the -90 turns 12 o'clock to the top. At
        // 3:30 the hour hand is at (3 + 0.5) * 30 - 90 = 15 degrees.
        float hourHandLength = clockRadius * 0.5f;
        // Screen y grows downward, so increasing angles turn clockwise.
        float endX = centerX + hourHandLength * (float) Math.cos(Math.toRadians(hoursDegree));
        float endY = centerY + hourHandLength * (float) Math.sin(Math.toRadians(hoursDegree));
        canvas.drawLine(centerX, centerY, endX, endY, hourPaint);

        //更新分针角度
        float minutesDegree = (minutes + seconds / 60f) * 360 / 60 - 90;
        // At 15 min 30 s the angle is (15 + 0.5) * 6 - 90 = 3 degrees; this hand is 70% of the
        // radius.
        float minuteHandLength = clockRadius * 0.7f;
        float minX = centerX + minuteHandLength * (float) Math.cos(Math.toRadians(minutesDegree));
        float minY = centerY + minuteHandLength * (float) Math.sin(Math.toRadians(minutesDegree));
        canvas.drawLine(centerX, centerY, minX, minY, minutePaint);

        //更新秒针角度
        float secondsDegree = seconds * 360 / 60 - 90;
        // The seconds angle uses integer steps, so the hand jumps: 45 s gives 270 - 90 = 180
        // degrees, pointing left.
        float secondHandLength = clockRadius * 0.8f;
        float secX = centerX + secondHandLength * (float) Math.cos(Math.toRadians(secondsDegree));
        float secY = centerY + secondHandLength * (float) Math.sin(Math.toRadians(secondsDegree));
        canvas.drawLine(centerX, centerY, secX, secY, secondPaint);
    }

    /**
     * Final paints for the minute and second hands, like those above, are set once in the
     * constructor.
     */
    public final Paint minutePaint;
    public float clockRadius;
    public float centerY;
    public float centerX;
    public final Paint secondPaint;
}
