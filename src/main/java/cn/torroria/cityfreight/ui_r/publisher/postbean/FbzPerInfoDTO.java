/*
 * Request body whose user id is taken from the session when the object is built.
 */
package cn.torroria.cityfreight.ui_r.publisher.postbean;

import cn.torroria.cityfreight.util.AuthUtil;

/**
 * A partial profile update of the logged-in cargo owner: only the fields set are sent. sex "1" is
 * male, "2" female; realName is the owner's real name (the profile's realName).
 */
public class FbzPerInfoDTO {
    /**
     * Null if nobody is logged in at that moment; a later login does not update it.
     */
    public String userId = AuthUtil.check() ? AuthUtil.get().getId() : null;
    public String sex;
    public String photoUrl;
    public String realName;
}
