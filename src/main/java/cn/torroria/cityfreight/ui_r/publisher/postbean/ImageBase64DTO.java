/*
 * Wraps one base64 string in a private field with no getter, so only serialization reads it.
 */
package cn.torroria.cityfreight.ui_r.publisher.postbean;

/**
 * A picture sent inline as base64 for recognition.
 */
public class ImageBase64DTO {
    private String imageBase64;

    public ImageBase64DTO(String imageBase64) {
        this.imageBase64 = imageBase64;
    }
}
