/*
 * Serves region, location and usual-address data as RxJava Observables drawn from two sources:
 * remote calls through getFreightAPI() and a local Region table. Every local query is flatMapped
 * onto getRegionInsertObservable(). That method fills the table from the bundled region.sql asset
 * when the table holds no rows, then emits one Ignore, so queries run only after the table is
 * populated. Remote methods build request bodies from their arguments and from the logged-in user
 * in AuthUtil, and the list-returning calls unwrap the response to its data list. Nothing runs
 * until a caller subscribes.
 */
package cn.torroria.cityfreight.data.repository;

import android.text.TextUtils;
import android.util.Log;

import cn.torroria.cityfreight.bean.body.LocationReportBody;
import cn.torroria.cityfreight.bean.body.UsualAddressBody;
import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.bean.other.Region_Table;
import cn.torroria.cityfreight.bean.response.AvailableCityListResult;
import cn.torroria.cityfreight.bean.response.Entry;
import cn.torroria.cityfreight.bean.response.Ignore;
import cn.torroria.cityfreight.bean.response.ReportIntervalResult;
import cn.torroria.cityfreight.bean.response.UsualAddressListResult;
import cn.torroria.cityfreight.data.BaseRepository;
import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.util.AdcodeUtil;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RegionUtils;

import com.amap.api.location.AMapLocation;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import okio.BufferedSource;
import okio.Okio;

public class RegionRepository extends BaseRepository implements DataLayer.RegionDataSource {


    @Override
    public Observable<ReportIntervalResult> getLocationReportInterval() {
        // Both checks must pass. For a guest or a non-driver role, the returned Observable
        // completes at once without emitting, so subscribers see no interval instead of an error.
        if (AuthUtil.check() && AuthUtil.isDriver()) {
            return getFreightAPI().getLocationReportInterval();
        } else {
            return Observable.empty();
        }
    }

    @Override
    public Observable<Entry> reportLocation(String interval) {
        // The location is read only when AppContext reports it as usable; otherwise the result is
        // an empty Observable that completes without any network call.
        if (AppContext.get().checkLocation()) {
            AMapLocation location = AppContext.get().getLocation().getAMapLocation();
            // Coordinates are sent as decimal strings, so a longitude of 121.47 is sent as
            // "121.47".
            String lon = String.valueOf(location.getLongitude());
            String lat = String.valueOf(location.getLatitude());
            String city = location.getCity();
            String address = location.getAddress();
            // Delegates to the five-argument overload, which builds the request body and reads the
            // user id from AuthUtil again.
            return reportLocation(AuthUtil.get().getId(), lon, lat, city, address);
        } else {
            return Observable.empty();
        }
    }

    @Override
    public Observable<Entry> reportLocation(String interval, String lon, String lat, String city, String address) {
        LocationReportBody bean = new LocationReportBody();
        bean.setAddDetail(address);
        bean.setCity(city);
        // The user id always comes from the login state, not from any parameter.
        bean.setUserId(AuthUtil.get().getId());

        // Role type 0 maps to user class "0"; every other role type, such as 1 or 2, maps to "1".
        if (ConfigModuleCommon.getSUser().getRoleType() == 0) {
            bean.setUserClass("0");
        } else {
            bean.setUserClass("1");
        }
        bean.setLat(lat);
        bean.setLon(lon);

        return getFreightAPI().reportLocation(bean);
    }

    @Override
    public Observable<Entry> updateUsualAddress(String userId, String addressId, String address, String contact, String tel, String lon
            , String lat, String agentCity, String addressPOI) {
        // Builds the same body as createUsualAddress plus addressId, which selects the stored
        // address that the server should overwrite.
        UsualAddressBody body = new UsualAddressBody();
        body.setUserId(userId);
        body.setAddress(address);
        body.setAddressId(addressId);
        body.setContact(contact);
        body.setTel(tel);
        body.setLon(lon);
        body.setLat(lat);
        body.setAgentCity(agentCity);
        body.setAddressPOI(addressPOI);
        return getFreightAPI().updateUsualAddress(body);
    }

    @Override
    public Observable<Entry> createUsualAddress(String userId, String address, String contact, String tel, String lon, String lat
            , String agentCity, String addressPOI) {
        // Unlike updateUsualAddress, no addressId is set, so the server receives the address
        // without an identifier.
        UsualAddressBody body = new UsualAddressBody();
        body.setUserId(userId);
        body.setAddress(address);
        body.setContact(contact);
        body.setTel(tel);
        body.setLon(lon);
        body.setLat(lat);
        body.setAgentCity(agentCity);
        body.setAddressPOI(addressPOI);
        return getFreightAPI().createUsualAddress(body);
    }

    @Override
    public Observable<List<UsualAddressListResult.DataBean>> getUsualAddressList() {
        // The list is scoped to the current user and to the agentId of the city the user picked;
        // map unwraps the response so only its data list is emitted.
        return getFreightAPI().getUsualAddressList(AuthUtil.get().getId(), RegionUtils.getUserPickCity().agentId).map(new Function<UsualAddressListResult, List<UsualAddressListResult.DataBean>>() {
            @Override
            public List<UsualAddressListResult.DataBean> apply(UsualAddressListResult result) throws Exception {
                return result.getData();
            }
        });
    }

    @Override
    public Observable<List<Region>> getMunicipalityAndProvinceList() {
        // zipWith waits for one list from each source before combining them. Each source runs its
        // own table check, and the second finds the rows already inserted. Provinces are appended
        // to the municipalities list in place, so the result lists municipalities first.
        return getMunicipalities().zipWith(getProvinceList(), new BiFunction<List<Region>, List<Region>, List<Region>>() {
            @Override
            public List<Region> apply(List<Region> municipalities, List<Region> provinces) throws Exception {
                municipalities.addAll(provinces);
                return municipalities;
            }
        });
    }

    @Override
    public Observable<List<AvailableCityListResult.City>> getAvailableCityList() {
        // Unwraps the server response so subscribers receive only its city list.
        return getFreightAPI().getAvailableCityList().map(new Function<AvailableCityListResult, List<AvailableCityListResult.City>>() {
            @Override
            public List<AvailableCityListResult.City> apply(AvailableCityListResult result) throws Exception {
                return result.getData();
            }
        });
    }


    @Override
    public Observable<List<Region>> getSearchCityList(final String cityName) {
        return getRegionInsertObservable().flatMap(new Function<Ignore, ObservableSource<List<Region>>>() {
            @Override
            public ObservableSource<List<Region>> apply(Ignore ignore) throws Exception {
                return Observable.create(new ObservableOnSubscribe<List<Region>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<Region>> e) throws Exception {
                        // regions of type 2 whose name or pinyin contains the search text
                        OperatorGroup og = OperatorGroup.clause().and(Region_Table.type.eq(2))
                                .and(
                                        OperatorGroup.clause().and(Region_Table.name.like(String.format("%%%s%%", cityName)))
                                                .or(Region_Table.pinyin.like(String.format("%%%s%%", cityName))));
                        // String.format turns %% into a literal %, so a search for "an" becomes
                        // LIKE '%an%' on both name and pinyin. An empty search becomes '%%' and
                        // matches every type-2 row whose name or pinyin is non-null. Any % or _
                        // typed by the user acts as an SQL wildcard.
                        List<Region> municipalities = SQLite.select().from(Region.class).where(og).queryList();
                        // Exactly one list is emitted, possibly empty, and then the stream
                        // completes.
                        e.onNext(municipalities);
                        e.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<Region>> getMunicipalities() {
        return getRegionInsertObservable().flatMap(new Function<Ignore, ObservableSource<List<Region>>>() {
            @Override
            public ObservableSource<List<Region>> apply(Ignore ignore) throws Exception {
                return Observable.create(new ObservableOnSubscribe<List<Region>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<Region>> e) throws Exception {
                        // Rows must satisfy both conditions, type 2 and depth 1, to be returned.
                        OperatorGroup og = OperatorGroup.clause().and(Region_Table.type.eq(2)).and(Region_Table.depth.eq(1));
                        List<Region> municipalities = SQLite.select().from(Region.class).where(og).queryList();
                        e.onNext(municipalities);
                        e.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<Region>> getProvinceList() {
        return getRegionInsertObservable().flatMap(new Function<Ignore, ObservableSource<List<Region>>>() {
            @Override
            public ObservableSource<List<Region>> apply(Ignore ignore) throws Exception {
                return Observable.create(new ObservableOnSubscribe<List<Region>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<Region>> e) throws Exception {
                        // Only type-1 rows are returned, with no depth or parent filter.
                        List<Region> municipalities = SQLite.select().from(Region.class).where(Region_Table.type.eq(1)).queryList();
                        e.onNext(municipalities);
                        e.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<Region>> getCityListOfProvince(final int id) {
        return getRegionInsertObservable().flatMap(new Function<Ignore, ObservableSource<List<Region>>>() {
            @Override
            public ObservableSource<List<Region>> apply(Ignore ignore) throws Exception {
                return Observable.create(new ObservableOnSubscribe<List<Region>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<Region>> e) throws Exception {
                        // Here id is the parent row's id; the where/and chain requires both type 2
                        // and that parent.
                        List<Region> municipalities = SQLite.select().from(Region.class).where(Region_Table.type.eq(2)).and(Region_Table.parent_id.eq(id)).queryList();
                        e.onNext(municipalities);
                        e.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<Region> getCityByAdcode(final String adcode) {
        return getRegionInsertObservable().flatMap(new Function<Ignore, ObservableSource<Region>>() {
            @Override
            public ObservableSource<Region> apply(Ignore ignore) throws Exception {
                return Observable.create(new ObservableOnSubscribe<Region>() {
                    @Override
                    public void subscribe(ObservableEmitter<Region> e) throws Exception {
                        // The two adcode tests are ORed inside an inner group, and the type test
                        // is ANDed outside that group. As a result, type 2 is required whichever
                        // of the two derived adcodes matches.
                        OperatorGroup og = OperatorGroup.clause().and(
                                OperatorGroup.clause().and(Region_Table.adcode.eq(AdcodeUtil.getCityAdcode(adcode)))
                                        .or(Region_Table.adcode.eq(AdcodeUtil.getProvinceAdcode(adcode))))
                                .and(Region_Table.type.eq(2));

                        // querySingle returns only the first matching row, or null when no row
                        // matches.
                        Region region = SQLite.select().from(Region.class).where(og).querySingle();
                        // When nothing matches, the stream completes without emitting, so
                        // downstream operators never run for that adcode.
                        if (region != null) {
                            e.onNext(region);
                        }
                        e.onComplete();
                    }
                });

            }
        });
    }

    @Override
    public Observable<Ignore> getRegionInsertObservable() {
        // The work runs synchronously on the subscribing thread, so the first subscription that
        // finds the table empty bears the whole import.
        return Observable.create(new ObservableOnSubscribe<Ignore>() {
            @Override
            public void subscribe(ObservableEmitter<Ignore> e) throws Exception {
                // fill the region table from the bundled SQL script on first use
                if (SQLite.selectCountOf(Region_Table.id).from(Region.class).count() == 0) {

                    // This count is taken only to log it; the import decision rests on the check
                    // above.
                    long count = new Select(Method.count()).from(Region.class).count();
                    Log.d("xls", String.valueOf(count));
                    // The asset is read line by line as UTF-8, so each line must hold one complete
                    // SQL statement for execSQL.
                    BufferedSource bufferedSource = Okio.buffer(Okio.source(AppContext.get().getResources().getAssets().open("region.sql")));
                    String line;
                    // All statements share one transaction, so the import is committed once rather
                    // than once per line.
                    FlowManager.getDatabase("CityFreightDriver").getWritableDatabase().beginTransaction();
                    while (true) {
                        line = bufferedSource.readUtf8Line();
                        // readUtf8Line returns null at end of file, and TextUtils.isEmpty treats
                        // null and "" alike. Either the end of the asset or the first blank line
                        // therefore commits and stops the import, and lines after a blank line are
                        // never executed.
                        if (TextUtils.isEmpty(line)) {
                            FlowManager.getDatabase("CityFreightDriver").getWritableDatabase().setTransactionSuccessful();
                            FlowManager.getDatabase("CityFreightDriver").getWritableDatabase().endTransaction();
                            break;
                        }

                        FlowManager.getDatabase("CityFreightDriver").getWritableDatabase().execSQL(line);
                    }
                }
                // One Ignore is emitted whether or not an import ran; it only signals that
                // dependent queries may start.
                e.onNext(new Ignore());
                e.onComplete();
            }
        });
    }

}
