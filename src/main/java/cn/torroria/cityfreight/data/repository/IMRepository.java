/*
 * Fetches and updates a user's instant-messaging account through the freight API, building each
 * endpoint address from the PRODUCT entry of Common.OSSAPI plus a fixed path.
 */
package cn.torroria.cityfreight.data.repository;

import cn.torroria.cityfreight.config.Common;
import cn.torroria.cityfreight.data.BaseRepository;
import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.jmessage.data.ImAccount;
import cn.torroria.cityfreight.jmessage.data.ImAccountState;

import io.reactivex.Observable;

public class IMRepository extends BaseRepository implements DataLayer.IMDataSource {

    /**
     * userId and appType pass through unchanged. The address is rebuilt on every call, so a change
     * to the PRODUCT URL applies from the next request.
     */
    @Override
    public Observable<ImAccount> getImAccount(String userId, Integer appType) {
        return getFreightAPI().getImAccount(
                Common.OSSAPI.PRODUCT.getUrl() + "login/getImAccount",
                userId,
                appType);
    }

    @Override
    public Observable<ImAccountState> editImAccountState(String userId, Integer userState) {
        return getFreightAPI().editImAccountState(
                Common.OSSAPI.PRODUCT.getUrl() + "login/editImAccountState",
                userId,
                userState);
    }

}
