/*
 * Launches MainActivity under Robolectric and checks that its first drawn frame opens trial one
 * with shot one; the other board tests reuse these helpers.
 */
package jp.raltarex.wuena.myteppoueng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts the app as its launcher would and returns the board it shows. */
    static MyTeppouEng startBoard() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Guards the setup the board is tested under, so a changed manifest or theme fails here
        // first.
        assertEquals(34, activity.getApplicationInfo().targetSdkVersion);
        assertTrue(activity.getActionBar().isShowing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView put the board in the content frame as its only child, so index 0 is the
        // board.
        return (MyTeppouEng) content.getChildAt(0);
    }

    static void drawFrame(MyTeppouEng board) {
        // Drawing to an off-screen bitmap runs one frame of the board without a window.
        board.draw(new Canvas(Bitmap.createBitmap(720, 1200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void launchShowsTheBoardWhoseFirstFrameIsTrialOneShotOne() {
        MyTeppouEng board = startBoard();
        drawFrame(board);
        assertEquals(1, board.trialCount);
        assertEquals(1, board.shotCount);
    }
}
