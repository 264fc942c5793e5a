package cn.torroria.cityfreight.ui_r.publisher.postbean;

/**
 * A partial profile update: only the fields set are sent. sex "1" is male, "2" female; realName
 * is the owner's real name (the profile's realName).
 */
public class FbzPerInfoDTO {
    public String sex;
    public String photoUrl;
    public String realName;
}
