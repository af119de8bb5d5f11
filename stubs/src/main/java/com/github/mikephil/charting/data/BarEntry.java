// Stand-in: MPAndroidChart (published on JitPack only, not served). It draws no chart; it keeps the data,
// axes and switches it is given and tells its selection listener of highlights.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
}
