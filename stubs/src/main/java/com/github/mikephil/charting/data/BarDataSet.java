// Stand-in: MPAndroidChart (published on JitPack only, not served). It draws no chart; it keeps the data,
// axes and switches it is given and tells its selection listener of highlights.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color;
    private int highLightColor;
    private int highLightAlpha;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public List<BarEntry> getEntries() { return entries; }

    public String getLabel() { return label; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public int getHighLightColor() { return highLightColor; }

    public void setHighLightColor(int color) { highLightColor = color; }

    public int getHighLightAlpha() { return highLightAlpha; }

    public void setHighLightAlpha(int alpha) { highLightAlpha = alpha; }
}
