/*
 * Base for layers bound to one series; ChartRenderer skips such a layer when its series is listed
 * there.
 */
package com.talvenix.xzg.widget.kView.layer;

import com.talvenix.common.util.DensityUtils;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.widget.kView.Series;

/**
 * 绘图的基类
 */

public abstract class BaseLayer implements Layer {

    static final int padding = DensityUtils.dipToPx(TApplication.getInstance(),
            2f);

    public Series series;
}
