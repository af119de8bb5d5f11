/*
 * Writes a Poi as one poi XML element with no content, whose attributes carry the fields, and
 * returns the text as bytes. Required fields are always written, while the four optional ones go
 * through serializeOptional, which skips null values.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.serializer

import android.util.Xml
import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.Poi
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattSerializer
import java.io.IOException
import java.io.StringWriter
import org.xmlpull.v1.XmlSerializer

internal class PoiGattSerializer : GattSerializer<Poi> {

    override fun serialize(entity: Poi): ByteArray {
        val xmlSerializer: XmlSerializer = Xml.newSerializer()
        val writer = StringWriter()
        xmlSerializer.setOutput(writer)
        // The empty namespace keeps tags and attributes unprefixed.
        val ns = ""

        xmlSerializer.startTag(ns, "poi")
        xmlSerializer.attribute(ns, "version", "1.0")
        xmlSerializer.attribute(ns, "id", entity.identifier.toString())
        xmlSerializer.attribute(ns, "lat", entity.latitude.toString())
        xmlSerializer.attribute(ns, "lon", entity.longitude.toString())
        xmlSerializer.attribute(ns, "name", entity.name)
        xmlSerializer.attribute(ns, "city", entity.city)
        xmlSerializer.attribute(ns, "street", entity.street)
        xmlSerializer.attribute(ns, "houseNo", entity.houseNumber)
        xmlSerializer.serializeOptional("zip", entity.zip)
        xmlSerializer.serializeOptional("state", entity.state)
        xmlSerializer.serializeOptional("country", entity.country)
        xmlSerializer.serializeOptional("countryIso", entity.countryIso)
        xmlSerializer.endTag(ns, "poi")

        // Flush must run before the writer is read, or buffered output may be missing from the
        // string.
        xmlSerializer.flush()
        val xml = writer.toString()
        BleLogger.v("Poi $entity serialized as xml: $xml", "PoiGattSerializer")
        // toByteArray encodes with UTF-8, Kotlin's default charset.
        return xml.toByteArray()
    }

    @Throws(IOException::class)
    private fun XmlSerializer.serializeOptional(attributeName: String, attributeValue: String?) {
        if (attributeValue != null) {
            attribute("", attributeName, attributeValue)
        }
    }
}
