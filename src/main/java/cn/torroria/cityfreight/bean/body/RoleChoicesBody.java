/*
 * Pairs the user id with the chosen role as an int; a role left unset stays 0.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Chooses the user's role.
 */
public class RoleChoicesBody {

    private String id;
    private int userType;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
