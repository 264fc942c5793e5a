/*
 * Broadcast receiver that rebuilds an SMS body from its PDUs and passes only the first number of 4
 * to 6 digits in it to the registered listener; without a listener the broadcast is ignored.
 */
package cn.torroria.cityfreight.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads incoming SMS (android.provider.Telephony.SMS_RECEIVED) and hands the verification code
 * of a message, its first run of 4 to 6 digits, to the listener.
 */
public class SMSReceiver extends BroadcastReceiver {

    /**
     * The lookarounds reject digits inside a longer run: "1234567" yields no code, while "code
     * 123456, ref 7890" yields 123456.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

    private MessageListener listener;

    public interface MessageListener {
        void onReceived(String message);
    }

    public void setOnReceivedMessageListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || listener == null) {
            return;
        }
        Object[] pdus = (Object[]) extras.get("pdus");
        if (pdus == null) {
            return;
        }
        // The format extra tells createFromPdu whether the PDUs are 3GPP or 3GPP2.
        String format = extras.getString("format");
        StringBuilder body = new StringBuilder();
        // A long message arrives as several PDUs; appending them in order lets a code split across
        // parts still match.
        for (Object pdu : pdus) {
            SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu, format);
            if (sms != null && sms.getMessageBody() != null) {
                body.append(sms.getMessageBody());
            }
        }
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            listener.onReceived(matcher.group(1));
        }
    }
}
