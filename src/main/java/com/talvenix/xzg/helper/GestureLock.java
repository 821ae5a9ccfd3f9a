/*
 * Stores a lock pattern as a hex SHA-1 digest under a single key in a private preferences file,
 * and checks new patterns against it. Several query methods all reduce to whether that key exists,
 * and several removal methods all reduce to clear(), so each group behaves the same whichever
 * method is called. Writes use commit(), which finishes before returning, so a check made right
 * after saving sees the new value.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvenix.xzg.widget.LockPatternView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 手势密码：只保存图案的 SHA-1 摘要。每次都读 SharedPreferences，所以各个实例看到的是同一份状态。
 */
public class GestureLock {

    private static final String PREFS_NAME = "GESTURE_LOCK";
    private static final String KEY_PATTERN = "pattern";

    private final SharedPreferences prefs;

    public GestureLock(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否已设置手势密码
     */
    public boolean isGestureSet() {
        // Only the presence of the key counts, so even a digest of an empty pattern makes this
        // true.
        return prefs.contains(KEY_PATTERN);
    }

    public boolean isEnabled() {
        return isGestureSet();
    }

    public boolean savedPatternExists() {
        return isGestureSet();
    }

    public boolean hasPassword() {
        return isGestureSet();
    }

    public boolean hasGesturePassword() {
        return isGestureSet();
    }

    /**
     * 图案与保存的一致（同样的点、同样的顺序）时返回 true；未设置时总是 false
     */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        String saved = prefs.getString(KEY_PATTERN, null);
        // A null pattern returns false before hashing, so hash never receives null from this path.
        return saved != null && pattern != null && saved.equals(hash(pattern));
    }

    public void saveLockPattern(List<LockPatternView.Cell> pattern) {
        // hash would throw NullPointerException on a null list, so callers must pass one. An empty
        // list still saves a digest and counts as set.
        prefs.edit().putString(KEY_PATTERN, hash(pattern)).commit();
    }

    /**
     * 删除手势密码
     */
    public void clear() {
        prefs.edit().remove(KEY_PATTERN).commit();
    }

    public void reset() {
        clear();
    }

    public void clearPassword() {
        clear();
    }

    public void clearGesturePassword() {
        clear();
    }

    /**
     * Turns each cell into the byte row*3+column, which for a 3x3 grid gives 0 to 8. For example,
     * row 1, column 2 becomes 5. Order is kept, so the same cells drawn in a different order give
     * a different digest.
     */
    private static String hash(List<LockPatternView.Cell> pattern) {
        byte[] cells = new byte[pattern.size()];
        for (int i = 0; i < cells.length; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            cells[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(cells)) {
                // Each of the 20 digest bytes becomes two lowercase hex digits, so the stored
                // value is always 40 characters long.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected to happen. Wrapping
            // the exception keeps checked exceptions out of hash's signature.
            throw new IllegalStateException(e);
        }
    }
}
