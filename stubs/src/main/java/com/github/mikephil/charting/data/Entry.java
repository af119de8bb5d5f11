// Stand-in: MPAndroidChart (published on JitPack only, not served). It draws no chart; it keeps the data,
// axes and switches it is given and tells its selection listener of highlights.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) { this.x = x; this.y = y; }

    public float getX() { return x; }

    public float getY() { return y; }
}
