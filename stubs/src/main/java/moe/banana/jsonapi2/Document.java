/*
 * Small working replacement of moshi-jsonapi (not served): a JSON:API top-level document with its
 * primary data (one resource or a list) and the included resources.
 */
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Document {
    final List<Resource> data = new ArrayList<>();
    final List<Resource> included = new ArrayList<>();
    boolean arrayData;

    public Collection<Resource> getIncluded() {
        return included;
    }

    public boolean isArrayDocument() {
        return arrayData;
    }

    public ObjectDocument asObjectDocument() {
        if (arrayData) throw new IllegalStateException("The document's primary data is a list");
        return new ObjectDocument(this);
    }

    public ArrayDocument asArrayDocument() {
        if (!arrayData) throw new IllegalStateException("The document's primary data is one resource");
        return new ArrayDocument(this);
    }

    public static class ObjectDocument extends Document {
        ObjectDocument(Document source) {
            data.addAll(source.data);
            included.addAll(source.included);
        }

        public Resource get() {
            return data.isEmpty() ? null : data.get(0);
        }
    }

    public static class ArrayDocument extends Document {
        ArrayDocument(Document source) {
            data.addAll(source.data);
            included.addAll(source.included);
            arrayData = true;
        }

        public List<Resource> get() {
            return data;
        }
    }
}
