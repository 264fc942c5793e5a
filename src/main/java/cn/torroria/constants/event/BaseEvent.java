package cn.torroria.constants.event;

/**
 * Base of the events posted on the EventBus to the screens (BaseActivity.subscribeEvent); a
 * screen tells them apart by their class.
 */
public class BaseEvent {
}
