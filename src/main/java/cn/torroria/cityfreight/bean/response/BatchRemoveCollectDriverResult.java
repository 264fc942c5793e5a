/*
 * Holds one message string, spelled massage in both the field and its getter.
 */
package cn.torroria.cityfreight.bean.response;

public class BatchRemoveCollectDriverResult {
    /**
     * Read through getMassage(); the JSON key is the same word.
     */
    private String massage;

    public String getMassage() {
        return massage;
    }
}
