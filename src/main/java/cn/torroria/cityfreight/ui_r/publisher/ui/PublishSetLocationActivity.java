/*
 * Lets the user pick a shipping, receiving or saved address by panning an AMap map under a fixed
 * pin. Each time the camera stops, the map centre is reverse geocoded, and the result fills the
 * address and district labels. The district's adcode is then checked against an open-area list
 * fetched from the server; this decides whether the confirm button works. The start point comes
 * from the passed-in bean, a cached location or a one-shot location request. Contacts, a POI
 * search screen and a city picker can fill or move the form. Confirm either returns the bean to
 * the caller or posts it as a common address.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.bean.OpenAreaBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.OpenAreaPostBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;
import cn.torroria.cityfreight.ui_r.publisher.utils.CQCityPickerDialog;
import cn.torroria.cityfreight.ui_r.publisher.utils.OpenAreaInstance;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.model.pocket.CommonResult;
import com.torroria.permissions.library.annotation.Permission;

import java.util.ArrayList;

/**
 * Implements the geocode and POI search listeners so results come back to onRegeocodeSearched and
 * onPoiSearched on this activity; the LocationSource methods are empty.
 */
public class PublishSetLocationActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, LocationSource {
    private static final String TAG = "PublishSetLocationActivity";
    public static final String TAG_PICK_START_POI = "tag_pick_start_poi";
    /**
     * Request code for POISearchActivity; its reply is handled by the POI_LOCAL_ADDRESS branch of
     * onActivityResult.
     */
    private static final int POI_LOCAL_ADDRESS = 100;
    MapView mapView;
    AMap aMap;
    @BindView(R.id.loc_details_text)
    TextView locDetailsText;
    @BindView(R.id.address_details)
    EditText addressDetails;
    @BindView(R.id.contract)
    TextView contract;
    @BindView(R.id.phone_numer)
    EditText phoneNumer;
    @BindView(R.id.phone_name)
    EditText phoneName;
    @BindView(R.id.comfir)
    TextView comfir;
    @BindView(R.id.location_downtown_text)
    TextView locationDowntownText;
    @BindView(R.id.choice_loacation_panel)
    LinearLayout choiceLoacationPanel;
    GeocodeSearch geocodeSearch;
    MyLocationStyle myLocationStyle;
    @BindView(R.id.set_location)
    ImageView setLocation;
    @BindView(R.id.address_type)
    TextView addressType;
    @BindView(R.id.market_icon)
    ImageView markerIcon;
    @BindView(R.id.back)
    ImageView back;
    CQCityPickerDialog cityPickerDialog;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private PoiSearch mSearch;
    /**
     * Sent as the result code to setResult instead of RESULT_OK, so the calling screen has to
     * match on 10000.
     */
    private static final int AddressSelectCode = 10000;
    /**
     * Selection mode: 0 is a shipping address, 1 a receiving address and 2 a saved common address.
     * It picks the prompt, the pin icon, the out-of-range text and what confirm does.
     */
    private int ADDRESSSELECTTYPE=0;
    private PublisherChoiceLocationBean publisherChoiceLocationBean;
    /**
     * List position of the address being edited, echoed back to the caller under the "postion"
     * key.
     */
    private int itemPostion;
    /**
     * The current latitude and longitude are written by the camera listener, the geocode callback,
     * setData and both location paths; confirm stores whatever they hold last.
     */
    double currentLatitude;
    double currentLongitude;
    /**
     * The open-area list. It is seeded from the OpenAreaInstance cache in afterCreate, replaced
     * when getOpenArea succeeds and read by isOpen.
     */
    OpenAreaBean areaBean;
    /**
     * Adcode from the last successful reverse geocode, or null before one arrives; getOpenArea
     * treats non-null as proof that a result needs re-checking.
     */
    String currentAdCode;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_publisher_location_mark;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The bean is read from the "infobean" extra and dereferenced below without a check, so
        // callers pass it every time.
        publisherChoiceLocationBean=(PublisherChoiceLocationBean) intent.getSerializableExtra("infobean");
        ADDRESSSELECTTYPE = intent.getIntExtra("address_type",0);
        itemPostion= intent.getIntExtra("position",0);
        if(ADDRESSSELECTTYPE==0){
            addressType.setText("请填写发货地址");
            markerIcon.setImageDrawable(getResources().getDrawable(R.mipmap.start_address));
        }else if(ADDRESSSELECTTYPE==1){
            addressType.setText("请填写收货地址");
            markerIcon.setImageDrawable(getResources().getDrawable(R.mipmap.recive_address));
        }else if (ADDRESSSELECTTYPE==2){
            addressType.setText("请填写常用地址");
            markerIcon.setImageDrawable(getResources().getDrawable(R.mipmap.recive_normal));
            comfir.setText("添加");
        }

        mapView = findViewById(R.id.map);
        // The MapView gets the lifecycle calls itself; this one and the onResume, onPause,
        // onDestroy and onSaveInstanceState overrides forward them.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mapView.getMap();
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 矢量地图模式
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // Only onCameraChangeFinish acts, so a drag causes one reverse geocode when it ends, not
        // one per frame.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The pin is the markerIcon view laid over the map rather than a map overlay, so
                // clearing overlays leaves it visible.
                aMap.clear();//移除图标
                LatLng latLng = getMapCenterPoint(mapView, aMap);
                currentLatitude = latLng.latitude;
                currentLongitude = latLng.longitude;
                LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                // The query searches within 20 metres of the centre in AMap coordinates; the
                // answer arrives in onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 20f, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            }

        });
        Log.e("fsfsdfs", "afterCreate: " + !TextUtils.isEmpty(publisherChoiceLocationBean.getAddress()));
        Log.e("fsfsdfs", publisherChoiceLocationBean.getLon() + "----" + publisherChoiceLocationBean.getLat());
        // Start-point priority: an address already in the bean goes through setData. Otherwise the
        // app-wide cached AMap location is used, and only if none exists is a fresh fix requested
        // through moveLocation.
        if (!TextUtils.isEmpty(publisherChoiceLocationBean.getAddress())) {
            setData();
        } else {
            if (AppContext.get().getLocation() != null && AppContext.get().getLocation().getAMapLocation() != null) {
                // Recording the coordinates before the query means confirm has a position even if
                // geocoding fails.
                LatLng latLng = new LatLng(AppContext.get().getLocation().getAMapLocation().getLatitude(), AppContext.get().getLocation().getAMapLocation().getLongitude());
                LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 20f,
                        GeocodeSearch.AMAP);
                currentLongitude = latLng.longitude;
                currentLatitude = latLng.latitude;
                geocodeSearch.getFromLocationAsyn(query);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                aMap.setMyLocationEnabled(true);

            } else {
                moveLocation();
            }
        }
        // Using the cached list right away lets isOpen answer before the network reply;
        // getOpenArea then refreshes it.
        areaBean= OpenAreaInstance.getInstance().getBean();
        getOpenArea();
    }
    /**
     * 获取地图中心坐标点的经纬度坐标
     *
     * @param mapView map view
     * @param aMap    amap
     * @return 经纬度坐标
     */
    public LatLng getMapCenterPoint(MapView mapView, AMap aMap) {
        // The camera target is the point under the map's centre, which is where the overlaid pin
        // sits.
        return this.aMap.getCameraPosition().target;

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Success fills the form. Code 27 is logged as a network error and anything else as
        // unknown; in those cases the labels and button keep their previous state.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // Stored so isOpen can use it now and getOpenArea can repeat the query once a
                // fresh area list arrives.
                currentAdCode = regeocodeResult.getRegeocodeAddress().getAdCode();
                String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                locDetailsText.setText(addressName);
                locationDowntownText.setText(regeocodeResult.getRegeocodeAddress().getDistrict());
                // The coordinates are taken from the query point rather than the returned address,
                // so they match the geocoded centre exactly.
                currentLatitude = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
                currentLongitude = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
                // An open district makes confirm clickable and unselected. Otherwise the button is
                // marked selected and made unclickable. Mode 0 then shows the shipping
                // out-of-range text, and modes 1 and 2 show the receiving one.
                if(isOpen(currentAdCode)){
                    comfir.setText("确认");
                    comfir.setSelected(false);
                    comfir.setClickable(true);
                }else {
                    comfir.setSelected(true);
                    comfir.setClickable(false);
                    if(ADDRESSSELECTTYPE==0){
                        comfir.setText("超出发货范围");
                    }else {
                        comfir.setText("超出收货范围");
                    }
                }


            } else {
                Log.d("sdfssdfasdf---", "没有结果");
            }
        } else if (rCode == 27) {
            Log.d("sdfssdfasdf---", "网络错误");

        } else {
            Log.d("sdfssdfasdf---", "未知错误");
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only the first POI is used, and moving there triggers the reverse geocode through the camera
        // listener.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null) {
                ArrayList<PoiItem> poiItems = poiResult.getPois();
                if (poiItems.size() > 0) {
                    LatLng latLng = new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(), poiItems.get(0).getLatLonPoint().getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Permission(permissions = Manifest.permission.READ_CONTACTS)
    private void pickContract() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setAction("android.intent.action.PICK");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, GET_CONTRACT_USERINFO);
    }

    private static final int GET_CONTRACT_USERINFO = 101;

    /**
     * One handler serves the address label, contact picker, confirm, recentre, city panel and back
     * views.
     */
    @OnClick({R.id.loc_details_text, R.id.contract, R.id.comfir, R.id.set_location, R.id.choice_loacation_panel, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_loacation_panel:
                // The dialog exists only after getOpenArea succeeds, so tapping the panel earlier
                // does nothing.
                if (cityPickerDialog != null) {
                    cityPickerDialog.showDateChooseDialog();
                }
                break;
            case R.id.loc_details_text:
                Intent intent = new Intent(this, POISearchActivity.class);
                // The district label is passed as the search city, and the mode is passed so the
                // search screen can send it back.
                intent.putExtra("city", locationDowntownText.getText().toString());
                intent.putExtra("type",ADDRESSSELECTTYPE);
                startActivityForResult(intent, POI_LOCAL_ADDRESS);
                break;
            case R.id.contract:
                pickContract();
                break;
            case R.id.comfir:
                // Copies the typed fields, the current coordinates and both labels into the bean
                // before either branch uses it.
                publisherChoiceLocationBean.setFloor(addressDetails.getText().toString());
                publisherChoiceLocationBean.setName(phoneName.getText().toString());
                publisherChoiceLocationBean.setTel(phoneNumer.getText().toString());
                publisherChoiceLocationBean.setLat(currentLatitude);
                publisherChoiceLocationBean.setLon(currentLongitude);
                publisherChoiceLocationBean.setCity(locationDowntownText.getText().toString());
                publisherChoiceLocationBean.setAddress(locDetailsText.getText().toString());
                // Mode 2 saves through the server and closes only on success; the other modes hand
                // the bean straight back to the caller.
                if(ADDRESSSELECTTYPE==2){
                    updateCommonlyAdd();
                }else {
                    Intent returnIntent=new Intent(this, PublishHomeActivity.class);
                    returnIntent.putExtra("infobean",publisherChoiceLocationBean);
                    returnIntent.putExtra("postion",itemPostion);
                    Log.d("fsfsdfs",currentLatitude+"----"+currentLongitude);
                    setResult(AddressSelectCode,returnIntent);
                    finish();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.set_location:
                // Recentres the same way as startup: the cached location if present, else a
                // one-shot fix.
                if (AppContext.get().getLocation() != null && AppContext.get().getLocation().getAMapLocation() != null) {
                    LatLng latLng = new LatLng(AppContext.get().getLocation().getAMapLocation().getLatitude(), AppContext.get().getLocation().getAMapLocation().getLongitude());
                    Log.d("fsfsdfs",latLng.latitude+"----"+latLng.longitude);
                    LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 20f,
                            GeocodeSearch.AMAP);
                    currentLongitude = latLng.longitude;
                    currentLatitude = latLng.latitude;
                    geocodeSearch.getFromLocationAsyn(query);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                } else {
                    moveLocation();
                }
                break;
        }


    }

    @Permission(permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    private void moveLocation() {
        // Each call creates a new client with once-only location. Its listener stores the fix,
        // starts a reverse geocode and moves the camera to zoom 16.
        AMapLocationClient locationClient = new AMapLocationClient(this);

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    // Error code 0 means a valid fix; any other code is only logged, and the map
                    // stays where it is.
                    if (location.getErrorCode() == 0) {
                        location.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        if (location != null) {
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            currentLatitude = location.getLatitude();
                            currentLongitude = location.getLongitude();
                            LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 20f,
                                    GeocodeSearch.AMAP);
                            currentLongitude = latLng.longitude;
                            currentLatitude = latLng.latitude;
                            geocodeSearch.getFromLocationAsyn(query);
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                        } else {
                            showToast("定位失败");
                        }
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }
                }
            }
        });
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setInterval(2000);


        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(option);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Contact result: the loop keeps the last row's display name and number. Dashes become
        // spaces and then all spaces are removed, so "12-34 56" becomes "123456".
        if (requestCode == GET_CONTRACT_USERINFO) {
            if (data != null) {
                try {
                    //联系人姓名
                    String name = null;
                    String Phone = null;
                    Uri contactData = data.getData();
                    ContentResolver resolver = getContentResolver();
                    Cursor cursor = null;
                    if (contactData != null) {
                        cursor = resolver.query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                        ContactsContract.CommonDataKinds.Phone.DATA1},
                                null, null, null);
                    }
                    while (cursor.moveToNext()) {
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        Phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                    }
                    cursor.close();
                    if (Phone != null) {
                        Phone = Phone.replaceAll("-", " ");
                        Phone = Phone.replaceAll(" ", "");
                    }
                    phoneName.setText(name);
                    phoneNumer.setText(Phone);
                } catch (Exception e) {
                    Toast.makeText(this, "获取联系人失败", Toast.LENGTH_SHORT).show();
                }
            }
        } else if(requestCode==POI_LOCAL_ADDRESS){
            if(data!=null){
                publisherChoiceLocationBean=(PublisherChoiceLocationBean) data.getSerializableExtra("infobean");
                ADDRESSSELECTTYPE = data.getIntExtra("address_type",0);
                if(publisherChoiceLocationBean.getLat()!=0&&publisherChoiceLocationBean.getLon()!=0){
                    setData();
                }else {
                    moveLocation();
                }
            }
        }
    }

    /**
     * Searches the keyword nationwide because the city code is empty. It is driven by the city
     * picker, and the first hit moves the camera in onPoiSearched.
     */
    private void onSearch(String s) {
        PoiSearch.Query query = new PoiSearch.Query(s,
                "", "");//keyWord表示搜索字符串，
// cityCode表示POI搜索区域，""表示全国
        mSearch = new PoiSearch(this, query);
        mSearch.setOnPoiSearchListener(this);
// 设置异步搜索回调接口
        mSearch.searchPOIAsyn();//开始搜索
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Returns the shorter screen side so the dialog width is the same in either orientation; for
     * example, 1080 by 2340 gives 1080.
     */
    private int getWidth() {
        WindowManager wm = (WindowManager)
                getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels < outMetrics.heightPixels ?
                outMetrics.widthPixels : outMetrics.heightPixels;
        return width;
    }

    /**
     * Posts an empty request for the open-area list. On state 0 it caches the list, re-geocodes
     * the current point if a result already exists so the button reflects the new list, and builds
     * the city picker from the same data.
     */
    private void getOpenArea() {
        bind(getDataLayer().getUserDataSource().getOpenArea(new OpenAreaPostBean()))
                .subscribe(new SimpleNextObserver<OpenAreaBean>() {
                    @Override
                    public void onNext(OpenAreaBean openAreaBean) {
                        if (openAreaBean.state == 0) {
                            OpenAreaInstance.getInstance().setBean(openAreaBean);
                            areaBean=OpenAreaInstance.getInstance().getBean();
                            if (currentAdCode != null) {
                                geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(currentLatitude, currentLongitude), 20f, GeocodeSearch.AMAP));
                            }
                            // Each city picked in the dialog is sent to onSearch as a POI keyword.
                            cityPickerDialog = new CQCityPickerDialog(PublishSetLocationActivity.this, new CQCityPickerDialog.ChooseInterface() {
                                @Override
                                public void getCity(String s) {
                                    Log.d("sdfsdfs","-----"+s);
                                    onSearch(s);
                                }
                            }, openAreaBean);
                            cityPickerDialog.setFullScreenWidth(getWidth());

                        }

                    }
                });
    }
    /**
     * Linear scan of the open areas' county codes; for example, adCode "A" is open only if some
     * DataBean has countyCode "A".
     */
    private boolean isOpen(String adCode) {
        // This is an exact string comparison, so a null adCode never matches; nothing is open
        // until the open-area list has arrived.
        if (areaBean == null) {
            return false;
        }
        for (OpenAreaBean.DataBean bean : areaBean.data) {
            if (bean.countyCode.equals(adCode)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Tags the bean with the logged-in user's id and type "1", then posts it. The server message
     * is always toasted, and the screen closes only on state 0, so a failure leaves the form in
     * place for another try.
     */
    private void updateCommonlyAdd(){
        publisherChoiceLocationBean.setUserId(AuthUtil.get().getId());
        publisherChoiceLocationBean.setType("1");
        bind(getDataLayer().getUserDataSource().updateCommonlyAdd(publisherChoiceLocationBean)).subscribe(new SimpleNextObserver<CommonResult>() {
            @Override
            public void onNext(CommonResult commonResult) {
                showToast(commonResult.getMessage());
                if(commonResult.getState()==0){
                    finish();
                }
            }
        });
    }
    /**
     * Fills the form from the bean and centres the map on its coordinates at zoom 16. Any
     * exception is logged, leaving the fields filled so far.
     */
    private void setData(){
        try {
            locationDowntownText.setText(publisherChoiceLocationBean.getCity());
            locDetailsText.setText(publisherChoiceLocationBean.getAddress());
            addressDetails.setText(publisherChoiceLocationBean.getFloor());
            phoneNumer.setText(publisherChoiceLocationBean.getTel());
            phoneName.setText(publisherChoiceLocationBean.getName());
            LatLng latLng = new LatLng(publisherChoiceLocationBean.getLat(), publisherChoiceLocationBean.getLon());
            currentLatitude=latLng.latitude;
            currentLongitude=latLng.longitude;
            // When this move finishes, the camera listener reverse geocodes the new centre, and
            // that result updates the labels and the confirm button.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        }catch (Exception e){
            Log.e("fsfsdfs", "afterCreate: " + e.toString());
            e.printStackTrace();
        }
    }
}
