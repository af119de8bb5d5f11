package com.ixtatia.companion.bluetooth.models;

/**
 * Writes a message as one empty element, as the head unit reads them: {@code <name key="value" />}.
 * Attributes without a value are left out.
 */
public final class XmlMessage {
    private XmlMessage() {}

    public static String element(String name, Object... keysAndValues) {
        StringBuilder xml = new StringBuilder("<").append(name);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value != null) {
                xml.append(' ').append(keysAndValues[i]).append("=\"").append(escape(String.valueOf(value))).append('"');
            }
        }
        return xml.append(" />").toString();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
