/*
 * Lets the user pick an address on a map, either by panning the map under a fixed pin or by
 * choosing an entry from a POI keyword search. The work starts in init, which reads the arguments
 * and then seeds mPickedResult from the passed address or from the device location. After that,
 * each time the camera comes to rest, the pin bounces and mGeoCoderRunnable reverse-geocodes the
 * map centre; onRegeocodeSearched writes the result back into mPickedResult. A search runs 600 ms
 * after the text stops changing, goes through fetchQuery and fills the list, and clicking a list
 * entry sets mPickedResult directly. The confirm paths check the pick with handleConfirm, emit
 * mPickedResult through Apollo on the caller's event tag and dismiss the dialog.
 */
package cn.torroria.cityfreight.ui.region;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.bean.other.UserPickCity;
import cn.torroria.cityfreight.bean.response.UsualAddressListResult;
import cn.torroria.cityfreight.constant.UserType;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.address.SetSendPersonAddressFragment;
import cn.torroria.cityfreight.ui.mine.address.UsualAddressDialogFragmentBuilder;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.cityfreight.util.RxUtils;
import cn.torroria.cityfreight.util.StringUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scx.base.util.CheckUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PoiPickDialogFragment extends BaseFullScreenDialogFragment
		implements GeocodeSearch.OnGeocodeSearchListener {

	/**
	 * The same tag is handed to the usual-address dialog as its callback tag, and getAddressData
	 * listens for it.
	 */
	public static final String USUAL_CALLBACK = "PoiPickDialogFragment.usual_callback";

	public static final String ARG_STATE_TYPE = "arg_state_type";
	public static final String ARG_LIMIT_AREA_ENABLE = "limit_area_enable";
	public static final String ARG_ADDRESS_DATA = "address_data";
	public static final String ARG_REGION = "region";
	public static final String ARG_CALLBACK_EVENT_TAG = "event_tag";
	public static final String ARG_SELECT_SHIPPER = "select_shipper";
	public static final String ARG_START_SHIPPING = "start_shipping";

	/**
	 * When reverse geocoding finds no name, this text goes into both address views and
	 * mPickedResult is set to null, so confirming is refused.
	 */
	public static final String UNKNOWN = "未知地点";
	public static final String TAG = PoiPickDialogFragment.class.getSimpleName();
	/**
	 * Child indices of mVsAddressInfo: the progress child shows while a reverse geocode is
	 * pending, and the button child shows once a result arrives.
	 */
	public static final int INT_PROGRESS = 0;
	public static final int INT_BUTTON = 1;

	@BindView(R.id.tv_location_phone_details)
	TextView tvLocationPhoneDetails;
	/**
	 * This is the address passed in ARG_ADDRESS_DATA. initPickAddress replaces it with an empty
	 * Result when it is absent, so later code can read its fields without a null check.
	 */
	private Result mAddressData;
	ImageView ivStartSearch;
	EditText etSearchLocation;
	/**
	 * This is the current selection, and every confirm path emits it. It is written by the initial
	 * seeding, list clicks, reverse geocoding, backToAnchorPoint and getAddressData. Null means
	 * there is nothing to confirm.
	 */
	private Result mPickedResult;

	/**
	 * This is a parcelable value used both as a fragment argument and as the payload emitted to
	 * the caller.
	 */
	public static class Result implements Parcelable {

		public String adCode;
		public double lat;
		public double lon;
		public String addressName;
		public String address;
		public String userName;
		public String tel;
		/**
		 * Only copied from the passed address data in this class; nothing here computes it.
		 */
		public int count;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The write order must match the read order in the Parcel constructor field for field,
			// or every later field is read from the wrong offset.
			dest.writeString(this.adCode);
			dest.writeDouble(this.lat);
			dest.writeDouble(this.lon);
			dest.writeString(this.addressName);
			dest.writeString(this.address);
			dest.writeString(this.userName);
			dest.writeString(this.tel);
			dest.writeInt(this.count);
		}

		public Result() {
		}

		protected Result(Parcel in) {
			this.adCode = in.readString();
			this.lat = in.readDouble();
			this.lon = in.readDouble();
			this.addressName = in.readString();
			this.address = in.readString();
			this.userName = in.readString();
			this.tel = in.readString();
			this.count = in.readInt();
		}

		public static final Creator<Result> CREATOR = new Creator<Result>() {
			@Override
			public Result createFromParcel(Parcel source) {
				return new Result(source);
			}

			@Override
			public Result[] newArray(int size) {
				return new Result[size];
			}
		};
	}

	private String mCallbackEventTag;

	@BindView(R.id.tv_address)
	TextView mTvAddress;
	TextView mTvAddressDetail;
	@BindView(R.id.tv_city)
	TextView mTvCity;
	@BindView(R.id.tv_confirm)
	TextView mTvConfirm;
	@BindView(R.id.rcv_address_pick)
	RecyclerView mRcvAddressPick;
	@BindView(R.id.state_layout)
	CapaLayout mStateLayout;


	@BindView(R.id.mToolBar)
	SimpleToolBar mToolBar;

	private AddressAdapter mAddressAdapter = new AddressAdapter();

	@BindView(R.id.vs_address_info)
	ViewSwitcher mVsAddressInfo;

	@BindView(R.id.mIvPin)
	com.rey.material.widget.ImageView mIvPin;

	private Region mRegion;

	@BindView(R.id.iv_map)
	MapView mMap;
	private AMap mAMap;
	/**
	 * Animates the value 0 → 10dp → 0, which is applied as the pin's Y translation, so the pin
	 * dips and comes back after each camera stop.
	 */
	private ValueAnimator mPinAnimator = ValueAnimator.ofFloat(0f, SizeUtils.dp2px(10f), 0f);
	private GeocodeSearch mGeocodeSearch = new GeocodeSearch(AppContext.get());
	/**
	 * Bound to the main looper so that posting mGeoCoderRunnable can be coalesced through
	 * removeCallbacks.
	 */
	private Handler mHandler = new Handler(AppContext.get().getMainLooper());
	/**
	 * Set just before a list click moves the camera, so that the following camera stop keeps the
	 * clicked POI's data instead of reverse-geocoding over it.
	 */
	private boolean mIsItemClickEventCauseCameraChanged = false;
	private boolean mLimitPoiAreaEnable = false;
	private boolean mSelectShipper;
	@BindView(R.id.img_map_currentPosition)
	ImageView imgMapCurrentPosition;
	/**
	 * Read from ARG_STATE_TYPE. 0 uses the plain pin, 1 the start-point pin and text, and 2 the
	 * end-point pin and text.
	 */
	private int type = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_dialog_address_pick;
	}

	/**
	 * Empty tags are rejected because the picked result is emitted on this tag and would otherwise
	 * go nowhere.
	 */
	public static PoiPickDialogFragment newInstance(String eventTag, Region region) {
		if (TextUtils.isEmpty(eventTag)) {
			throw new IllegalArgumentException("the tag can not be null or empty");
		}
		Bundle args = new Bundle();
		args.putString(ARG_CALLBACK_EVENT_TAG, eventTag);
		args.putParcelable(ARG_REGION, region);
		PoiPickDialogFragment instance = new PoiPickDialogFragment();
		instance.setArguments(args);
		return instance;
	}

	/**
	 * Uses the currently located city as the region.
	 */
	public static PoiPickDialogFragment newInstance(String eventTag) {
		return newInstance(eventTag, RegionUtils.getLocationCity());
	}

	public static PoiPickDialogFragment newInstance(String eventTag, boolean mLimitAreaEnable) {
		PoiPickDialogFragment fragment = newInstance(eventTag, RegionUtils.getLocationCity());
		fragment.getArguments().putBoolean(ARG_LIMIT_AREA_ENABLE, mLimitAreaEnable);
		return fragment;
	}

	/**
	 * Builds on the two-argument variant and adds every optional argument. A null data still
	 * results in an empty Result later in initPickAddress.
	 */
	public static PoiPickDialogFragment newInstance(String eventTag, boolean mLimitAreaEnable, boolean selectShipper, Result data, boolean startShipping, int stateType) {
		PoiPickDialogFragment fragment = newInstance(eventTag, RegionUtils.getLocationCity());
		fragment.getArguments().putBoolean(ARG_LIMIT_AREA_ENABLE, mLimitAreaEnable);
		fragment.getArguments().putBoolean(ARG_SELECT_SHIPPER, selectShipper);
		fragment.getArguments().putParcelable(ARG_ADDRESS_DATA, data);
		fragment.getArguments().putBoolean(ARG_START_SHIPPING, startShipping);
		fragment.getArguments().putInt(ARG_STATE_TYPE, stateType);


		return fragment;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		init(savedInstanceState);
	}

	/**
	 * The order matters. receiveParams must run first because later steps read its fields.
	 * initPickAddress must precede initIndicator and initMap, which read mPickedResult. The
	 * geocode listener is set before initMap so that the first camera stop finds it in place.
	 */
	private void init(Bundle savedInstanceState) {
		receiveParams();
		iniToolbar();
		initPickAddress();
		initIndicator();
		initStateLayout();
		initRecyclerView();
		initEditTextSearch();
		initPinAnimator();
		initReGeoCoder();
		initMap(savedInstanceState);
	}

	private void initReGeoCoder() {
		mGeocodeSearch.setOnGeocodeSearchListener(this);
	}

	private void initPinAnimator() {
		mPinAnimator.setInterpolator(new OvershootInterpolator());
		mPinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// A guard against a missing animated value before casting to float.
				if (animation.getAnimatedValue() != null) {
					mIvPin.setTranslationY((float) animation.getAnimatedValue());
				}
			}
		});
	}

	/**
	 * If the passed data has no address text and a location is available, the pick is seeded from
	 * the device location and keeps the passed count. If the passed data has an address, it
	 * becomes the pick itself as the same object, not a copy. With no address and no location,
	 * mPickedResult stays null.
	 */
	private void initPickAddress() /*选取的位置信息*/ {
		if (mAddressData == null) {
			mAddressData = new Result();
		}
		if (TextUtils.isEmpty(mAddressData.address)) {
			if (AppContext.get().checkLocation()) {
				AMapLocation aMapLocation = AppContext.get().getLocation().getAMapLocation();
				mPickedResult = new Result();
				mPickedResult.adCode = aMapLocation.getAdCode();
				mPickedResult.addressName = aMapLocation.getPoiName();
				mPickedResult.address = formatAddress(aMapLocation.getAddress());
				mPickedResult.lat = aMapLocation.getLatitude();
				mPickedResult.lon = aMapLocation.getLongitude();
				mPickedResult.count = mAddressData.count;
			}
		} else {
			mPickedResult = mAddressData;
		}


	}

	/**
	 * Removes repeated parts while keeping their first-seen order, then joins them with no
	 * separator. For example, ("Beijing", "Beijing", "Chaoyang", "X Rd") gives "BeijingChaoyangX
	 * Rd".
	 */
	private String formatAddress(String... strings) {
		Set mSet = new LinkedHashSet();
		List<String> list = Arrays.asList(strings);
		mSet.addAll(list);
		return TextUtils.join("", mSet);
	}

	/**
	 * Fills the bottom address views. They show the raw location POI name and address when no
	 * address was passed, and the seeded pick otherwise. Without a location the views are left
	 * untouched.
	 */
	private void initIndicator() /*底部显示区域*/ {
		if (!AppContext.get().checkLocation()) {
			return;
		}
		AMapLocation aMapLocation = AppContext.get().getLocation().getAMapLocation();
		if (TextUtils.isEmpty(mAddressData.address)) {
			mTvAddress.setText(aMapLocation.getPoiName());
			mTvAddressDetail.setText(aMapLocation.getAddress());
		} else {
			mTvAddress.setText(mPickedResult.addressName);
			mTvAddressDetail.setText(mPickedResult.address);
		}
	}

	/*
				地图初始化相关设置
		 */
	private void initMap(Bundle savedInstanceState) {
		if (mAMap == null) {
			mAMap = mMap.getMap();
		}
		// MapView needs its lifecycle calls forwarded to it. This is the onCreate step, and
		// onResume, onPause, onSaveInstanceState and onDestroyView forward the rest.
		mMap.onCreate(savedInstanceState);

		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.showMyLocation(false);
		myLocationStyle.radiusFillColor(0x800090FF);
		myLocationStyle.myLocationType(1);
		mAMap.setMyLocationStyle(myLocationStyle);
		mAMap.setMyLocationEnabled(true);


		// region 更新 Ui 相关配置
		mAMap.getUiSettings().setCompassEnabled(false);
		mAMap.getUiSettings().setGestureScaleByMapCenter(true);
		mAMap.getUiSettings().setZoomControlsEnabled(false);
		mAMap.getUiSettings().setMyLocationButtonEnabled(false);
		mAMap.getUiSettings().setRotateGesturesEnabled(false);
		// endregion

		// region amap 关于 camera change 的处理流程
		mAMap.setMapCustomEnable(true);
		mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

			@Override
			public void onCameraChange(CameraPosition cameraPosition) {
				// Removes the confirm listener while the map is moving, so a tap cannot confirm a
				// pick that the upcoming reverse geocode is about to replace.
				mTvConfirm.setOnClickListener(null);
			}

			@Override
			public void onCameraChangeFinish(CameraPosition cameraPosition) {
				// setOnClickListener replaces whatever listener the view had. From the first
				// camera stop on, this handler runs instead of onConfirmClick, and unlike that
				// method it also copies count from the arguments.
				mTvConfirm.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (handleConfirm()) {
							try {
								// When no address data was passed, data is null and the exception
								// is swallowed, so count keeps its current value.
								Result data = getArguments().getParcelable(ARG_ADDRESS_DATA);
								mPickedResult.count = data.count;
							} catch (NullPointerException e) {

							}
							Apollo.emit(mCallbackEventTag, mPickedResult);
							dismissAllowingStateLoss();

						}
					}
				});
				// A camera move caused by a list click consumes the flag and skips the bounce and
				// the geocode, so the clicked POI's title and address stay as shown.
				if (mIsItemClickEventCauseCameraChanged) {
					mIsItemClickEventCauseCameraChanged = false;
					return;
				}
				// While the pin is still bouncing from an earlier stop, this stop starts neither a
				// new bounce nor a geocode.
				if (mPinAnimator.isStarted()) {
					return;
				}
				mPinAnimator.start();

				// Removing the pending run before posting leaves at most one reverse geocode
				// queued at any time.
				mHandler.removeCallbacks(mGeoCoderRunnable);
				mHandler.post(mGeoCoderRunnable);
			}
		});
		// endregion
		mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
		// The same location check as in initPickAddress decides whether there is a seeded pick to
		// centre on.
		if (AppContext.get().checkLocation()) {
			moveCamera(mPickedResult.lat, mPickedResult.lon);
		}
	}

	/**
	 * Throws when there are no arguments, so instances must come from newInstance. mAddressData
	 * may still be null at this point.
	 */
	private void receiveParams() {
		if (getArguments() == null) {
			throw new IllegalArgumentException("getArguments is null");
		}
		mCallbackEventTag = getArguments().getString(ARG_CALLBACK_EVENT_TAG);
		mRegion = getArguments().getParcelable(ARG_REGION);
		mAddressData = getArguments().getParcelable(ARG_ADDRESS_DATA);
		mLimitPoiAreaEnable = getArguments().getBoolean(ARG_LIMIT_AREA_ENABLE, false);
		mSelectShipper = getArguments().getBoolean(ARG_SELECT_SHIPPER, false);
		if (mSelectShipper) {
			tvLocationPhoneDetails.setVisibility(View.VISIBLE);
		} else {
			tvLocationPhoneDetails.setVisibility(View.GONE);
		}
		// getInt returns 0 when the key is absent, which selects the plain-pin case.
		type = getArguments().getInt(ARG_STATE_TYPE);
		switch (type) {
			case 0:
				mIvPin.setImageDrawable(AppContext.get().getResources().getDrawable(R.drawable.ic_pin));
				break;
			case 1:
				tvLocationPhoneDetails.setText("按此编辑发货人详情信息(选填)");
				mIvPin.setImageDrawable(AppContext.get().getResources().getDrawable(R.drawable.ic_delivery_start_point));
				break;
			case 2:
				tvLocationPhoneDetails.setText("按此编辑收货人详情信息(选填)");
				mIvPin.setImageDrawable(AppContext.get().getResources().getDrawable(R.drawable.ic_delivery_end_point));

				break;
			default:
				break;
		}



	}

	/**
	 * Only shipper selection gets the right-hand "usual address" action. The address chosen in
	 * that dialog comes back on USUAL_CALLBACK and is handled by getAddressData.
	 */
	private void iniToolbar() {
		if (mSelectShipper) {
			mToolBar.backMode(this, "选择地址");
			mToolBar.getTvRight().setText("常用地址");
			mToolBar.getTvRight().setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									new UsualAddressDialogFragmentBuilder()
											.callbackTag(USUAL_CALLBACK)
											.build()
											.show(getActivity().getSupportFragmentManager(), null);
								}
							});
		} else {
			mToolBar.backMode(this, "选择地址");
		}

	}

	/**
	 * Animates rather than jumps to the point, which still ends in onCameraChangeFinish.
	 */
	private void moveCamera(double latitude, double longitude) {
		LatLng latLng = new LatLng(latitude, longitude);
		mMap.getMap().animateCamera(CameraUpdateFactory.newLatLng(latLng));
	}

	private void initRecyclerView() {
		mRcvAddressPick.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mRcvAddressPick.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				handleItemClick(adapter, position);
			}
		});
		mRcvAddressPick.setLayoutManager(new LinearLayoutManager(AppContext.get()));
		mRcvAddressPick.setAdapter(mAddressAdapter);
	}

	/**
	 * The flag must be set before moveCamera so that the camera stop it causes is recognised.
	 * Hiding the state layout closes the search results.
	 */
	private void handleItemClick(BaseQuickAdapter adapter, int position) {
		mIsItemClickEventCauseCameraChanged = true;
		PoiItem poiItem = (PoiItem) adapter.getItem(position);
		mPickedResult = getResultFromPoiItem(poiItem);
		mStateLayout.setVisibility(View.GONE);
		mTvAddress.setText(mPickedResult.addressName);
		mTvAddressDetail.setText(mPickedResult.address);
		moveCamera(mPickedResult.lat, mPickedResult.lon);
	}

	/**
	 * userName, tel and count are left at their defaults. The address is built as province, city,
	 * district and snippet, with any repeated part removed by formatAddress.
	 */
	Result getResultFromPoiItem(PoiItem poiItem) {
		Result result = new Result();
		result.address = formatAddress(poiItem.getProvinceName(), poiItem.getCityName(), poiItem.getAdName(), poiItem.getSnippet());
		result.addressName = poiItem.getTitle();
		result.adCode = poiItem.getAdCode();
		result.lat = poiItem.getLatLonPoint().getLatitude();
		result.lon = poiItem.getLatLonPoint().getLongitude();
		return result;
	}

	/**
	 * With no pick, it refuses. With the area limit off, it accepts. With the limit on, it accepts
	 * only when the pick's adCode equals one entry of the user-picked city's code list. An empty
	 * list or a blank first entry is refused with a toast.
	 */
	private boolean handleConfirm() {
		if (mPickedResult == null) {
			showToast("还未选择地址");
			return false;
		} else if (mLimitPoiAreaEnable) {
			UserPickCity userPickCity = RegionUtils.getUserPickCity();
			List<String> stringToList = StringUtil.stringToList(userPickCity.cityNos);
			if (stringToList.size() < 1) {
				showToast("数据异常");
				return false;
			}
			if (TextUtils.isEmpty(stringToList.get(0))) {
				showToast("请选择" + userPickCity.name + "内的地址");
				return false;
			} else {
				for (String s : stringToList) {
					if (s.equals(mPickedResult.adCode)) {
						return true;
					}
				}
			}
			showToast("请选择" + userPickCity.name + "内的地址");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * This is the binding for tv_confirm until the first camera stop replaces it. It does not copy
	 * count from the arguments.
	 */
	@OnClick(R.id.tv_confirm)
	public void onConfirmClick() {
		if (handleConfirm()) {
			Apollo.emit(mCallbackEventTag, mPickedResult);
			dismissAllowingStateLoss();
		}
	}

	/**
	 * The retry on the error view reruns the search with the current trimmed text.
	 */
	private void initStateLayout() {
		mStateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fetchQuery(etSearchLocation.getText().toString().trim());
			}
		});
	}

	/**
	 * An empty query hides the results. Otherwise the loading state shows and the search runs only
	 * when location is available; if it is not, a toast asks the user to turn on location.
	 */
	private void fetchQuery(String query) /*rxjava 请求结果 设置Recyclerview*/ {
		if (TextUtils.isEmpty(query)) {
			if (mStateLayout != null) {
				mStateLayout.setVisibility(View.GONE);
			}
			return;
		} else if (mStateLayout != null) {
			mStateLayout.setVisibility(View.VISIBLE);
			mStateLayout.toLoad();
		}
		if (AppContext.get().checkLocation()) {
			bind(
					Observable
							.just(query)
							.flatMap(new Function<String, ObservableSource<List<PoiItem>>>() {
								@Override
								public ObservableSource<List<PoiItem>> apply(String s) throws Exception {
									if (TextUtils.isEmpty(s)) {
										return Observable.just(new ArrayList<PoiItem>());
									} else {
										// Publishers scope the search by the first code of their
										// picked-city list, keeping its first two characters plus
										// "0000". For example, "440305" becomes "440000". When the
										// list is empty or its first code is too short, an empty
										// scope is passed.
										if (AuthUtil.get().getUserType() == UserType.PUBLISHER.value) {
											UserPickCity userPickCity = RegionUtils.getUserPickCity();
											List<String> stringToList = StringUtil.stringToList(userPickCity.cityNos);
											if( !CheckUtil.checkListIsEmpty(stringToList)  &&( "" + stringToList.get(0))!=null&&("" + stringToList.get(0)).length()>2 ){
												return getDataLayer().getGaodeDataSource()
														.getPOIByQuery(
																1,
																10000,
																null,
																s,
																stringToList.get(0).substring(0,2)  + "0000"
																,null);
											}else {
												return getDataLayer().getGaodeDataSource()
														.getPOIByQuery(
																1,
																10000,
																null,
																s,
																"",
																null);
											}

										} else {
											// Other users are scoped by the device location's
											// adCode in the same way, with an empty scope when it
											// is null or too short.
											String adCode = AppContext.get().getLocation().getAMapLocation().getAdCode();
											if( adCode!=null&&("" + adCode).length()>2 ){
												return getDataLayer().getGaodeDataSource()
														.getPOIByQuery(
																1,
																10000,
																null,
																s,
																adCode.substring(0,2)  + "0000",
																null);
											}else {
												return getDataLayer().getGaodeDataSource()
														.getPOIByQuery(
																1,
																10000,
																null,
																s,
																"",
																null);
											}

										}
									}
								}
							})
							.flatMapIterable(new Function<List<PoiItem>, Iterable<PoiItem>>() {
								@Override
								public Iterable<PoiItem> apply(List<PoiItem> poiItems) throws Exception {
									return poiItems;
								}
							})
							.filter(new Predicate<PoiItem>() {
								@Override
								public boolean test(PoiItem poiItem) throws Exception {
									if (mLimitPoiAreaEnable) {
										Log.d("牛逼", poiItem.getAdCode());
										if (AuthUtil.get().getUserType() == UserType.PUBLISHER.value) {
											UserPickCity userPickCity = RegionUtils.getUserPickCity();
											List<String> stringToList = StringUtil.stringToList(userPickCity.cityNos);
											for (String s : stringToList) {
												if (s.equals(poiItem.getAdCode()) && mLimitPoiAreaEnable) {
													return true;
												}
											}
										}
										String ocode =   AppContext.get().getLocation().getAMapLocation().getAdCode();


										String ocode1 = ocode.substring(0, 2)+ "0000";
										String ocode2 = poiItem.getAdCode();
										Log.d("poiAdCode",ocode2);
										ocode2 = ocode2.substring(0, 2)+ "0000";

										return ocode1.equals(ocode2) && mLimitPoiAreaEnable;
									}
									return true;
								}
							})
							.toList()
							.toObservable()
			).subscribe(
					new Consumer<List<PoiItem>>() {
						@Override
						public void accept(List<PoiItem> poiItems) throws Exception {
							renderRecyclerView(poiItems);
							// An empty list after filtering shows the empty state, even if the raw
							// search had results.
							if (poiItems.isEmpty() ) {
								if (mStateLayout != null) {
									mStateLayout.toEmpty();
								}
							} else {
								if (mStateLayout != null) {
									mStateLayout.toContent();
								}
							}
						}
					},
					new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							// The view may already be gone when the error arrives, so the state
							// change is skipped in that case.
							if (mStateLayout == null) {
								return;
							}
							mStateLayout.toError();
						}
					}
			);
		} else {
			showToast("请打开您的手机定位");
		}
	}

	private void initEditTextSearch() {
		etSearchLocation.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				Log.e("输入过程中执行该方法", "文字变化");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
				Log.e("输入前确认执行该方法", "开始输入");
			}

			@Override
			public void afterTextChanged(Editable s) {
				Log.e("输入结束执行该方法", "输入结束");
				// Each edit starts a 600 ms countdown. When the countdown completes, the search
				// runs with the text of the Editable at that moment, trimmed.
				bind(RxUtils.countDownMillisecond(600))//输入结束后0.6秒去请求结果
						.subscribeWith(
								new ResourceObserver<Integer>() {

									@Override
									public void onNext(@NonNull Integer integer) {

									}

									@Override
									public void onError(@NonNull Throwable e) {

									}

									@Override
									public void onComplete() {
										fetchQuery(s.toString().trim());
									}
								}
						);
			}
		});
	}
	private void renderRecyclerView(List<PoiItem> poiItems) /*列表数据源*/ {
		mAddressAdapter.setNewData(poiItems);
	}

	/**
	 * The details entry opens the contact-details dialog only when the current pick passes
	 * handleConfirm. It passes on the callback tag, the pick, the start-shipping flag and the
	 * state type. The search icon has no action.
	 */
	@OnClick({R.id.img_map_currentPosition, R.id.iv_start_search ,R.id.tv_location_phone_details})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_map_currentPosition:
				backToAnchorPoint();
				break;
			case R.id.tv_location_phone_details:
				if(handleConfirm()){
					boolean start_shipping = getArguments().getBoolean(ARG_START_SHIPPING);
					SetSendPersonAddressFragment.newInstance(mCallbackEventTag, mPickedResult, start_shipping,type).show(getChildFragmentManager(), null);
				 }

				break;
			case R.id.iv_start_search:
				break;
			default:
				break;
		}
	}

	/**
	 * Resets the pick to the device location and recentres the map. Because the item-click flag is
	 * not set, the camera stop that follows may reverse-geocode the centre and overwrite these
	 * fields.
	 */
	private void backToAnchorPoint() {
		if (AppContext.get().getLocation() == null || AppContext.get().getLocation().getAMapLocation() == null) {
			showToast("获取定位信息失败，请稍后再试");
			return;
		}
		AMapLocation aMapLocation = AppContext.get().getLocation().getAMapLocation();
		mTvAddress.setText(aMapLocation.getPoiName());
		mTvAddressDetail.setText(aMapLocation.getAddress());
		mPickedResult = new Result();
		mPickedResult.adCode = aMapLocation.getAdCode();
		mPickedResult.addressName = aMapLocation.getPoiName();
		mPickedResult.address = formatAddress(aMapLocation.getAddress());
		mPickedResult.lat = aMapLocation.getLatitude();
		mPickedResult.lon = aMapLocation.getLongitude();
		moveCamera(mPickedResult.lat, mPickedResult.lon);
	}

	/**
	 * Reads the camera target when it runs, not when it is posted, so it geocodes wherever the map
	 * came to rest. It shows the progress child until onRegeocodeSearched switches back.
	 */
	private Runnable mGeoCoderRunnable = new Runnable() {
		@Override
		public void run() {
			mVsAddressInfo.setDisplayedChild(INT_PROGRESS);
			RegeocodeQuery query = new RegeocodeQuery(
					new LatLonPoint(mAMap.getCameraPosition().target.latitude, mAMap.getCameraPosition().target.longitude),
					100.0f,
					GeocodeSearch.AMAP
			);
			mGeocodeSearch.getFromLocationAsyn(query);
		}
	};

	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
	}

	/**
	 * The name is chosen in this order: the building, then the first nearby POI's title, then the
	 * neighbourhood. If no name is found, the pick is cleared and both views show UNKNOWN;
	 * otherwise the pick is refreshed with the camera-target coordinates.
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
		mVsAddressInfo.setDisplayedChild(INT_BUTTON);
		if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
			mPickedResult = null;
			mTvAddress.setText(UNKNOWN);
			mTvAddressDetail.setText(UNKNOWN);
			return;
		}
		String addressName = regeocodeResult.getRegeocodeAddress().getBuilding();

		if (TextUtils.isEmpty(addressName)) {
			if (regeocodeResult.getRegeocodeAddress().getPois().isEmpty()) {
				addressName = regeocodeResult.getRegeocodeAddress().getNeighborhood();
			} else {
				addressName = regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle();
			}
		}
		String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
		if (TextUtils.isEmpty(addressName)) {
			mPickedResult = null;
			addressName = UNKNOWN;
			address = UNKNOWN;
		} else {
			packagePickedResult(regeocodeResult.getRegeocodeAddress().getAdCode(), addressName, address);
		}
		mTvAddress.setText(addressName);
		mTvAddressDetail.setText(address);
	}

	/**
	 * Reuses the existing pick object, so userName, tel and count from an earlier pick carry over.
	 * When the pick is the passed address object, that object is changed in place.
	 */
	private void packagePickedResult(String adCode, String addressName, String address) {
		if (mPickedResult == null) {
			mPickedResult = new Result();
		}
		mPickedResult.adCode = adCode;
		mPickedResult.address = address;
		mPickedResult.addressName = addressName;
		mPickedResult.lat = mAMap.getCameraPosition().target.latitude;
		mPickedResult.lon = mAMap.getCameraPosition().target.longitude;
	}

	@Override
	public void onResume() {
		super.onResume();
		mMap.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mMap.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mMap != null) {
			mMap.onSaveInstanceState(outState);
		}
	}

	/**
	 * The map is destroyed before the base class tears down the view that holds it.
	 */
	@Override
	public void onDestroyView() {
		mMap.onDestroy();
		super.onDestroyView();
	}

	/**
	 * Closes the dialog when any sender emits this event.
	 */
	@Receive(value = {"DELIVER_GOODS_CLOSE_ADDRESS_SELECTION"})
	public void close() {
		dismissAllowingStateLoss();
	}

	/**
	 * The second line of each row shows city, district and snippet, separated by spaces.
	 */
	class AddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

		AddressAdapter() {
			super(R.layout.item_address_pick, new ArrayList<PoiItem>());
		}

		@Override
		protected void convert(BaseViewHolder helper, PoiItem item) {
			helper.setText(R.id.tv_title, item.getTitle());
			helper.setText(R.id.tv_address, String.format("%s %s %s", item.getCityName(), item.getAdName(), item.getSnippet()));
		}
	}

	/**
	 * Applies a saved address chosen from the usual-address dialog. The address text fills both
	 * name and address, and adCode is not touched, so it keeps its earlier value or stays null.
	 * The result is emitted and the dialog closed at once, without going through handleConfirm.
	 */
	@Receive(value = {USUAL_CALLBACK})
	public void getAddressData(UsualAddressListResult.DataBean bean) {
		if (mPickedResult == null) {
			mPickedResult = new Result();
		}
		mPickedResult.lat = bean.getLat();
		mPickedResult.lon = bean.getLon();
		mPickedResult.address = bean.getAddress();
		mPickedResult.addressName = bean.getAddress();
		mPickedResult.tel = bean.getTel();
		mPickedResult.userName = bean.getContact();
		Apollo.emit(mCallbackEventTag, mPickedResult);
		dismissAllowingStateLoss();
	}

}
