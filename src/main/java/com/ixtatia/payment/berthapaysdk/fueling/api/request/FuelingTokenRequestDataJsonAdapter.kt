/*
 * Converts FuelingTokenRequestData to and from a JSON object with attributes and type keys.
 * Reading requires attributes and lets a missing type fall back to the class default through the
 * cached synthetic constructor; writing always emits both keys.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("HasPlatformType")
internal class FuelingTokenRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<FuelingTokenRequestData>() {

     private val options: JsonReader.Options = JsonReader.Options.of("attributes", "type")

     /**
      * Moshi's adapter for Any reads JSON into plain maps, lists, strings, numbers and booleans,
      * and writes by looking up the adapter for the value's runtime class, so attributes written
      * from a typed object come back as a map when read.
      */
     private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
          "attributes")

     private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "type")

     @Volatile
     private var constructorRef: Constructor<FuelingTokenRequestData>? = null

     override fun toString(): String = buildString(45) {
          append("GeneratedJsonAdapter(").append("FuelingTokenRequestData")
          append(')') }

     override fun fromJson(reader: JsonReader): FuelingTokenRequestData {
          var attributes: Any? = null
          var type: String? = null
          // A cleared bit tells the synthetic constructor that "type" was present.
          var mask0 = -1
          reader.beginObject()
          while (reader.hasNext()) {
               when (reader.selectName(options)) {
                    0 -> {
                         attributes = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                    }
                    1 -> {
                         type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                         // Bit 1 matches type, the second constructor parameter; attributes has no
                         // default, so bit 0 is never cleared.
                         mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    -1 -> {
                         reader.skipName()
                         reader.skipValue()
                    }
               }
          }
          reader.endObject()
          var localConstructor = constructorRef
          if (localConstructor == null) {
              // The lookup runs only while the cache is empty, and apply stores the found
              // constructor in both the field and the local.
              FuelingTokenRequestData::class.java.getDeclaredConstructor(Any::class.java, String::class.java
                    , Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this
                         localConstructor = this } }
          // For example, an object holding only an empty attributes object leaves mask0 at -1 and
          // type null, so the constructor applies the default type; a missing attributes key
          // throws missingProperty.
          return localConstructor!!.newInstance(attributes ?: throw Util.missingProperty("attributes",
               "attributes", reader), type, mask0, null)
     }

     override fun toJson(writer: JsonWriter, value: FuelingTokenRequestData?) {
          if (value == null) {
               throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
          writer.beginObject()
          writer.name("attributes")
          anyAdapter.toJson(writer, value.attributes)
          writer.name("type")
          stringAdapter.toJson(writer, value.type)
          writer.endObject()
     }
}
