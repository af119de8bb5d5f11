package com.ixtatia.mycar.leafpage.urbanguard.parser

import com.ixtatia.mycar.leafpage.urbanguard.Picture
import com.ixtatia.mycar.leafpage.urbanguard.Pictures
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * This class parses xml file which is present inside TAR
 */
class XmlFileParser {

    /**
     * This function parses information present inside XML file which is inside the
     * TAR folder & return converted object
     *
     * @param inputStream InputStream of the XML file
     *
     * @return XML converted content in POJO class
     */
    fun parseFileContent(inputStream: InputStream): Pictures? {
        return try {
            // The stream is closed whether parsing succeeds or fails. Any exception gives null
            // instead of a partial result.
            inputStream.use { inputStream -> parseXml(createXmlParser(inputStream)) }
        } catch (parserException: Exception) {
            MyStarLogger.e("XML File Parsing Error: $parserException", TAG, parserException)
            null
        }
    }

    /**
     * This function will create xml parser reading from the given stream.
     *
     * @param inputStream InputStream of the XML file
     */
    fun createXmlParser(inputStream: InputStream): XmlPullParser {
        val xmlParserFactory = XmlPullParserFactory.newInstance()
        return xmlParserFactory.newPullParser().apply {
            // A null encoding lets the parser detect the encoding from the XML declaration.
            setInput(inputStream, null)
        }
    }

    /**
     * This method iterates all the parsedInfo object contained in XML parser
     *
     * @param parser XmlPullParser object from which data will be accessed
     *
     * @return Pictures
     */
    @Suppress("LongMethod")
    private fun parseXml(parser: XmlPullParser): Pictures {
        val pictureList = mutableListOf<Picture>()
        // eventType will store the current state of the document
        var eventType = parser.eventType
        // picture variable will store a new instance whenever a <Picture> is encountered
        // text will store value of certain XML Tags
        var picture: Picture? = null
        var timeStamp = ""
        var aesKey = ""
        var text = ""

        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    // A new Picture start tag replaces any Picture still being filled.
                    if (parser.name == XML_TAG_PICTURE) picture =
                        Picture()
                }

                // text is never cleared, so each end tag takes the most recent text event.
                XmlPullParser.TEXT -> text = parser.text
                XmlPullParser.END_TAG ->
                    when (parser.name) {
                        // A Picture is added only at its closing tag, after its child values have
                        // been set.
                        XML_TAG_PICTURE -> picture?.let { pictureList.add(it) }
                        XML_TAG_NAME -> picture?.name = text
                        XML_TAG_TAG -> picture?.tag = text
                        XML_TAG_IV -> picture?.iv = text
                        // timestamp and encryptionKey are document-level values. The last
                        // occurrence wins, and each stays empty if absent.
                        XML_TAG_TIME_STAMP -> timeStamp = text
                        XML_TAG_AES_KEY -> aesKey = text
                    }

                else -> {
                    // Do Nothing
                }
            }
            eventType = parser.next()
        }
        return Pictures(timeStamp, aesKey, pictureList)
    }

    companion object {
        private val TAG = "XmlFileParser"
        /**
         * Tag names are matched case-sensitively.
         */
        private const val XML_TAG_PICTURE = "Picture"
        private const val XML_TAG_NAME = "name"
        private const val XML_TAG_TAG = "Tag"
        private const val XML_TAG_IV = "IV"
        private const val XML_TAG_TIME_STAMP = "timestamp"
        private const val XML_TAG_AES_KEY = "encryptionKey"
    }
}
