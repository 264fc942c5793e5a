package cn.torroria.route.path.wallet.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * Posted when the user's bank cards changed (a card was bound or unbound), so the screens that
 * show or edit cards reload or close.
 */
public class BankCardEvent extends BaseEvent {
}
