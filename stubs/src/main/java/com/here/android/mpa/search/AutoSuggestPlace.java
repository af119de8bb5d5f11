/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

public class AutoSuggestPlace extends AutoSuggest {
    private final GeoCoordinate position;
    private final String vicinity;
    private final String category;

    public AutoSuggestPlace(String title, GeoCoordinate position, String vicinity, String category) {
        super(title, Type.PLACE);
        this.position = position;
        this.vicinity = vicinity;
        this.category = category;
    }

    public GeoCoordinate getPosition() { return position; }
    public String getVicinity() { return vicinity; }
    public String getCategory() { return category; }
}
