// Stand-in for the TakePhoto library's chosen image (TImage): its file path; no compressed copy is made.
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** Always null: the stand-in does not compress. */
    public String getCompressPath() {
        return null;
    }
}
