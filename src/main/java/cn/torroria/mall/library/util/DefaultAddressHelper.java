/*
 * A singleton that refreshes the cached default address. Callers set a context with with, then
 * call getGlobalAddress. That method checks sign-in through AuthUtil, requests the address for the
 * user id, and rewrites the preference on the io thread. Readers of PREFS see the new value only
 * after that reply arrives.
 */
package cn.torroria.mall.library.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.contract.AuthProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the signed-in user's default delivery address for the mall's order pages. getGlobalAddress
 * asks the mall server for it and stores it, as JSON, in the SharedPreferences file PREFS under
 * KEY_ADDRESS (removed when the user has none).
 */
public class DefaultAddressHelper {

    public static final String PREFS = "mall_address";
    public static final String KEY_ADDRESS = "default_address";

    private static final DefaultAddressHelper INSTANCE = new DefaultAddressHelper();

    /**
     * Holds the application context only, so the singleton keeps no Activity alive; it stays null
     * until with receives a non-null context.
     */
    private Context mContext;

    private DefaultAddressHelper() {
    }

    public static DefaultAddressHelper get() {
        return INSTANCE;
    }

    public DefaultAddressHelper with(Context context) {
        // A null context leaves the earlier one in place.
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        return this;
    }

    /**
     * Runs in the background; does nothing when nobody is signed in or no context was given. A
     * failed request keeps what was stored before.
     */
    public void getGlobalAddress() {
        // Copied into a final local so the callback uses the context that was set at the time of
        // the call.
        final Context context = mContext;
        AuthProvider auth = AuthUtil.getAuthProvider();
        // isLogin returns a Boolean object; Boolean.TRUE.equals treats null as signed out.
        if (context == null || auth == null || !Boolean.TRUE.equals(auth.isLogin())) {
            return;
        }
        MallConfig.get().getMallService().getDefaultAddress(auth.getUserId())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject result) throws Exception {
                        // A reply without a state, or with a non-zero state, leaves the stored
                        // address untouched.
                        if (!result.has("state") || result.get("state").getAsInt() != 0) {
                            return;
                        }
                        JsonElement data = result.get("data");
                        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
                        // A missing or JSON-null data field means the user has no default address,
                        // so the key is removed rather than stored as the text "null".
                        if (data == null || data.isJsonNull()) {
                            editor.remove(KEY_ADDRESS);
                        } else {
                            // toString writes the element as compact JSON text, which readers can
                            // parse back.
                            editor.putString(KEY_ADDRESS, data.toString());
                        }
                        // apply updates the in-memory preferences at once and writes them to disk
                        // in the background.
                        editor.apply();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Offline or server error: the stored address stays.
                    }
                });
    }
}
