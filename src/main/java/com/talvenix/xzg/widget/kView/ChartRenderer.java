/*
 * Draws the chart by running a fixed stack of layers over one shared ChartModel: grid first, then
 * axis labels, crosshair and tooltip, so later layers paint on top.
 */
package com.talvenix.xzg.widget.kView;

import android.graphics.Canvas;

import com.talvenix.xzg.widget.kView.layer.AxisLabelLayer;
import com.talvenix.xzg.widget.kView.layer.BaseLayer;
import com.talvenix.xzg.widget.kView.layer.CrosshairLayer;
import com.talvenix.xzg.widget.kView.layer.GridLayer;
import com.talvenix.xzg.widget.kView.layer.Layer;
import com.talvenix.xzg.widget.kView.layer.TooltipLayer;

import java.util.ArrayList;
import java.util.List;

public class ChartRenderer {

    private List<Layer> layers = new ArrayList<>();

    private List<Series> seriesList = new ArrayList<>();

    private List<Layer> extraLayers = new ArrayList<>();

    private Layer tooltip;

    ChartRenderer() {
        layers.add(new GridLayer());
        layers.add(new AxisLabelLayer());
        layers.add(new CrosshairLayer());
        // The tooltip is also kept in its own field and added last, so it covers everything else.
        tooltip = new TooltipLayer();
        layers.add(tooltip);
    }

    void draw(Canvas canvas, ChartModel chartModel) {
        for (Layer layer : layers) {
            if (layer instanceof BaseLayer) {
                BaseLayer baseLayer = (BaseLayer) layer;
                // A layer extending BaseLayer is skipped when its series is in seriesList.
                if (seriesList.contains(baseLayer.series)) {
                    continue;
                }
            }
            layer.draw(canvas, chartModel);
        }
    }
}
