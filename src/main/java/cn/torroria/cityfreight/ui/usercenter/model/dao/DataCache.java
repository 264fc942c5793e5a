/*
 * Holds the string constants shared by the user-center storage code. The top level has the
 * directory, charset, shared-preference name and log tag. PageName holds page keys and LoginInfo
 * holds the keys for the saved login record.
 */
package cn.torroria.cityfreight.ui.usercenter.model.dao;

public interface DataCache {

    String DIR = "/Decoration";
    String CHARSET = "utf-8";
    String SHAREDPREFERENCE = "Decoration";
    String TAG = "DB";


    interface PageName {
        String BID = "bid";
        String PROPROCESS = "proprocess";
        String ONBIDDING = "onbidding";
        String WORKER = "worker";
        String CASE = "case";
        String MYPROS = "mypros";
    }

    interface LoginInfo {
        String TOKEN = "token";
        String TELEPHONE = "telephone";
        String PASSWORD = "password";
        String USERTYPE = "userType";
        String USERSTATE = "userState";
        String FBZID = "fbzId";
        String MSGCNT = "msgCnt";
        String REGISTERTIME = "registerTime";

        String VOIVE = "voice";
    }

}
