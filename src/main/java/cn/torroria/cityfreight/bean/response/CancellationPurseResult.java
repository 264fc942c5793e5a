/*
 * Flat response with numeric state and walletState ints and a list of info strings that is null
 * when never assigned; there is no nested data object.
 */
package cn.torroria.cityfreight.bean.response;

import java.util.List;

/**
 * state is numeric here, 0 = success. walletState 0 = cannot cancel (info lists why), 1 = can cancel.
 */
public class CancellationPurseResult {
    private int state;
    private int walletState;
    private List<String> info;

    public int getState() {
        return state;
    }

    public int getWalletState() {
        return walletState;
    }

    public List<String> getInfo() {
        return info;
    }
}
