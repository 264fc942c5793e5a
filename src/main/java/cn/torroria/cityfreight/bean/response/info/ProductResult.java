/*
 * Holds only a mall product's numeric id, which is 0 unless the answer sets it.
 */
package cn.torroria.cityfreight.bean.response.info;

/**
 * A mall product; its id opens the product page.
 */
public class ProductResult {
    private int id;

    public int getId() {
        return id;
    }
}
