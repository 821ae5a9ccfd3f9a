// Stand-in for AutoLayout's per-child scaling info (AutoLayoutInfo): empty, since nothing is scaled.
package com.zhy.autolayout;

public class AutoLayoutInfo {
}
