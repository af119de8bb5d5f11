package com.ixtatia.companion.bluetooth.models;

/**
 * Whether the head unit received an image whole, by image id.
 */
public class ImageTransferAck {
    private final String imgId;
    private final boolean successful;

    public ImageTransferAck(String imgId, boolean successful) {
        this.imgId = imgId;
        this.successful = successful;
    }

    public String getImgId() { return imgId; }
    public boolean isSuccessful() { return successful; }
}
