/*
 * A plain data holder read only through getters; nothing in the class sets its two fields, so they
 * are filled from outside.
 */
package cn.torroria.mall.library.bean;

/**
 * One slide of the mall's banner: the picture to show and the page a tap opens.
 */
public class Advert {

    private String imageUrl;
    private String webUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * May be null or not an http(s) address; then a tap opens nothing.
     */
    public String getWebUrl() {
        return webUrl;
    }
}
