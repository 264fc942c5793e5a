/*
 * Holds a single id set before sending; nothing here reads it back.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * A request that carries only an id.
 */
public class IdBody {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
