/*
 * id is write-only, while face, nickName and sex can also be read back from the object.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Basic profile of a user: avatar URL, nickname and sex (1 male, 0 female).
 */
public class BasicInfoBody {

    private String id;
    private String face;
    private String nickName;
    /**
     * An int that defaults to 0, which means female under the 1/0 code, when setSex is never
     * called.
     */
    private int sex;

    public void setId(String id) {
        this.id = id;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
