/*
 * Small working replacement of moshi-jsonapi (not served): the annotation that names the JSON:API
 * resource type a Resource subclass is read from.
 */
package moe.banana.jsonapi2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonApi {
    String type();
}
