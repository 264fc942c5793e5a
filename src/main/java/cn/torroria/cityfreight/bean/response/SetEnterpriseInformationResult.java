/*
 * Reply to saving enterprise details, holding only an int state.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * state 0 saved, 1 failed. Numeric, unlike Entry's state.
 */
public class SetEnterpriseInformationResult {
    private int state;

    public int getState() {
        return state;
    }
}
