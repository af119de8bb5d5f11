/*
 * Small working replacement of moshi-jsonapi (not served): a piece of JSON kept as read (maps,
 * lists, strings, numbers, booleans), decoded later with the adapter the caller picks.
 */
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;

public final class JsonBuffer<T> {
    private final Object value;

    JsonBuffer(Object value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public <R> R get(JsonAdapter<R> adapter) {
        return adapter.fromJsonValue(value);
    }
}
