/*
 * Shares one Gson that reads Consent through ConsentDeserializer.
 */
package mercedes.privacycenter.framework.openapi.generated.infrastructure

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.ConsentDeserializer

/** The JSON (de)serializer of the privacy center's APIs. */
object Serializer {
    @JvmStatic
    val gsonBuilder: GsonBuilder = GsonBuilder()
        .registerTypeAdapter(Consent::class.java, ConsentDeserializer())

    /**
     * Created on first use, so changes made to gsonBuilder after that don't reach it.
     */
    @JvmStatic
    val gson: Gson by lazy { gsonBuilder.create() }
}
