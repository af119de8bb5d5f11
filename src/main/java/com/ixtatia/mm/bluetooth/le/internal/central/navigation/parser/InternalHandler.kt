/*
 * SAX handler that copies the attributes of a poi element into public fields, which the caller
 * reads after parsing. Elements with any other name are ignored. Every poi start element
 * overwrites all fields, so when a document holds several poi elements, the last one wins.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

import java.io.StringReader
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.helpers.DefaultHandler

/**
 * Reads the attributes of the `poi` element that [com.ixtatia.mm.bluetooth.le.internal.central.navigation.serializer.PoiGattSerializer]
 * writes.
 */
internal class InternalHandler : DefaultHandler() {
    var id: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var name: String? = null
    var city: String? = null
    var state: String? = null
    var street: String? = null
    var houseNumber: String? = null
    var zip: String? = null
    var country: String? = null
    var countryIso: String? = null

    /**
     * Every external entity resolves to an empty source, so DTDs and entities named in the
     * document are not fetched.
     */
    override fun resolveEntity(publicId: String?, systemId: String?): InputSource = InputSource(StringReader(""))

    override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        // Matches on the qualified name only, so a prefixed element such as ns:poi is skipped.
        if (qName != "poi") return
        // A missing attribute leaves its field null, replacing any value that an earlier poi
        // element set.
        id = attributes.getValue("id")
        // A missing or non-numeric lat or lon becomes null instead of throwing; for example "abc"
        // gives null.
        latitude = attributes.getValue("lat")?.toDoubleOrNull()
        longitude = attributes.getValue("lon")?.toDoubleOrNull()
        name = attributes.getValue("name")
        city = attributes.getValue("city")
        street = attributes.getValue("street")
        houseNumber = attributes.getValue("houseNo")
        zip = attributes.getValue("zip")
        state = attributes.getValue("state")
        country = attributes.getValue("country")
        countryIso = attributes.getValue("countryIso")
    }
}
