/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;
import java.util.ArrayList;
import java.util.List;

/** There is no place search to ask: every request completes with no suggestions. */
public class TextAutoSuggestionRequest {
    private final String text;
    private GeoCoordinate searchCenter;

    public TextAutoSuggestionRequest(String text) {
        this.text = text;
    }

    public TextAutoSuggestionRequest setSearchCenter(GeoCoordinate center) {
        this.searchCenter = center;
        return this;
    }

    public ErrorCode execute(ResultListener<List<AutoSuggest>> listener) {
        listener.onCompleted(new ArrayList<AutoSuggest>(), ErrorCode.NONE);
        return ErrorCode.NONE;
    }
}
