/*
 * Maps each uploaded image kind to the string key held in its type field.
 */
package cn.torroria.cityfreight.ui.usercenter.model.upocr;

public enum ImgType {

    ID_FRONT("idImage"),
    ID_BACK("idImgBackside"),
    BUSINESS_IMG("businessImage"),
    PHOTO_IMG("photo_url");

    private String type;

    ImgType(String type) {
        this.type = type;
    }
}
