/*
 * Sends the user id with the new name, user style and company name; every field is text, and any
 * field left unset stays null.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Changes a cargo owner's base information.
 */
public class ModifyPublisherBaseInfoBody {

    private String id;
    private String name;
    private String userStyle;
    private String compName;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserStyle(String userStyle) {
        this.userStyle = userStyle;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }
}
