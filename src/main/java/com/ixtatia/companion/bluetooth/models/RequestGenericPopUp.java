/*
 * Builds the request-generic-pop-up XML that puts a pop-up on the head unit. The constructor takes
 * the id, button count, labels, image id and timeout. The setHeader, setBody and setFooter calls
 * each store a finished, escaped fragment, and writeXml joins everything into one element.
 */
package com.ixtatia.companion.bluetooth.models;

import java.util.List;

/**
 * Shows a pop-up on the head unit; the answer comes back under its id.
 */
public class RequestGenericPopUp {
    private final String id;
    /**
     * Written out as given; it is not checked against the size of buttons.
     */
    private final int numberOfButtons;
    private final List<String> buttons;
    private final String imageId;
    private final int timeout;
    /**
     * Together with body and footer, holds a complete XML fragment, or null until its setter runs;
     * writeXml leaves out any that stay null.
     */
    private String header;
    private String body;
    private String footer;

    public RequestGenericPopUp(String id, int numberOfButtons, List<String> buttons, String imageId, int timeout) {
        this.id = id;
        this.numberOfButtons = numberOfButtons;
        this.buttons = buttons;
        this.imageId = imageId;
        this.timeout = timeout;
    }

    public void setHeader(String text, String alignment, String format) {
        header = part("header", text, alignment, format);
    }

    public void setBody(String text, String alignment, String format) {
        body = part("body", text, alignment, format);
    }

    public void setFooter(String text, String alignment, String format) {
        footer = part("footer", text, alignment, format);
    }

    /**
     * text must not be null, because escape calls replace on it. A null alignment or format
     * becomes the literal text "null" through String.valueOf.
     */
    private static String part(String name, String text, String alignment, String format) {
        return "<" + name + " alignment=\"" + XmlMessage.escape(String.valueOf(alignment)) + "\" format=\""
                + XmlMessage.escape(String.valueOf(format)) + "\">" + XmlMessage.escape(text) + "</" + name + ">";
    }

    public String writeXml() {
        StringBuilder xml = new StringBuilder("<request-generic-pop-up id=\"").append(id)
                .append("\" buttons=\"").append(numberOfButtons).append("\" timeout=\"").append(timeout).append('"');
        // The image-id attribute is only written when an image id was given.
        if (imageId != null) {
            xml.append(" image-id=\"").append(imageId).append('"');
        }
        xml.append('>');
        // The parts always come out as header, body, footer, whatever order the setters were
        // called in.
        for (String part : new String[]{header, body, footer}) {
            if (part != null) xml.append(part);
        }
        if (buttons != null) {
            // Each label is escaped, for example "Yes & No" becomes "Yes &amp; No".
            for (String button : buttons) {
                xml.append("<button>").append(XmlMessage.escape(button)).append("</button>");
            }
        }
        return xml.append("</request-generic-pop-up>").toString();
    }
}
