/*
 * Getter-only holder of the server's answer, of which only the status code is kept.
 */
package cn.torroria.cityfreight.jmessage.data;

/**
 * Answer of login/editImAccountState; status 200 means the state was stored.
 */
public class ImAccountState {
    private int status;

    public int getStatus() {
        return status;
    }
}
