package cn.torroria.cityfreight.ui_r.publisher.postbean;

/**
 * A partial profile update: only the fields set are sent. sex "1" is male, "2" female.
 */
public class FbzPerInfoDTO {
    public String sex;
    public String photoUrl;
}
