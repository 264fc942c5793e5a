/*
 * Holds an image URL and a web URL as strings, both written only through setters and null until
 * set.
 */
package cn.torroria.cityfreight.bean.other;

/**
 * One advert slide: the picture to show and the page a tap opens.
 */
public class Advert {
    private String imageUrl;
    private String webUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
