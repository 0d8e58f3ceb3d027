/*
 * Runs a shooting simulation that fires one random shot at a target each time the view is drawn
 * and reports the results. Shots come in trials of 20, and a trial counts as a success when at
 * least one shot hits. The view shows the observed success rate next to the theoretical one.
 * Touches step `flag` through a cycle of three states: keep redrawing, stop redrawing, then reset
 * every counter. All counters live in fields shared by `onDraw` and `onTouchEvent`.
 */
package jp.raltarex.wuena.myteppoueng;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyTeppouEng extends View {
    /**
     * `flag` holds the touch state (0 to 2), `shotCount` holds shots in the current trial (0 to
     * 20), `hitCount` holds hits in that trial, `trialCount` holds trials started, `seikou` holds
     * successful trials and `ritu` holds their ratio.
     */
    int flag, shotCount, hitCount, trialCount, seikou;
    float ritu;
    double radius, angle, i;
    int hitX, hitY;
    public MyTeppouEng(Context c, AttributeSet attr, int defStyle) {
        super(c, attr, defStyle);
        init(c);
        flag = 0;
        shotCount = 0;
        hitCount = 0;
        trialCount = 0;
        seikou = 0;
        ritu = 0.0f;
    }
    public MyTeppouEng(Context c, AttributeSet attrs) {
        super(c, attrs);
        init(c);
        flag = 0;
        shotCount = 0;
        hitCount = 0;
        trialCount = 0;
        seikou = 0;
        ritu = 0.0f;
    }
    public MyTeppouEng(Context c) {
        super(c);
        init(c);
        flag = 0;
        shotCount = 0;
        hitCount = 0;
        trialCount = 0;
        seikou = 0;
        ritu = 0.0f;
    }
    public void init(Context c) {
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setAlpha(50);
        // Every coordinate is offset from (getWidth()/2-360, getHeight()/2-600), which centres a
        // 720 by 1200 layout in the view; this panel spans x 20 to 700 and y 10 to 1190 in that
        // layout.
        canvas.drawRect(getWidth()/2-360+20,getHeight()/2-600+10,getWidth()/2-360+700,getHeight()/2-600+1190,paint);
        paint.setAlpha(10000);
        paint.setColor(Color.BLUE);
        // Each edge is drawn twice, the second time one pixel inward, so the border is two pixels
        // thick.
        for (int i = 0; i < 2; i++) {
            canvas.drawLine(getWidth()/2-360+20+i,getHeight()/2-600+10+i,getWidth()/2-360+20+i,getHeight()/2-600+1190-i,paint);
            canvas.drawLine(getWidth()/2-360+20+i,getHeight()/2-600+1190-i,getWidth()/2-360+700-i,getHeight()/2-600+1190-i,paint);
            canvas.drawLine(getWidth()/2-360+700-i,getHeight()/2-600+1190-i,getWidth()/2-360+700-i,getHeight()/2-600+10+i,paint);
            canvas.drawLine(getWidth()/2-360+700-i,getHeight()/2-600+10+i,getWidth()/2-360+20+i,getHeight()/2-600+10+i,paint);
        }
        paint.setColor(Color.BLUE);
        paint.setTextSize(35);
        canvas.drawText("【Even If You Shoot a Bad Gun,", getWidth()/2-360+55-10-5, getHeight()/2-600+70-10, paint);
        canvas.drawText("You Can Hit If You Shoot a Lot】", getWidth()/2-360+55+100-60+80, getHeight()/2-600+70-10+30, paint);
        paint.setColor(Color.BLUE);
        paint.setTextSize(30);
        canvas.drawText("Copyright(C) Example Author 2021.11.29", getWidth()/2-360+150, getHeight()/2-600+1130, paint);
        //枠線
        paint.setColor(Color.BLACK);
        // These outline the target square from x 180 to 540 and y 120 to 420 in the layout, again
        // twice, one pixel apart.
        canvas.drawLine(getWidth()/2-360+90+120-30, getHeight()/2-600+90+30, getWidth()/2-360+390+120+30, getHeight()/2-600+90+30, paint);
        canvas.drawLine(getWidth()/2-360+90+120-30, getHeight()/2-600+90+30, getWidth()/2-360+90+120-30, getHeight()/2-600+390+30, paint);
        canvas.drawLine(getWidth()/2-360+90+120-30, getHeight()/2-600+390+30, getWidth()/2-360+390+120+30, getHeight()/2-600+390+30, paint);
        canvas.drawLine(getWidth()/2-360+390+120+30, getHeight()/2-600+90+30, getWidth()/2-360+390+120+30, getHeight()/2-600+390+30, paint);
        canvas.drawLine(getWidth()/2-360+91+120-30, getHeight()/2-600+91+30, getWidth()/2-360+389+120+30, getHeight()/2-600+91+30, paint);
        canvas.drawLine(getWidth()/2-360+91+120-30, getHeight()/2-600+91+30, getWidth()/2-360+91+120-30, getHeight()/2-600+389+30, paint);
        canvas.drawLine(getWidth()/2-360+91+120-30, getHeight()/2-600+389+30, getWidth()/2-360+389+120+30, getHeight()/2-600+389+30, paint);
        canvas.drawLine(getWidth()/2-360+389+120+30, getHeight()/2-600+91+30, getWidth()/2-360+389+120+30, getHeight()/2-600+389+30, paint);
        paint.setColor(Color.WHITE);
        // The target centre (360, 270) is the same point that hitX and hitY are measured from, so
        // shot dots land around it.
        canvas.drawCircle(getWidth()/2-360+240+120, getHeight()/2-600+240+30, 10, paint);
        // Each call fires one shot whatever flag is. After the 20th shot, the next draw wraps the
        // count to 0, which clears hits and starts a new trial.
        shotCount = shotCount%20;
        if (shotCount==0){
            hitCount = 0;
            trialCount++;
        }
        if(shotCount<20) {
            shotCount++;
            // random shot within radius 100 around the target centre; a hit lies within 0.1 of that radius
            radius = Math.random();
            angle = Math.random();
            // For example, radius 0.05 and angle 0.25 give hitX = 360 + 5·cos(π/2) = 360 and hitY
            // = 270 − 5·sin(π/2) = 265, five pixels above the centre; y is subtracted because
            // screen y grows downward.
            hitX = (int) (360 + 100 * radius * Math.cos(2 * Math.PI * angle));
            hitY = (int) (270 - 100 * radius * Math.sin(2 * Math.PI * angle));
            paint.setColor(Color.RED);
            canvas.drawCircle(getWidth() / 2 - 360 + hitX, getHeight() / 2 - 600 + hitY, 3, paint);
            // A hit means the shot lands within 10 pixels of the centre. Since radius is uniform
            // on [0, 1) rather than spread by area, each shot hits with probability 0.1.
            if (radius < 0.1) {
                hitCount++;
            }
            // The verdict appears only on the frame that fires the 20th shot, and seikou is
            // counted once per trial there.
            if (shotCount == 20 && hitCount > 0) {
                seikou++;
                paint.setColor(Color.BLUE);
                paint.setTextSize(60);
                canvas.drawText("success!!", getWidth() / 2 - 360 + 100 + 120, getHeight() / 2 - 600 + 180 + 30, paint);
            } else if (shotCount == 20 && hitCount == 0) {
                paint.setColor(Color.RED);
                paint.setTextSize(60);
                canvas.drawText("failure!!", getWidth() / 2 - 360 + 100 + 120, getHeight() / 2 - 600 + 180 + 30, paint);
            }
        }
        paint.setColor(Color.BLACK);
        paint.setTextSize(30);
        canvas.drawText("Number of shots = " + shotCount, getWidth()/2-360+190+80-50, getHeight()/2-600+120+30, paint);
        canvas.drawText("Number of hits = " + hitCount, getWidth()/2-360+180+80-20, getHeight()/2-600+375+30, paint);
        paint.setTextSize(40);
        canvas.drawText("Number of successes", getWidth()/2-360+50+30, getHeight()/2-600+530-50, paint);
        canvas.drawText("/ Number of experiments", getWidth()/2-360+50+30+100, getHeight()/2-600+565+5-50, paint);
        canvas.drawText("= " + seikou + " / " + trialCount, getWidth()/2-360+50+30, getHeight()/2-600+600+10-50, paint);
        // trialCount is at least 1 here, because a draw with shotCount 0, including the first draw
        // after a reset, increments it before this division.
        ritu = (float)seikou/trialCount;
        paint.setColor(Color.BLUE);
        paint.setTextSize(40);
        canvas.drawText("= " + ritu, getWidth()/2-360+50+30, getHeight()/2-600+565+35+35+15-50, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        canvas.drawText("Mathematical probability", getWidth()/2-360+50+30, getHeight()/2-600+730-50, paint);
        canvas.drawText("of hitting at least once", getWidth()/2-360+50+30+100, getHeight()/2-600+730+40-50, paint);
        // This matches 1 − 0.9^20 ≈ 0.8784233, the chance of at least one hit in 20 shots at 0.1
        // each.
        canvas.drawText("= 0.8784233", getWidth()/2-360+50+30, getHeight()/2-600+810-50, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(30);
        canvas.drawText("※ Consider the probability of hitting at least", getWidth()/2-360+50, getHeight()/2-600+890-50, paint);
        canvas.drawText("　once when you shoot 20 times with a gun", getWidth()/2-360+50, getHeight()/2-600+920-50, paint);
        canvas.drawText("　shot that hits once in 10 times.", getWidth()/2-360+50, getHeight()/2-600+900, paint);
        canvas.drawText("※ When you touch the screen , it repeats", getWidth()/2-360+50, getHeight()/2-600+940, paint);
        canvas.drawText(" 　in the order of [Auto start] → [Auto stop]", getWidth()/2-360+50, getHeight()/2-600+1020-50, paint);
        canvas.drawText(" 　→ [Initialization].", getWidth()/2-360+50, getHeight()/2-600+1000, paint);
        canvas.drawText("※ When the screen goes dark ,", getWidth()/2-360+50, getHeight()/2-600+1040, paint);
        canvas.drawText("touch the title bar !", getWidth()/2-360+50+300+30, getHeight()/2-600+1040+30, paint);
        // Requesting another draw from inside onDraw keeps shots firing frame after frame while
        // flag is 1.
        if (flag == 1) {
            invalidate();
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches move flag through 1 (run), 2 (stop) and 0 (reset), then back to 1.
        flag++;
        flag = flag%3;
        invalidate();
        if(flag==0) {
            shotCount = 0;
            hitCount = 0;
            trialCount = 0;
            seikou = 0;
            ritu = 0;
        }
        // Returning false declines the rest of the gesture, so each touch advances flag once, on
        // its down event.
        return false;
    }
}
