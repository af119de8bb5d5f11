/*
 * Builds a Poi from XML bytes: a SAX parser feeds the bytes to InternalHandler, whose collected
 * fields are read back after the parse and checked before PoiImpl is created. An empty array means
 * no destination and yields null, as does any missing mandatory field. Malformed XML makes the
 * parse throw, and a non-empty id that is not a UUID makes UUID.fromString throw.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.Poi
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.model.PoiImpl
import java.io.ByteArrayInputStream
import java.util.UUID
import javax.xml.parsers.SAXParserFactory

/**
 * With identifierMandatory false, a null or empty id no longer rejects the POI.
 */
internal class PoiGattParser(private val identifierMandatory: Boolean = true) : GattParser<Poi> {

    override fun parse(byteArray: ByteArray, startIndex: Int): Poi? {
        if (byteArray.isEmpty()) {
            BleLogger.i("Navigation destination byte array is empty. No destination active")
            return null
        }

        val saxParserFactory = SAXParserFactory.newInstance()
        // External general entities, external parameter entities and external DTD loading are
        // switched off before the parser is built, so the XML cannot pull in outside content.
        saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        saxParserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        val saxParser = saxParserFactory.newSAXParser()
        val handler = InternalHandler()
        val inputStream = ByteArrayInputStream(byteArray)
        saxParser.parse(inputStream, handler)

        val id = handler.id
        val latitude = handler.latitude
        val longitude = handler.longitude
        val name = handler.name
        val city = handler.city
        val state = handler.state
        val street = handler.street
        val houseNumber = handler.houseNumber

        // state, zip, country and countryIso may be null; every other field must be present, and
        // id only while identifierMandatory is true.
        if ((id.isNullOrEmpty() && identifierMandatory) || latitude == null || longitude == null || city == null ||
                street == null || houseNumber == null || name == null) {
            BleLogger.w("Not able to parse POI mandatory properties null, identifier:$id, latitude:$latitude, " +
                    "name:$name, city:$city, state:$state, street:$street, houseNumber:$houseNumber", "PoiGattParser")
            return null
        }

        // A missing identifier (allowed when not mandatory) gets a random one
        val uuid = id?.takeIf { it.isNotEmpty() }?.let { UUID.fromString(it) } ?: UUID.randomUUID()

        val zip = handler.zip
        val country = handler.country
        val countryIso = handler.countryIso
        return PoiImpl(uuid, latitude, longitude, name, houseNumber, street, city, zip, state, country, countryIso)
    }
}
