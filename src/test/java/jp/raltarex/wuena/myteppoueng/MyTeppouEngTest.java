/*
 * Drives the launched board with frames and touches, and checks its counters after each step. Each
 * draw fires one shot, which is a hit when it lands within about ten units of (360, 270). Twenty
 * shots make a trial, a trial succeeds on any hit, and ritu tracks successes per trial. Touches
 * cycle flag 0, 1, 2, 0, and the last touch clears every counter.
 */
package jp.raltarex.wuena.myteppoueng;

import static jp.raltarex.wuena.myteppoueng.MainActivityTest.drawFrame;
import static jp.raltarex.wuena.myteppoueng.MainActivityTest.startBoard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTeppouEngTest {
    /**
     * Sends one ACTION_DOWN at (100, 100) and returns whether the board consumed it; the tests
     * expect false.
     */
    private static boolean touch(MyTeppouEng board) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0);
        return board.dispatchTouchEvent(down);
    }

    @Test
    public void eachFrameFiresOneShotAndEveryTwentiethEndsATrial() {
        MyTeppouEng board = startBoard();
        boolean sawSuccess = false, sawFailure = false;
        // 2000 frames are 100 trials: a failure (chance 0.9^20 each) all but surely turns up.
        for (int frame = 0; frame < 2000; frame++) {
            // These snapshots let each assertion check only the change that one draw made.
            int shots = board.shotCount, hits = board.hitCount;
            int trials = board.trialCount, successes = board.seikou;
            drawFrame(board);
            // A finished trial (20 shots) or a fresh board (0 shots) makes this frame open a new
            // trial at shot one, so the hits to compare against restart at zero.
            if (shots == 20 || shots == 0) {
                assertEquals(1, board.shotCount);
                assertEquals(trials + 1, board.trialCount);
                hits = 0;
            } else {
                assertEquals(shots + 1, board.shotCount);
                assertEquals(trials, board.trialCount);
            }
            // Distance of this shot from (360, 270): hits must fall inside radius 10 and misses
            // outside it, with 1.5 of slack either side.
            double distance = Math.hypot(board.hitX - 360, board.hitY - 270);
            if (board.hitCount == hits + 1) {
                assertTrue("hit at " + distance, distance < 10 + 1.5);
            } else {
                assertEquals(hits, board.hitCount);
                assertTrue("miss at " + distance, distance > 10 - 1.5);
            }
            // Only the frame that fires the twentieth shot may add a success, and only if the
            // trial had a hit.
            if (board.shotCount == 20) {
                assertEquals(successes + (board.hitCount > 0 ? 1 : 0), board.seikou);
                sawSuccess |= board.hitCount > 0;
                sawFailure |= board.hitCount == 0;
            } else {
                assertEquals(successes, board.seikou);
            }
            // ritu must equal the exact float ratio of successes to trials after every frame.
            assertEquals((float) board.seikou / board.trialCount, board.ritu, 0f);
        }
        assertTrue(sawSuccess && sawFailure);
    }

    @Test
    public void touchesCycleRunStopAndReset() {
        MyTeppouEng board = startBoard();
        for (int frame = 0; frame < 30; frame++) {
            drawFrame(board);
        }
        // In state 0 a frame fires a shot but does not ask for the next frame.
        assertFalse(board.isDirty());

        assertFalse(touch(board));
        assertEquals(1, board.flag);
        drawFrame(board);
        assertTrue("state 1 asks for the next frame", board.isDirty());

        assertFalse(touch(board));
        assertEquals(2, board.flag);
        drawFrame(board);
        assertFalse("state 2 stops the shots", board.isDirty());

        assertFalse(touch(board));
        assertEquals(0, board.flag);
        assertEquals(0, board.shotCount + board.hitCount + board.trialCount + board.seikou);
        assertEquals(0f, board.ritu, 0f);
        drawFrame(board);
        assertFalse(board.isDirty());
        assertEquals(1, board.trialCount);
        assertEquals(1, board.shotCount);
        assertEquals(board.radius < 0.1 ? 1 : 0, board.hitCount);
        assertEquals(0, board.seikou);
    }
}
