/*
 * Parses an image-transfer-ack at construction. getImageTransferAck is null when the element is
 * absent.
 */
package com.ixtatia.companion.bluetooth.parser;

import com.ixtatia.companion.bluetooth.models.ImageTransferAck;

/**
 * Reads {@code <image-transfer-ack id="..." result="TRUE|FALSE" />}.
 */
public class ImageTransferAckParser {
    private final ImageTransferAck imageTransferAck;

    public ImageTransferAckParser(String message) {
        MessageElements.Element element = MessageElements.first(message, "image-transfer-ack");
        // A missing id stays null, and any result other than the exact text "TRUE" counts as
        // failed.
        imageTransferAck = element == null ? null : new ImageTransferAck(element.get("id"), "TRUE".equals(element.get("result")));
    }

    public ImageTransferAck getImageTransferAck() {
        return imageTransferAck;
    }
}
