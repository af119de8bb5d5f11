/*
 * Stores the favourite fuel station ids as a single newline-joined string in private shared
 * preferences. Every save or delete reads the current list, changes it in an ordered set and
 * writes the whole string back.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The fuel stations the user marked as favourite, by station id, in the order they were added.
 */
public class FavoriteStationsPreferences {

    /**
     * What a station's favourite button asks for when the station details close.
     */
    public enum FavoritePreferencesOptions {
        SAVE,
        DELETE,
        NOTHING
    }

    /**
     * A station id must not contain a newline, or it would read back as two ids.
     */
    private static final String PREFERENCES_NAME = "fueling_favorite_stations";
    private static final String KEY_STATION_IDS = "favorite_station_ids";
    private static final String SEPARATOR = "\n";

    private final SharedPreferences preferences;

    public FavoriteStationsPreferences(@NonNull Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @NonNull
    public List<String> getFavoriteStationIds() {
        // With nothing stored, the default empty string splits into one empty entry, which the
        // check below drops, so the result is an empty list. For example, "a\nb" reads back as [a,
        // b].
        String stored = preferences.getString(KEY_STATION_IDS, "");
        List<String> ids = new ArrayList<>();
        for (String id : stored.split(SEPARATOR)) {
            if (!id.isEmpty()) ids.add(id);
        }
        return ids;
    }

    public void saveFavoriteStation(@NonNull String stationId) {
        // The LinkedHashSet keeps the stored order and ignores a duplicate, so saving an existing
        // id leaves it where it was.
        Set<String> ids = new LinkedHashSet<>(getFavoriteStationIds());
        ids.add(stationId);
        store(ids);
    }

    public void deleteFavoriteStation(@NonNull String stationId) {
        Set<String> ids = new LinkedHashSet<>(getFavoriteStationIds());
        // Removing an id that is not stored still rewrites the same string.
        ids.remove(stationId);
        store(ids);
    }

    private void store(Set<String> ids) {
        // apply writes in the background, but the in-memory preferences change at once, so the
        // next read already sees the update. An empty set is stored as an empty string.
        preferences.edit().putString(KEY_STATION_IDS, String.join(SEPARATOR, ids)).apply();
    }
}
