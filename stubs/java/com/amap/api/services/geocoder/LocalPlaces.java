// Part of the AMap search stand-in (com.amap.api.services.geocoder): the small local place list
// that keyword geocoding, reverse geocoding, POI search (services.poisearch) and the location
// client (com.amap.api.location) answer from. Not an SDK class. Places may carry an AMap POI type
// ("大类;中类;小类", several joined by "|") and a telephone, which the around search by type
// (around, served by the backend stand-in's map web service route) reads.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class LocalPlaces {

    /** A point farther than this from every place is outside the covered cities. */
    static final double CITY_RANGE_METERS = 50_000;

    public static final class Place {
        final String id;
        public final String title;
        public final String province;
        public final String city;
        public final String district;
        public final String adCode;
        final String neighborhood;
        final String address;
        final String building;
        public final double lat;
        public final double lng;
        /** The AMap POI type, e.g. "汽车服务;加油站;中国石化"; empty when not given. */
        public String type = "";
        /** Telephone numbers joined by ";"; empty when not given. */
        public String tel = "";

        Place(String id, String title, String province, String city, String district, String adCode,
              String neighborhood, String address, String building, double lat, double lng) {
            this.id = id;
            this.title = title;
            this.province = province;
            this.city = city;
            this.district = district;
            this.adCode = adCode;
            this.neighborhood = neighborhood;
            this.address = address;
            this.building = building;
            this.lat = lat;
            this.lng = lng;
        }

        /** e.g. "上海市浦东新区世纪大道1号": a municipality's name is not repeated for its city. */
        String region() {
            return province + (city.equals(province) ? "" : city) + district;
        }

        Place typed(String type, String tel) {
            this.type = type;
            this.tel = tel;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String formatAddress() {
            return region() + address;
        }

        LatLonPoint point() {
            return new LatLonPoint(lat, lng);
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, point(), title, address);
            item.setProvinceName(province);
            item.setCityName(city);
            item.setAdName(district);
            item.setAdCode(adCode);
            return item;
        }
    }

    public static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("B0001", "天安门广场", "北京市", "北京市", "东城区", "110101", "东华门街道", "东长安街", "", 39.903740, 116.397827),
            new Place("B0002", "北京站", "北京市", "北京市", "东城区", "110101", "建国门街道", "毛家湾胡同甲13号", "北京站", 39.902842, 116.427048),
            new Place("B0003", "王府井百货大楼", "北京市", "北京市", "东城区", "110101", "东华门街道", "王府井大街255号", "王府井百货大楼", 39.914265, 116.410887),
            new Place("B0004", "国贸商城", "北京市", "北京市", "朝阳区", "110105", "建外街道", "建国门外大街1号", "中国国际贸易中心", 39.909142, 116.459730),
            new Place("B0005", "三里屯太古里", "北京市", "北京市", "朝阳区", "110105", "三里屯街道", "三里屯路19号", "", 39.933609, 116.454700),
            new Place("B0006", "望京SOHO", "北京市", "北京市", "朝阳区", "110105", "望京街道", "阜通东大街1号", "望京SOHO", 39.996794, 116.480883),
            new Place("B0007", "中关村广场", "北京市", "北京市", "海淀区", "110108", "中关村街道", "中关村大街15号", "", 39.983429, 116.316833),
            new Place("B0008", "北京西站", "北京市", "北京市", "丰台区", "110106", "太平桥街道", "莲花池东路118号", "北京西站", 39.894987, 116.321987),
            new Place("B0009", "北京南站", "北京市", "北京市", "丰台区", "110106", "右安门街道", "永外大街车站路12号", "北京南站", 39.865042, 116.378570),
            new Place("B0010", "首都国际机场T3航站楼", "北京市", "北京市", "顺义区", "110113", "首都机场街道", "首都机场路", "T3航站楼", 40.052200, 116.610600),
            new Place("S0001", "人民广场", "上海市", "上海市", "黄浦区", "310101", "南京东路街道", "人民大道120号", "", 31.232250, 121.475120),
            new Place("S0002", "外滩", "上海市", "上海市", "黄浦区", "310101", "外滩街道", "中山东一路", "", 31.240170, 121.490616),
            new Place("S0003", "东方明珠", "上海市", "上海市", "浦东新区", "310115", "陆家嘴街道", "世纪大道1号", "东方明珠广播电视塔", 31.239703, 121.499718),
            new Place("S0004", "上海中心大厦", "上海市", "上海市", "浦东新区", "310115", "陆家嘴街道", "银城中路501号", "上海中心大厦", 31.233587, 121.505520),
            new Place("S0005", "上海虹桥站", "上海市", "上海市", "闵行区", "310112", "新虹街道", "申贵路1500号", "上海虹桥站", 31.194062, 121.320205),
            new Place("S0006", "上海站", "上海市", "上海市", "静安区", "310106", "芷江西路街道", "秣陵路303号", "上海站", 31.249574, 121.455708),
            new Place("S0007", "港汇恒隆广场", "上海市", "上海市", "徐汇区", "310104", "徐家汇街道", "虹桥路1号", "港汇恒隆广场", 31.195630, 121.437390),
            new Place("S0008", "静安寺", "上海市", "上海市", "静安区", "310106", "静安寺街道", "南京西路1686号", "", 31.223427, 121.445660),
            new Place("S0009", "五角场万达广场", "上海市", "上海市", "杨浦区", "310110", "五角场街道", "邯郸路600号", "万达广场", 31.300880, 121.514520),
            new Place("S0010", "浦东国际机场T2航站楼", "上海市", "上海市", "浦东新区", "310115", "祝桥镇", "迎宾大道6000号", "T2航站楼", 31.144300, 121.808300),
            new Place("B0101", "中国石化加油站(建国门)", "北京市", "北京市", "东城区", "110101", "建国门街道", "建国门内大街18号", "", 39.908900, 116.435600)
                    .typed("汽车服务;加油站;中国石化|生活服务;生活服务场所;生活服务场所", "010-65120011;010-65120012"),
            new Place("B0102", "中国石油加油站(东三环)", "北京市", "北京市", "朝阳区", "110105", "呼家楼街道", "东三环中路7号", "", 39.922300, 116.461200)
                    .typed("汽车服务;加油站;中国石油|道路附属设施;服务区;服务区", ""),
            new Place("B0103", "加油站小区", "北京市", "北京市", "东城区", "110101", "建国门街道", "东总布胡同10号", "", 39.912600, 116.428900)
                    .typed("商务住宅;住宅区;住宅小区", ""),
            new Place("B0104", "中国石化加油站(首都机场)", "北京市", "北京市", "顺义区", "110113", "首都机场街道", "机场南线路1号", "", 40.041200, 116.592100)
                    .typed("汽车服务;加油站;中国石化|生活服务;生活服务场所;生活服务场所", "010-64590001")
    ));

    private LocalPlaces() {
    }

    /** Places whose name or address holds the keyword, limited to the city when one is given. */
    public static List<Place> search(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        String key = keyword.trim();
        for (Place place : PLACES) {
            boolean nameMatches = place.title.contains(key) || place.formatAddress().contains(key)
                    || key.contains(place.title);
            if (nameMatches && inCity(place, city)) {
                found.add(place);
            }
        }
        return found;
    }

    /** A city is a name ("上海", "上海市") or an area code ("310000", "310115"); empty means any. */
    private static boolean inCity(Place place, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        if (c.matches("\\d{6}")) {
            return place.adCode.startsWith(c.substring(0, 2));
        }
        return place.city.startsWith(c) || c.startsWith(place.city)
                || place.province.startsWith(c) || place.district.startsWith(c);
    }

    /** The place nearest the point, or null when the point is outside every covered city. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double d = distanceMeters(lat, lng, place.lat, place.lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return bestDistance <= CITY_RANGE_METERS ? best : null;
    }

    /** Places within the radius of the point, nearest first. */
    static List<Place> within(final double lat, final double lng, double radiusMeters) {
        List<Place> found = new ArrayList<>();
        for (Place place : PLACES) {
            if (distanceMeters(lat, lng, place.lat, place.lng) <= radiusMeters) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distanceMeters(lat, lng, a.lat, a.lng), distanceMeters(lat, lng, b.lat, b.lng));
            }
        });
        return found;
    }

    /**
     * The around search: places within the radius of the point whose name, address or type holds
     * the keyword (any, when empty) and, when types are given ("类型|类型"), whose type has one of
     * them as a part; nearest first.
     */
    public static List<Place> around(double lat, double lng, double radiusMeters, String keyword, String types) {
        List<Place> found = new ArrayList<>();
        for (Place place : within(lat, lng, radiusMeters)) {
            boolean keywordMatches = keyword == null || keyword.trim().isEmpty() || place.title.contains(keyword.trim())
                    || place.formatAddress().contains(keyword.trim()) || place.type.contains(keyword.trim());
            if (keywordMatches && hasType(place, types)) {
                found.add(place);
            }
        }
        return found;
    }

    private static boolean hasType(Place place, String types) {
        if (types == null || types.trim().isEmpty()) {
            return true;
        }
        for (String wanted : types.split("\\|")) {
            for (String own : place.type.split("[|;]")) {
                if (!wanted.trim().isEmpty() && own.equals(wanted.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6_371_000.0 * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
