/*
 * Robolectric tests for setting a gesture lock and checking it on return. Instead of touch events,
 * drawings are passed straight to each screen's pattern listener through draw, which idles the
 * main looper so prompts and toasts are current before each check. The setup screen needs two
 * matching drawings of at least four cells and then saves them. The check screen compares each
 * drawing against a pattern saved through the application's GestureLock. No server replies are
 * involved.
 */
package com.talvenix.xzg.ui.user.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.helper.GestureLock;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.widget.LockPatternView;
import com.talvenix.xzg.widget.LockPatternView.Cell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Set the gesture lock, the gesture check on return: drawings go to the screens' own pattern listeners. */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    /**
     * L and Z both have at least four cells and differ from each other. SHORT has three cells,
     * below the four-point minimum the prompt asks for.
     */
    private static final List<Cell> L = Arrays.asList(Cell.of(0, 0), Cell.of(1, 0), Cell.of(2, 0), Cell.of(2, 1));
    private static final List<Cell> Z = Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 1), Cell.of(2, 0));
    private static final List<Cell> SHORT = Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2));

    /**
     * Start followed by detect mirrors one finished drawing. Idling runs any work the listener
     * posted, so the prompt reflects this drawing.
     */
    private static void draw(LockPatternView.OnPatternListener listener, List<Cell> cells) {
        listener.onPatternStart();
        listener.onPatternDetected(cells);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newGestureIsDrawnTwiceAndSaved() {
        GestureChangeActivity a = Robolectric.buildActivity(GestureChangeActivity.class).setup().get();
        TextView prompt = a.findViewById(R.id.tv_prompt);
        // The three-cell drawing is refused and does not count as a first entry, so the next L is
        // taken as the first drawing.
        draw(a.patternListener, SHORT);
        assertEquals("至少连接4个点，请重新绘制", prompt.getText().toString());
        draw(a.patternListener, L);
        assertEquals("请再次绘制手势密码", prompt.getText().toString());
        draw(a.patternListener, Z);
        assertEquals("与上次绘制不一致，请重新绘制", prompt.getText().toString());
        // After the mismatch the sequence starts over: this L is a fresh first entry and the next
        // one confirms it.
        draw(a.patternListener, L);
        draw(a.patternListener, L);
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        // A new GestureLock accepts L, showing the pattern was stored beyond the activity.
        assertTrue(new GestureLock(a).checkPattern(L));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void checkOnReturnCountsWrongPatternsAndPassesTheRightOne() throws Exception {
        TApplication.getInstance().getGestureLock().saveLockPattern(L);
        CheckGuestActivity a = Robolectric.buildActivity(CheckGuestActivity.class).setup().get();
        // patternListener is read by reflection here, while the setup screen's listener is read as
        // a field directly.
        Field f = CheckGuestActivity.class.getDeclaredField("patternListener");
        f.setAccessible(true);
        LockPatternView.OnPatternListener listener = (LockPatternView.OnPatternListener) f.get(a);
        TextView prompt = a.findViewById(R.id.tv_prompt);

        draw(listener, SHORT);
        assertEquals("输入长度不够，请重试！", ShadowToast.getTextOfLatestToast());
        draw(listener, Z);
        // After the short drawing and one wrong Z, the prompt says four tries remain, and the
        // screen stays open.
        assertEquals("手势密码错误，还可以再输入4次", prompt.getText().toString());
        assertFalse(a.isFinishing());
        draw(listener, L);
        // The right pattern ends the screen with RESULT_OK for whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
