/*
 * Holds everything a head-unit pop-up needs, in one object that is never changed after
 * construction. The header, body and footer each carry their own alignment and format in a Text.
 * The image comes with the format and quality used to compress it, and the pop-up also holds its
 * buttons and a timeout.
 */
package com.ixtatia.companion.bluetooth.models;

import android.graphics.Bitmap;

import java.util.List;

/**
 * A pop-up for the head unit screen: header, body and footer text, buttons, an optional image and how
 * long it stays.
 */
public class Popup {
    private final Text header;
    private final Text body;
    private final Text footer;
    /**
     * May be null, which getNumberOfButtons counts as no buttons.
     */
    private final List<String> buttons;
    private final Bitmap image;
    /**
     * The compression format and quality for the image; they only matter when image is not null.
     */
    private final Bitmap.CompressFormat imageFormat;
    private final int quality;
    private final int timeout;

    public Popup(Text header, Text body, Text footer, List<String> buttons, Bitmap image, Bitmap.CompressFormat imageFormat,
                 int quality, int timeout) {
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.buttons = buttons;
        this.image = image;
        this.imageFormat = imageFormat;
        this.quality = quality;
        this.timeout = timeout;
    }

    public Text getHeader() { return header; }
    public Text getBody() { return body; }
    public Text getFooter() { return footer; }
    public List<String> getButtons() { return buttons; }
    /**
     * A null list counts as 0 buttons and is not an error, so callers can pass null for a pop-up
     * without buttons.
     */
    public int getNumberOfButtons() { return buttons == null ? 0 : buttons.size(); }
    public Bitmap getImage() { return image; }
    public Bitmap.CompressFormat getImageFormat() { return imageFormat; }
    public int getQuality() { return quality; }
    public int getTimeout() { return timeout; }

    /**
     * A text of the pop-up with its alignment and format.
     */
    public static class Text {
        /**
         * The raw text; escaping happens when the pop-up is written as XML.
         */
        private final String text;
        private final String alignment;
        private final String format;

        public Text(String text, String alignment, String format) {
            this.text = text;
            this.alignment = alignment;
            this.format = format;
        }

        public String getText() { return text; }
        public String getAlignment() { return alignment; }
        public String getFormat() { return format; }
    }
}
