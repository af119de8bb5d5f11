// Stand-in: MPAndroidChart (published on JitPack only, not served). It draws no chart; it keeps the data,
// axes and switches it is given and tells its selection listener of highlights.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) { this.x = x; this.dataSetIndex = dataSetIndex; }

    public float getX() { return x; }

    public int getDataSetIndex() { return dataSetIndex; }
}
