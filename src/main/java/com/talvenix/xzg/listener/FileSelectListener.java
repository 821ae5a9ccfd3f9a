/*
 * Callbacks reporting a chosen file, a chosen path, or a file being cleared.
 */
package com.talvenix.xzg.listener;

import java.io.File;

public interface FileSelectListener {
    void onFileSelected(File file);

    void onPathSelected(String path);

    void onFileCleared(File file);
}
