/*
 * Stand-in for the HERE Mobile SDK 3.x (not served): only the members the map code calls. It renders
 * nothing and keeps the coordinates, markers and routes it is told.
 */
package com.here.android.mpa.routing;

public class Maneuver {

    public enum Turn { UNDEFINED }

    public enum Action { UNDEFINED }

    public Turn getTurn() { return Turn.UNDEFINED; }
    public Action getAction() { return Action.UNDEFINED; }
    public String getNextRoadNumber() { return ""; }
    public String getNextRoadName() { return ""; }
    public int getDistanceToNextManeuver() { return 0; }
}
