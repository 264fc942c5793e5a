package cn.torroria.cityfreight.bean.body;

/**
 * EventBus event posted after a driver certification was submitted.
 */
public class EventMsg {
}
