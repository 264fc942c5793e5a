/*
 * Location lookups built on the AMap services. A nearby-POI search goes through getGaodeAPI;
 * geocoding, driving-route planning, per-leg distance calculation and POI keyword search go
 * through the AMap SDK. The SDK-based methods wrap a blocking SDK call in Observable.create, so
 * each search runs only when subscribed, on the subscriber's thread, and any SDK exception becomes
 * onError. Each SDK call builds its own search object from the application context, so no search
 * state is kept between calls.
 */
package cn.torroria.cityfreight.data.repository;

import android.text.TextUtils;

import cn.torroria.cityfreight.bean.other.LatLngDistance;
import cn.torroria.cityfreight.bean.response.GaodeAroundPoiListResult;
import cn.torroria.cityfreight.data.BaseRepository;
import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.GaodeUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GaodeRepository extends BaseRepository implements DataLayer.GaodeDataSource {

    @Override
    public Observable<List<GaodeAroundPoiListResult.PoisBean>> getAroundPoiList(double longitude,
                                                                                double latitude,
                                                                                int pageNo,
                                                                                int limit,
                                                                                String keyword,
                                                                                String types,
                                                                                int distance) {
        // Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9". %s prints
        // each Double through toString, so the decimal point does not depend on the device locale.
        String latLng = String.format("%s,%s", longitude, latitude);
        // keyword, types, distance, pageNo and limit pass through unchanged, and the final "base"
        // argument is the same on every call.
        return getGaodeAPI()
                .searchAround(latLng, keyword, types, distance, pageNo, limit, "base")
                .map(new Function<GaodeAroundPoiListResult, List<GaodeAroundPoiListResult.PoisBean>>() {
                    @Override
                    public List<GaodeAroundPoiListResult.PoisBean> apply(GaodeAroundPoiListResult gaodeAroundPoiListResult) throws Exception {
                        // Returned as is. RxJava 2 does not accept null from map, so a response
                        // whose pois is null ends in onError rather than an empty list.
                        List<GaodeAroundPoiListResult.PoisBean> pois = gaodeAroundPoiListResult.getPois();
                        return pois;
                    }
                });
    }


    @Override
    public Observable<List<GeocodeAddress>> getAddressByKeyword(final String keyword, final String city) {
        return Observable.create(new ObservableOnSubscribe<List<GeocodeAddress>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GeocodeAddress>> emitter) throws Exception {
                // getFromLocationName blocks until the geocode answer arrives; keyword and city go
                // into the query unchanged.
                GeocodeSearch geocodeSearch = new GeocodeSearch(AppContext.get());
                 GeocodeQuery query= new GeocodeQuery(keyword, city);
                List<GeocodeAddress> list = geocodeSearch.getFromLocationName(query);
                emitter.onNext(list);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<DriveRouteResult> getRoutePlan(final RouteSearch.FromAndTo fromAndTo,
                                                     final int drivingCost,
                                                     final List<LatLonPoint> passedByPoints,
                                                     final List<List<LatLonPoint>> avoidpolygons,
                                                     final String avoidRoad) {


        return Observable.create(new ObservableOnSubscribe<DriveRouteResult>() {
            @Override
            public void subscribe(ObservableEmitter<DriveRouteResult> emitter) throws Exception {
                // TextUtils.isEmpty covers null as well as "", so the query below never receives a
                // null avoidRoad.
                String avoidRoadLocal = avoidRoad;
                if (TextUtils.isEmpty(avoidRoad)) {
                    avoidRoadLocal = "";
                }
                // drivingCost fills the query's driving-mode argument; the waypoints and avoid
                // polygons are passed through unchanged.
                RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(
                        fromAndTo,
                        drivingCost, passedByPoints, avoidpolygons, avoidRoadLocal);
                RouteSearch routeSearch = new RouteSearch(AppContext.get());
                DriveRouteResult driveRouteResult = routeSearch.calculateDriveRoute(driveRouteQuery);
                emitter.onNext(driveRouteResult);
                emitter.onComplete();
            }
        });

    }

    /**
     * Needs at least two points: null, empty or single-element input ends the stream with
     * IllegalArgumentException and no list.
     */
    @Override
    public Observable<List<LatLngDistance>> calculatePassWayDistance(final List<LatLng> latLngList) {
        return Observable.create(new ObservableOnSubscribe<List<LatLngDistance>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LatLngDistance>> emitter) throws Exception {
                if (latLngList == null || latLngList.isEmpty() || latLngList.size() <= 1) {
                    emitter.onError(new IllegalArgumentException("传入的经纬度数组不能为空，且至少有两个经纬度对象"));
                } else {
                    // LatLngDistance.convert supplies the start/end objects. One blocking
                    // drive-route query then runs per element, in order, so the total time grows
                    // with the number of elements.
                    List<LatLngDistance> returnList = LatLngDistance.convert(latLngList);
                    for (LatLngDistance latLngDistance : returnList) {
                        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(
                                new RouteSearch.FromAndTo(GaodeUtils.convert(latLngDistance.getStart()), GaodeUtils.convert(latLngDistance.getEnd()))
                                , 0, new ArrayList<LatLonPoint>(), new ArrayList<List<LatLonPoint>>(), "");
                        RouteSearch routeSearch = new RouteSearch(AppContext.get());
                        DriveRouteResult driveRouteResult = routeSearch.calculateDriveRoute(driveRouteQuery);
                        // Only the first returned path is read: its tolls become the element's
                        // cost and its distance the element's distance. A result with no paths
                        // throws here and ends the whole calculation in onError.
                        latLngDistance.setCost(driveRouteResult.getPaths().get(0).getTolls());
                        latLngDistance.setDistance(driveRouteResult.getPaths().get(0).getDistance());
                    }
                    // The list from convert is filled in place and emitted once, after every
                    // element has its cost and distance.
                    emitter.onNext(returnList);
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * pageNum and pageSize are set on the query before searching. With a null center, results keep
     * the order the search returned them in.
     */
    @Override
    public Observable<List<PoiItem>> getPOIByQuery(final int pageNum, final int pageSize, final String type,
                                                   final String keyword, final String city,
                                                   final LatLonPoint center) {
        return Observable.create(new ObservableOnSubscribe<List<PoiItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PoiItem>> emitter) throws Exception {
                PoiSearch.Query query = new PoiSearch.Query(keyword, type, city);
                query.setPageNum(pageNum);
                query.setPageSize(pageSize);
                // searchPOI blocks, like getFromLocationName above; an AMapException becomes
                // onError.
                List<PoiItem> pois = new ArrayList<>(new PoiSearch(AppContext.get(), query).searchPOI().getPois());
                if (center != null) {
                    // Sorts nearest first by squaredDistance to center. Collections.sort is
                    // stable, so places at equal distance keep their search order.
                    Collections.sort(pois, new Comparator<PoiItem>() {
                        @Override
                        public int compare(PoiItem a, PoiItem b) {
                            return Double.compare(squaredDistance(a.getLatLonPoint(), center),
                                    squaredDistance(b.getLatLonPoint(), center));
                        }
                    });
                }
                emitter.onNext(pois);
                emitter.onComplete();
            }
        });
    }

    /**
     * Squared difference in degrees: enough to order places by nearness within one city.
     */
    private static double squaredDistance(LatLonPoint p, LatLonPoint center) {
        // Worked example: p at (39.91, 116.40) and center at (39.90, 116.41) give dLat 0.01 and
        // dLon -0.01, so the result is 0.0002. No square root is taken because it would not change
        // the ordering.
        double dLat = p.getLatitude() - center.getLatitude();
        double dLon = p.getLongitude() - center.getLongitude();
        return dLat * dLat + dLon * dLon;
    }
}
