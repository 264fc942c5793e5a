/*
 * Reply envelope whose data pairs an int hasRegisterd value with a code string.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

public class ModifyPhoneNumberResult {

    public int state;
    public String message;
    public DataBean data;


    public static class DataBean {

        public int hasRegisterd;
        public String code;


    }
}
