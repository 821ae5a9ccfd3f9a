package com.talvenix.xzg;

/** ButterKnife's click debouncer is static: a click whose re-enable post never ran would block the next test's clicks. */
public final class TestClicks {
    private TestClicks() {
    }

    public static void resetDebounce() throws Exception {
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }
}
