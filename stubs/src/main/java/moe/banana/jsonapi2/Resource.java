/*
 * Small working replacement of moshi-jsonapi (not served): a JSON:API resource. Subclasses are
 * annotated with @JsonApi(type = ...) and declare their attributes as fields; ResourceAdapterFactory
 * fills them from the resource's "attributes" object.
 */
package moe.banana.jsonapi2;

public abstract class Resource {
    private transient String type;
    private transient String id;
    private transient JsonBuffer<Object> meta;

    protected Resource() {
        JsonApi annotation = getClass().getAnnotation(JsonApi.class);
        this.type = annotation != null ? annotation.type() : null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public JsonBuffer<Object> getMeta() {
        return meta;
    }

    void setMetaValue(Object value) {
        this.meta = value == null ? null : new JsonBuffer<>(value);
    }
}
