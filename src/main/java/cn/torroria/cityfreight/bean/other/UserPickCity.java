/*
 * Three public string fields that are read and written directly, with no accessors.
 */
package cn.torroria.cityfreight.bean.other;

/**
 * The city the user picked: its name, agent id and city numbers.
 */
public class UserPickCity {
    public String name;
    public String agentId;
    public String cityNos;
}
