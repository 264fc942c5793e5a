/*
 * Image request with setters only: the picture as base64 text and which side of the document it
 * shows.
 */
package com.torroria.common.model.rsuser;

/**
 * A picture for recognition: its base64 text and the side ("face").
 */
public class CommonOcrReq {
    private String imgurlbase64;
    private String side;

    public void setImgurlbase64(String imgurlbase64) {
        this.imgurlbase64 = imgurlbase64;
    }

    public void setSide(String side) {
        this.side = side;
    }
}
