/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.GeoCoordinate;

public class MapCircle extends MapObject {

    public enum PatternStyle { NO_PATTERN, DASH_PATTERN }

    private final double radius;
    private final GeoCoordinate center;
    private int fillColor;
    private int lineColor;
    private int lineWidth;
    private PatternStyle patternStyle = PatternStyle.NO_PATTERN;
    private int dashPrimaryLength;
    private int dashSecondaryLength;

    public MapCircle(double radius, GeoCoordinate center) {
        this.radius = radius;
        this.center = center;
    }

    public double getRadius() { return radius; }
    public GeoCoordinate getCenter() { return center; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
    public int getLineColor() { return lineColor; }
    public void setLineColor(int lineColor) { this.lineColor = lineColor; }
    public int getLineWidth() { return lineWidth; }
    public void setLineWidth(int lineWidth) { this.lineWidth = lineWidth; }
    public PatternStyle getPatternStyle() { return patternStyle; }
    public void setPatternStyle(PatternStyle patternStyle) { this.patternStyle = patternStyle; }
    public int getDashPrimaryLength() { return dashPrimaryLength; }
    public void setDashPrimaryLength(int length) { this.dashPrimaryLength = length; }
    public int getDashSecondaryLength() { return dashSecondaryLength; }
    public void setDashSecondaryLength(int length) { this.dashSecondaryLength = length; }
}
