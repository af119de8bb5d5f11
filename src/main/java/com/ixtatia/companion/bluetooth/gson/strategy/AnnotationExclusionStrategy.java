package com.ixtatia.companion.bluetooth.gson.strategy;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.annotations.Expose;

/**
 * Leaves out of the JSON the fields marked {@code @Expose(serialize = false)}, such as a POI's image.
 */
public class AnnotationExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        Expose expose = field.getAnnotation(Expose.class);
        return expose != null && !expose.serialize();
    }

    @Override
    public boolean shouldSkipClass(Class<?> type) {
        return false;
    }
}
