/*
 * Reads a POI acknowledgement from XML bytes with a SAX parser. parse feeds the bytes to a fresh
 * InternalHandler, which builds a PoiAck when it meets a poi-ack element, and returns whatever the
 * handler holds afterwards.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.model.PoiAck
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.model.PoiResult
import java.io.ByteArrayInputStream
import java.io.StringReader
import java.util.UUID
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.helpers.DefaultHandler

/**
 * Parses the XML data bytes of a POI acknowledgement into a [PoiAck].
 */
class PoiAckGattParser : GattParser<PoiAck> {
    /**
     * Returns null when the document has no poi-ack element; parser exceptions are not caught here
     * and reach the caller.
     */
    override fun parse(byteArray: ByteArray, startIndex: Int): PoiAck? {
        val spf = SAXParserFactory.newInstance()
        val saxParser = spf.newSAXParser()
        val handler = InternalHandler()
        saxParser.parse(ByteArrayInputStream(byteArray), handler)

        return handler.responseAck
    }

    private class InternalHandler : DefaultHandler() {
        /**
         * Stays null until a poi-ack element starts; each later poi-ack element replaces it, so
         * the last one wins.
         */
        var responseAck: PoiAck? = null

        // External entities are never loaded
        override fun resolveEntity(publicId: String?, systemId: String?): InputSource {
            return InputSource(StringReader(""))
        }

        override fun startElement(
            uri: String,
            localName: String,
            qName: String,
            attributes: Attributes
        ) {
            if (qName == "poi-ack") {
                // A missing uuid attribute gives a null uuid, and a malformed one is logged and
                // also gives null. The result attribute is mapped with ERROR_RESULT_NOT_AVAILABLE
                // passed as the fallback.
                responseAck = PoiAck(
                    uuid = try {
                        attributes.getValue("uuid")?.let(UUID::fromString)
                    } catch (e: IllegalArgumentException) {
                        BleLogger.e("UUID can not be parsed", "UUID", e)
                        null
                    },
                    result = PoiResult.safeValueOf(attributes.getValue("result"), PoiResult.ERROR_RESULT_NOT_AVAILABLE)
                )
            }
        }
    }

}
