/*
 * Small working replacement of moshi-jsonapi (not served), on Moshi: reads JSON:API documents
 * ({"data": ..., "included": [...]}) into a Document whose resources are instances of the
 * registered Resource subclasses, picked by each resource's "type"; their fields are filled from
 * "attributes" (by @Json name or field name) and "meta" is kept for later decoding. Resources of
 * unregistered types are skipped. Writing documents is not needed by the app and not supported.
 */
package moe.banana.jsonapi2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResourceAdapterFactory implements JsonAdapter.Factory {
    private final Map<String, Class<? extends Resource>> types;

    private ResourceAdapterFactory(Map<String, Class<? extends Resource>> types) {
        this.types = types;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, Class<? extends Resource>> types = new HashMap<>();

        public Builder add(Class<? extends Resource> type) {
            JsonApi annotation = type.getAnnotation(JsonApi.class);
            if (annotation == null) throw new IllegalArgumentException(type + " has no @JsonApi annotation");
            types.put(annotation.type(), type);
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(new HashMap<>(types));
        }
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!annotations.isEmpty()) return null;
        Class<?> raw = Types.getRawType(type);
        if (Document.class.isAssignableFrom(raw)) return new DocumentAdapter(moshi);
        if (Resource.class.isAssignableFrom(raw)) {
            DocumentAdapter documents = new DocumentAdapter(moshi);
            return new JsonAdapter<Resource>() {
                @Override
                public Resource fromJson(JsonReader reader) throws IOException {
                    return documents.readResource(reader.readJsonValue());
                }

                @Override
                public void toJson(JsonWriter writer, Resource value) {
                    throw new UnsupportedOperationException("Writing JSON:API resources is not supported");
                }
            };
        }
        return null;
    }

    private final class DocumentAdapter extends JsonAdapter<Document> {
        private final Moshi moshi;

        DocumentAdapter(Moshi moshi) {
            this.moshi = moshi;
        }

        @Override
        public Document fromJson(JsonReader reader) throws IOException {
            Object json = reader.readJsonValue();
            if (!(json instanceof Map)) throw new IOException("A JSON:API document is an object");
            Map<?, ?> map = (Map<?, ?>) json;
            Document document = new Document();
            Object data = map.get("data");
            if (data instanceof List) {
                document.arrayData = true;
                for (Object item : (List<?>) data) add(document.data, item);
            } else if (data != null) {
                add(document.data, data);
            }
            Object included = map.get("included");
            if (included instanceof List) {
                for (Object item : (List<?>) included) add(document.included, item);
            }
            return document;
        }

        private void add(List<Resource> target, Object json) throws IOException {
            Resource resource = readResource(json);
            if (resource != null) target.add(resource);
        }

        Resource readResource(Object json) throws IOException {
            if (!(json instanceof Map)) throw new IOException("A JSON:API resource is an object");
            Map<?, ?> map = (Map<?, ?>) json;
            Class<? extends Resource> type = types.get(String.valueOf(map.get("type")));
            if (type == null) return null;
            Resource resource;
            try {
                java.lang.reflect.Constructor<? extends Resource> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                resource = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IOException("Cannot create " + type, e);
            }
            resource.setType((String) map.get("type"));
            Object id = map.get("id");
            resource.setId(id == null ? null : String.valueOf(id));
            resource.setMetaValue(map.get("meta"));
            Object attributes = map.get("attributes");
            if (attributes instanceof Map) fill(resource, type, (Map<?, ?>) attributes);
            return resource;
        }

        private void fill(Resource resource, Class<?> type, Map<?, ?> attributes) throws IOException {
            for (Class<?> c = type; c != null && c != Resource.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
                    Json json = field.getAnnotation(Json.class);
                    String name = json != null ? json.name() : field.getName();
                    if (!attributes.containsKey(name)) continue;
                    Object value = moshi.adapter(field.getGenericType()).fromJsonValue(attributes.get(name));
                    try {
                        field.setAccessible(true);
                        field.set(resource, value);
                    } catch (IllegalAccessException e) {
                        throw new IOException("Cannot set " + field, e);
                    }
                }
            }
        }

        @Override
        public void toJson(JsonWriter writer, Document value) {
            throw new UnsupportedOperationException("Writing JSON:API documents is not supported");
        }
    }
}
