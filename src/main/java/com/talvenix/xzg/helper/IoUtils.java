/*
 * Static helper that closes several resources in one call, for example from a finally block.
 */
package com.talvenix.xzg.helper;

import java.io.Closeable;
import java.io.IOException;

/**
 * 流的关闭
 */
public class IoUtils {

    /**
     * 依次关闭，跳过 null，忽略关闭时的异常
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    // A failure on one resource is swallowed, so the resources after it are still
                    // closed.
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
