// Stand-in: MPAndroidChart (published on JitPack only, not served). It draws no chart; it keeps the data,
// axes and switches it is given and tells its selection listener of highlights.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public float getTextSize() { return textSize; }

    public void setTextSize(float size) { textSize = size; }

    public int getTextColor() { return textColor; }

    public void setTextColor(int color) { textColor = color; }
}
