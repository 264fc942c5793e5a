/*
 * Answer to an SMS code request. It signals success with a boolean status rather than an int
 * state, and its data tells whether the phone is already known.
 */
package com.torroria.common.model.rsuser.vcode;

/**
 * Answer of getVCodeByTel; status true means the code was sent.
 */
public class VeriCodeResult {
    private boolean status;
    private String message;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the answer has no data object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * hasRegisterd 1 means the phone is new, 2 that it is registered.
     */
    public static class DataBean {
        /**
         * This is 0 when the answer leaves it out, which is neither of the two codes.
         */
        private int hasRegisterd;

        public int getHasRegisterd() {
            return hasRegisterd;
        }
    }
}
