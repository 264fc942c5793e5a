// Stand-in for JMessage (cn.jpush.im.android.api.event): an incoming message; this stand-in
// delivers none.
package cn.jpush.im.android.api.event;

public class MessageEvent {
}
