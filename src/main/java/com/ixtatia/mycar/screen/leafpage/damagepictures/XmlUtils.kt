/*
 * Parses an XML stream into a DOM document and reads the text held by a named tag under a given
 * element. getDocument builds the tree once, and getNodeValue is then called on elements taken
 * from that tree.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import java.io.InputStream

import javax.xml.parsers.DocumentBuilderFactory

import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node

class XmlUtils {
    /**
     * Parse errors from the stream are not caught here and reach the caller.
     */
    fun getDocument(inputStream: InputStream): Document =
        DocumentBuilderFactory.newInstance().apply {
            // Refuse external entities where the parser supports these features
            runCatching { setFeature("http://xml.org/sax/features/external-general-entities", false) }
            runCatching { setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
        }.newDocumentBuilder().parse(inputStream)

    fun getNodeValue(element: Element, tag: String): String {
        // The search covers all descendants, not just direct children, so the first match in
        // document order wins. item(0) is null when the tag is absent.
        val node = element.getElementsByTagName(tag).item(0)
        if (node != null) {
            if (node.hasChildNodes()) {
                val child = node.firstChild
                if (child != null) {
                    // Only a plain text first child counts, so <a><b/>x</a> yields "".
                    if (child.nodeType == Node.TEXT_NODE) {
                        return child.nodeValue
                    }
                }
            }
        }
        // Absent, empty and non-text tags all give "", so callers cannot tell them apart.
        return ""
    }
}
