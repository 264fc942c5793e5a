/*
 * Maps a LoginResult to and from SharedPreferences under fixed string keys. save queues every
 * declared field on an editor, and get reads the named preferences back into a new LoginResult.
 * The key strings in both methods must stay identical, or a saved value reads back as its default.
 */
package cn.torroria.cityfreight.bean.response;

import android.content.Context;
import android.content.SharedPreferences;

import fit.MM;
import fit.internal.Utils;

public class LoginResult_Preference implements MM<LoginResult> {
    @Override
    public SharedPreferences.Editor save(Context context, String name, LoginResult loginBeen) {
        // Changes only go onto this editor; save never commits or applies them, so the caller must
        // do so for anything to persist.
        SharedPreferences.Editor edit = Utils.getSharedPreferenceEditor(context, name);
        // A null loginBeen fails here with a NullPointerException on the first getter.
        edit.putString("Id" , loginBeen.getId());
        edit.putInt("IsProhibit" , loginBeen.getIsProhibit());
        edit.putString("UserAttr" , loginBeen.getUserAttr());
        edit.putInt("Type" , loginBeen.getType());
        edit.putInt("RegisterTime" , loginBeen.getRegisterTime());
        edit.putInt("RoleType" , loginBeen.getRoleType());
        edit.putString("UserStatus" , loginBeen.getUserStatus());
        edit.putString("Token" , loginBeen.getToken());
        edit.putString("Tel" , loginBeen.getTel());
        edit.putInt("UserType" , loginBeen.getUserType());
        edit.putInt("UnReadMsgCnt" , loginBeen.getUnReadMsgCnt());
        edit.putString("Units" , loginBeen.getUnits());
        edit.putInt("PaymentMode" , loginBeen.getPaymentMode());
        edit.putInt("Level" , loginBeen.getLevel());
        return edit;
    }

    @Override
    public LoginResult get(Context context, String name) {
        SharedPreferences preference = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Only the fourteen fields declared in LoginResult are read back; anything it inherits
        // from Entry keeps whatever the constructor leaves.
        LoginResult loginBeen = new LoginResult();
        // Absent keys give null for strings and 0 for ints, so a name that was never saved yields
        // an object with every field at those defaults.
        loginBeen.setTel(preference.getString("Tel", null));
        loginBeen.setRegisterTime(preference.getInt("RegisterTime", 0));
        loginBeen.setPaymentMode(preference.getInt("PaymentMode", 0));
        loginBeen.setType(preference.getInt("Type", 0));
        loginBeen.setLevel(preference.getInt("Level", 0));
        loginBeen.setIsProhibit(preference.getInt("IsProhibit", 0));
        loginBeen.setToken(preference.getString("Token", null));
        loginBeen.setUserStatus(preference.getString("UserStatus", null));
        loginBeen.setUnits(preference.getString("Units", null));
        loginBeen.setUnReadMsgCnt(preference.getInt("UnReadMsgCnt", 0));
        loginBeen.setUserAttr(preference.getString("UserAttr", null));
        loginBeen.setId(preference.getString("Id", null));
        loginBeen.setUserType(preference.getInt("UserType", 0));
        loginBeen.setRoleType(preference.getInt("RoleType", 0));
        return loginBeen;
    }
}
