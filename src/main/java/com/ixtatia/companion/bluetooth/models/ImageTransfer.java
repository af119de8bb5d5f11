package com.ixtatia.companion.bluetooth.models;

/**
 * Announces an image that follows in binary pieces: its format, size, number of pieces, signature and id.
 */
public class ImageTransfer {
    private final String format;
    private final int size;
    private final int chunks;
    private final String signature;
    private final String id;

    public ImageTransfer(String format, int size, int chunks, String signature, String id) {
        this.format = format;
        this.size = size;
        this.chunks = chunks;
        this.signature = signature;
        this.id = id;
    }

    public String writeXml() {
        return XmlMessage.element("image-transfer", "format", format, "size", size, "chunks", chunks,
                "signature", signature, "id", id);
    }
}
