// Stand-in for the backend's database: the in-memory state the backend stand-in answers from.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** Adverts by position: appType, type, imgUrl, httpUrl. */
    public final List<Map<String, Object>> adverts = new ArrayList<>();
    /** Car types with their price rules, as the freight-rules list sends them. */
    public final List<Map<String, Object>> carTypes = new ArrayList<>();
    /** The newest app version the update check offers. */
    public final Map<String, Object> latestVersion = new LinkedHashMap<>();
    /** Users by id. */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** The last SMS code sent to each phone: the code and when it expires. */
    public final Map<String, Object[]> codes = new LinkedHashMap<>();
    /** Session tokens and the user id each belongs to. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Orders by id, each a map under the JSON names the app's order beans read; "userId" is the publisher. */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** Wallets by user id: "balance" (yuan, double), "payPassword" (null until set), "cards", "records". */
    public final Map<String, Map<String, Object>> wallets = new LinkedHashMap<>();
    /** Coupons by id, each with its owner's "userId", its rule and its state. */
    public final Map<String, Map<String, Object>> coupons = new LinkedHashMap<>();
    /** A coupon's state: 0 usable, 1 used, 2 expired (never used and past its end date). */
    public static int couponState(Map<String, Object> coupon) {
        int state = ((Number) coupon.get("state")).intValue();
        return state == 0 && java.time.LocalDate.now().toString().compareTo((String) coupon.get("endDate")) > 0 ? 2 : state;
    }
    private int nextId = 1000;

    public Store() {
        advert(4, 1, "http://127.0.0.1/advert/splash.png", "http://127.0.0.1/advert/splash.html");
        carType("XMBC", "小面包车", 1.8, 1.3, 1.1, 0.5, 2.6, 30, 2.5, 3, 20);
        carType("ZMBC", "中面包车", 2.7, 1.4, 1.2, 1.0, 4.5, 40, 3, 3, 30);
        carType("XHC", "小货车", 4.2, 1.8, 1.8, 1.5, 13.6, 60, 4, 5, 40);
        carType("ZHC", "中货车", 6.8, 2.3, 2.5, 8, 39, 120, 6, 5, 60);
        latestVersion.put("versionName", "1.0");
        latestVersion.put("versionDesc", "");
        latestVersion.put("url", "");
        latestVersion.put("force_update", false);
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    public Map<String, Object> advert(int appType, int type, String imgUrl, String httpUrl) {
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("id", newId());
        advert.put("appType", appType);
        advert.put("type", type);
        advert.put("imgUrl", imgUrl);
        advert.put("httpUrl", httpUrl);
        adverts.add(advert);
        return advert;
    }

    private void carType(String code, String name, double length, double width, double height, double load,
                         double volume, double startingFare, double farePerKm, double startingMileage, double unloadPrice) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("id", carTypes.size() + 1);
        car.put("fareName", name + "计价");
        car.put("cartypeCode", code);
        car.put("cartypeName", name);
        car.put("unloadNum", "1");
        car.put("startingFare", startingFare);
        car.put("startingMileage", startingMileage);
        car.put("farePerkm", farePerKm);
        car.put("carLength", length);
        car.put("carWidth", width);
        car.put("carHeight", height);
        car.put("carLoad", load);
        car.put("carVolume", volume);
        car.put("volumeLoad", volume);
        car.put("state", 1);
        car.put("unloadPrice", unloadPrice);
        car.put("imgUrl", "");
        carTypes.add(car);
    }

    /** The user with this phone number, or null. */
    public Map<String, Object> findUser(String tel) {
        for (Map<String, Object> user : users.values()) {
            if (tel.equals(user.get("tel"))) {
                return user;
            }
        }
        return null;
    }

    /** The user whose invitation code this is, or null. */
    public Map<String, Object> findUserByInviteCode(String inviteCode) {
        for (Map<String, Object> user : users.values()) {
            if (inviteCode.equals(user.get("inviteCode"))) {
                return user;
            }
        }
        return null;
    }

    /** Makes a user for a phone number, or returns the one that has it. */
    public Map<String, Object> user(String tel) {
        Map<String, Object> existing = findUser(tel);
        if (existing != null) {
            return existing;
        }
        Map<String, Object> user = new LinkedHashMap<>();
        String id = newId();
        user.put("userId", id);
        user.put("tel", tel);
        user.put("name", tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4));
        user.put("nickName", user.get("name"));
        user.put("state", 0);
        user.put("userType", 1);
        user.put("userAttr", 1);
        user.put("photoUrl", "");
        user.put("inviteCode", "I" + id);
        // "0" disabled, "1" open, "2" not opened; each user has a wallet (made on first use, wallet()).
        user.put("walletState", "1");
        users.put(id, user);
        return user;
    }

    /** The user's wallet, made empty on first use. */
    public Map<String, Object> wallet(String userId) {
        return wallets.computeIfAbsent(userId, id -> {
            Map<String, Object> wallet = new LinkedHashMap<>();
            wallet.put("balance", 0.0);
            wallet.put("payPassword", null);
            wallet.put("cards", new ArrayList<Map<String, Object>>());
            wallet.put("records", new ArrayList<Map<String, Object>>());
            return wallet;
        });
    }

    /**
     * Moves money into (amount > 0) or out of (amount < 0) the user's balance and records it,
     * newest record first. Returns the record.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> move(String userId, double amount, int type, String title) {
        Map<String, Object> wallet = wallet(userId);
        double balance = Math.round(((double) wallet.get("balance") + amount) * 100) / 100.0;
        wallet.put("balance", balance);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", newId());
        record.put("userId", userId);
        record.put("amount", amount);
        record.put("type", type);
        record.put("title", title);
        record.put("balance", balance);
        record.put("createTime", System.currentTimeMillis());
        ((List<Map<String, Object>>) wallet.get("records")).add(0, record);
        return record;
    }

    // ---------------------------------------------------------------- mall (shop API)

    /** The shop's products by id: "id" (int), "goodsName", "goodsPrice" (yuan text), "goodsImg", "goodsDesc", "hot". */
    public final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    /**
     * Shop orders by order number, as the mall's web pages make them: "userId" (the buyer),
     * "shopUserId", "amount" (yuan, double), "state" ("unpaid" or "paid"), "prepayId" once a
     * WeChat order was asked for.
     */
    public final Map<String, Map<String, Object>> shopOrders = new LinkedHashMap<>();

    // ---------------------------------------------------------------- pay center (PayRoutes)

    /** Bank-card payments and recharges waiting for their SMS code, by serial. */
    public final Map<String, Map<String, Object>> cardPays = new LinkedHashMap<>();
    /** Card bindings with the payment channel waiting for their SMS code, by binding serial. */
    public final Map<String, Map<String, Object>> cardBindings = new LinkedHashMap<>();
    // Profile, certification, comments, feedback and app update.
    /** Company certification submissions by user id: orgName, orgNum, orgAddress, orgNumUrl, userId. */
    public final Map<String, Map<String, Object>> certifications = new LinkedHashMap<>();
    /**
     * Comments, oldest first: "userId" and "userType" of the one who wrote it ("1" cargo owner,
     * "0" driver), "commentedId", "orderId", "content", "score", "createTime".
     */
    public final List<Map<String, Object>> comments = new ArrayList<>();
    /** Feedback sent from the app: userId, type, content, imgPath, createTime. */
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** The content of the newest APK, served at the url of latestVersion; null when there is none. */
    public String latestApk;
    // ---------------------------------------------------------------- publishing an order
    /** Open areas: the districts (countyCode) where orders may start and end. */
    public final List<Map<String, Object>> openAreas = new ArrayList<>();
    /** The cargo owners' common addresses by id, each with its owner's "userId". */
    public final Map<String, Map<String, Object>> addresses = new LinkedHashMap<>();

    {
        openArea("110000", "北京市", "110000", "北京市", "110101", "东城区");
        openArea("110000", "北京市", "110000", "北京市", "110105", "朝阳区");
        openArea("110000", "北京市", "110000", "北京市", "110108", "海淀区");
        openArea("110000", "北京市", "110000", "北京市", "110106", "丰台区");
        openArea("310000", "上海市", "310000", "上海市", "310101", "黄浦区");
        openArea("310000", "上海市", "310000", "上海市", "310106", "静安区");
        openArea("310000", "上海市", "310000", "上海市", "310104", "徐汇区");
    }

    private void openArea(String provinceCode, String provinceName, String cityCode, String cityName,
                          String countyCode, String countyName) {
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("provinceCode", provinceCode);
        area.put("provinceName", provinceName);
        area.put("cityCode", cityCode);
        area.put("cityName", cityName);
        area.put("countyCode", countyCode);
        area.put("countyName", countyName);
        area.put("isValid", 1);
        openAreas.add(area);
    }

    // ---------------------------------------------------------------- map tools and region pickers

    /**
     * The opened cities, as the city list sends them: "agentId" (int), "agentName" and "cityNos"
     * (the area codes of the districts the agent serves).
     */
    public final List<Map<String, Object>> openCities = new ArrayList<>(List.of(
            openCity(1, "北京市", "110101", "110105", "110106", "110108", "110113"),
            openCity(2, "上海市", "310101", "310104", "310106", "310110", "310112", "310115")));

    public static Map<String, Object> openCity(int agentId, String agentName, String... cityNos) {
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("agentId", agentId);
        city.put("agentName", agentName);
        city.put("cityNos", List.of(cityNos));
        return city;
    }
    // ---------------------------------------------------------------- my orders, my drivers
    /** The drivers cargo owners follow: "userId" (the follower), "driverTel", "driverId". */
    public final List<Map<String, Object>> follows = new ArrayList<>();

    // ---------------------------------------------------------------- add oil (AddOilRoutes)

    /**
     * Gas stations: gasId, gasName, gasLogoBig/Small, gasAddress, gasAddressLatitude/Longitude,
     * cityCode and "oils" (oilType, oilNo, oilName, priceOfficial, priceGun, priceYfq, gunNos).
     */
    public final List<Map<String, Object>> gasStations = new ArrayList<>();
    /**
     * Fuel orders by order id, under the JSON names the app's order beans read, with "userId" and
     * "phone" of the buyer; "status" 0 unpaid, 1 paid, 5 refunded.
     */
    public final Map<String, Map<String, Object>> oilOrders = new LinkedHashMap<>();
    // Invoices (InvoiceRoutes).
    /** Each cargo owner's invoice info by user id, under the names of the app's invoice beans. */
    public final Map<String, Map<String, Object>> invoiceInfos = new LinkedHashMap<>();
    /**
     * Invoice requests, oldest first: "userId", "freightNums" (order ids joined by commas),
     * "taxRate" (percent), "payTotal", "tax", "invoiceTheWay" (1 electronic, 2 mailed), "createTime",
     * "state" (0 being issued, 1 issued), "electronInvoiceImgUrl" or "oddNum" once issued.
     */
    public final List<Map<String, Object>> invoices = new ArrayList<>();
    // ---------------------------------------------------------------- the order after it is placed (OrderRoutes)
    /** Reasons offered when cancelling or reporting: "id", "type" (4: cancelling an order), "content". */
    public final List<Map<String, Object>> reasons = new ArrayList<>();
    /** Each driver's last reported position by user id: userId, userClass, city, addDetail, lon, lat. */
    public final Map<String, Map<String, Object>> driverLocations = new LinkedHashMap<>();
    /** Order shares sent by SMS, oldest first: tel, orderId, content. */
    public final List<Map<String, Object>> sentSms = new ArrayList<>();

    {
        for (String content : new String[]{"计划有变，不需要用车了", "等待时间太长", "信息填写错误，重新下单"}) {
            Map<String, Object> reason = new LinkedHashMap<>();
            reason.put("id", reasons.size() + 1);
            reason.put("type", 4);
            reason.put("content", content);
            reasons.add(reason);
        }
    }

    // ---------------------------------------------------------------- newer home (HomeRoutes)
    /** The coupons each new user is given once: couponName, couponAmount, couponType, typeRule. */
    public final List<Map<String, Object>> newUserCoupons = new ArrayList<>();
    /** The users who were given the new-user coupons. */
    public final java.util.Set<String> newUserCouponsGiven = new java.util.HashSet<>();
    /**
     * District price plans by user id, as the operator sets them: caseId, caseName, unitPrice,
     * caseUnit, startPrice, startMile, extraMilePrice, predictUnload, extraPredictUnload.
     */
    public final Map<String, List<Map<String, Object>>> pricePlans = new LinkedHashMap<>();

    {
        newUserCoupon("新人五元券", 5, 1, "5");
        newUserCoupon("新人满100减20", 20, 2, "100,20");
    }

    private void newUserCoupon(String name, int amount, int type, String rule) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("couponName", name);
        coupon.put("couponAmount", amount);
        coupon.put("couponType", type);
        coupon.put("typeRule", rule);
        newUserCoupons.add(coupon);
    }

    // ---------------------------------------------------------------- driver side (DriverOrderRoutes)
    /** The platform's share of an order's freight; the driver is shown and paid the rest. */
    public double driverRatio = 0.1;
    /** How often (seconds) drivers report their location. */
    public int locationReportSeconds = 120;
}
