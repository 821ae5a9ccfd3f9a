/*
 * Drives LockPatternView with synthetic touch events and checks the cell list it reports when a
 * pattern is detected. It then checks that GestureLock keeps a saved pattern across separate
 * instances. drawingView builds a view with a fixed size and hooks a listener that copies each
 * detected pattern into the shared detected list. touch feeds single events into that view, and
 * the first test reads the list after ACTION_UP. The second test saves, checks and clears through
 * different GestureLock objects on the same Application.
 */
package com.talvenix.xzg.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talvenix.xzg.widget.LockPatternView;
import com.talvenix.xzg.widget.LockPatternView.Cell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The gesture password: a pattern drawn on the 3x3 view, saved, then checked by another GestureLock. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GestureLockTest {

    /**
     * Holds only the latest detected pattern, because the listener clears it before copying. JUnit
     * makes a new test instance per test, so it starts empty each time.
     */
    private final List<Cell> detected = new ArrayList<>();

    /** 300x300 view: cell (row, column) has its centre at (50 + 100 * column, 50 + 100 * row). */
    private LockPatternView drawingView() {
        LockPatternView view = new LockPatternView(RuntimeEnvironment.getApplication());
        // Measuring and laying out at exactly 300x300 fixes the size that the centre formula in
        // the javadoc relies on.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        // Only onPatternDetected records anything; the start, clear and cell-added callbacks are
        // left empty.
        view.setOnPatternListener(new LockPatternView.OnPatternListener() {
            public void onPatternStart() {
            }

            public void onPatternCleared() {
            }

            public void onPatternCellAdded(List<Cell> pattern) {
            }

            public void onPatternDetected(List<Cell> pattern) {
                detected.clear();
                detected.addAll(pattern);
            }
        });
        return view;
    }

    private void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant, and metaState is 0.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        // The view handles the event synchronously inside onTouchEvent, so the event can go back
        // to the pool right after.
        event.recycle();
    }

    @Test
    public void touchesMakeThePatternAndASkippedMiddleDotIsAdded() {
        LockPatternView view = drawingView();
        // (50, 50) is the centre of column 0, row 0, since 50 = 50 + 100 * 0.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);      // (0,0)
        // x = 250 is column 2 in row 0, and the expected list puts (0,1) between (0,0) and (0,2)
        // even though no event landed on it.
        touch(view, MotionEvent.ACTION_MOVE, 250, 50);     // (0,2), passing over (0,1)
        touch(view, MotionEvent.ACTION_MOVE, 200, 100);    // between dots: nothing
        touch(view, MotionEvent.ACTION_MOVE, 250, 150);    // (1,2)
        touch(view, MotionEvent.ACTION_MOVE, 250, 50);     // (0,2) again: not added twice
        touch(view, MotionEvent.ACTION_UP, 250, 50);

        // Expected order: (0,0), the filled-in (0,1), (0,2), then (1,2). The gap point adds
        // nothing and the return to (0,2) adds nothing.
        assertEquals(Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 2)), detected);
    }

    @Test
    public void savedPatternIsAcceptedByAnotherLockAndOthersAreRefused() {
        Application app = RuntimeEnvironment.getApplication();
        // The pattern runs down the diagonal, then steps left to (2,1).
        List<Cell> pattern = Arrays.asList(Cell.of(0, 0), Cell.of(1, 1), Cell.of(2, 2), Cell.of(2, 1));
        assertFalse(new GestureLock(app).isGestureSet());
        assertFalse(new GestureLock(app).checkPattern(pattern));

        // Saved through a throwaway instance, so the checks below only pass if the pattern
        // outlives the object that saved it.
        new GestureLock(app).saveLockPattern(pattern);

        GestureLock lock = new GestureLock(app);
        assertTrue(lock.isEnabled());
        // A new ArrayList with equal contents must match, so the comparison goes by the cells, not
        // by list identity.
        assertTrue(lock.checkPattern(new ArrayList<>(pattern)));
        // same dots in another order
        assertFalse(lock.checkPattern(Arrays.asList(Cell.of(2, 1), Cell.of(2, 2), Cell.of(1, 1), Cell.of(0, 0))));
        // A prefix of the saved pattern is refused.
        assertFalse(lock.checkPattern(Arrays.asList(Cell.of(0, 0), Cell.of(1, 1), Cell.of(2, 2))));

        // cleared through one instance, gone for the cached one too
        new GestureLock(app).clearPassword();
        // lock was created before clearPassword ran on another instance, yet it sees no password.
        assertFalse(lock.hasPassword());
        assertFalse(lock.checkPattern(pattern));
    }
}
