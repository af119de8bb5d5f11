/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.search;

public class AutoSuggest {

    public enum Type { PLACE, SEARCH, QUERY }

    private final String title;
    private final Type type;

    public AutoSuggest(String title, Type type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() { return title; }
    public Type getType() { return type; }
}
