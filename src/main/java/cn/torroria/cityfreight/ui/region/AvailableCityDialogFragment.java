/*
 * Full-screen dialog that lists the cities opened for service, loaded from the region data source.
 * `afterCreate` first reads `mode` and `callbackTag` from the arguments, then sets up the views
 * and starts the load. Pull-to-refresh and the error view's tap both repeat the same load. In
 * normal mode a tap saves the city as the user's pick and broadcasts "user_pick_city_changed". In
 * pick mode the choice goes only to whoever listens on `mCallbackTag`.
 */
package cn.torroria.cityfreight.ui.region;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.UserPickCity;
import cn.torroria.cityfreight.bean.response.AvailableCityListResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.cityfreight.util.StringUtil;
import cn.torroria.mall.library.util.RefreshLayoutUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SnackbarUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.capa.CapaLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AvailableCityDialogFragment extends BaseFullScreenDialogFragment {

    public static final int MODE_NORMAL = 0; // 通常模式(选择城市后更新用户手选城市)
    public static final int MODE_PICK = 1; // 选择模式(选择城市后跳转回指定 caller)

    public static AvailableCityDialogFragment newInstance() {
        return new AvailableCityDialogFragment();
    }

    /**
     * These four views are assigned by `AvailableCityDialogFragment_ViewBinding`, so the layout
     * must hold each of their IDs.
     */
    RecyclerView mRcvContent;
    CapaLayout mCapaLayout;
    SwipeRefreshLayout mSrlContent;
    SimpleToolBar mToolbar;

    /**
     * Starts with an empty list; rows appear only once `fetchContent` succeeds.
     */
    Adapter mAdapter = new Adapter();

    /**
     * Event tag for the pick-mode result; it is only set when the caller passes one through the
     * builder.
     */
    public String mCallbackTag;
    public int mMode = MODE_NORMAL;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_available_city;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must come before `fetchContent`, because the row list it builds depends on `mMode`.
        AvailableCityDialogFragmentBuilder.injectArguments(this);
        init();
        fetchContent();
    }

    private void init() {
        initToolbar();
        initRefreshLayout();
        initStateLayout();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        RefreshLayoutUtil.setUp(mSrlContent, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchContent();
            }
        });
    }

    private void initToolbar() {
        mToolbar.backMode(this, "开通城市");
    }

    private void initStateLayout() {
        mCapaLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchContent();
            }
        });
    }

    private void initRecyclerView() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClick(adapter, position);
            }
        });
        mRcvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcvContent.setAdapter(mAdapter);
    }

    /**
     * Header, current-choice and location rows are ignored; only `TYPE_OPENED` rows go on to the
     * mode-specific handling.
     */
    private void handleItemClick(BaseQuickAdapter adapter, int position) {
        CityEntity entity = (CityEntity) adapter.getData().get(position);
        if (entity.getItemType() == CityEntity.TYPE_LOCATION) {
            return;
        }
        if (!(CityEntity.TYPE_OPENED == entity.getItemType() || CityEntity.TYPE_LOCATION == entity.getItemType())) {
            return;
        }
        if (mMode == MODE_NORMAL) {
            // Rows built from the server list always carry a city, so this only guards against
            // rows that lack one.
            if (entity.city == null) return;
            handleItemClickAtNormalMode(adapter, entity);
        } else if (mMode == MODE_PICK) {
            handleItemClickAtPickMode(entity);
        }
    }

    /**
     * Copies the tapped city into a `UserPickCity` (list of city numbers joined into one string)
     * and posts it under `mCallbackTag`. Nothing is saved locally.
     */
    private void handleItemClickAtPickMode(CityEntity entity) {
        UserPickCity pick = new UserPickCity();
        pick.name = entity.title;
        pick.agentId = String.valueOf(entity.city.getAgentId());
        pick.cityNos = StringUtil.listToString(entity.city.getCityNos());
        Apollo.emit(mCallbackTag, pick);
        dismiss();
    }

    private void handleItemClickAtNormalMode(BaseQuickAdapter adapter, CityEntity entity) {
        String cityNos = StringUtil.listToString(entity.city.getCityNos());
        // Saves the pick, then renames row 1. In normal mode the list always starts with a header
        // at 0 and the current-choice row at 1, so this updates the displayed current city without
        // refetching.
        RegionUtils.saveUserPickCity(entity.city.getAgentName(), String.valueOf(entity.city.getAgentId()),
                cityNos);
        ((CityEntity)adapter.getData().get(1)).title = entity.title;
        adapter.notifyDataSetChanged();
        SnackbarUtils.with(mRootView).setMessage("已切换到" + entity.title).show();
        // Broadcast with no payload, so listeners must read the saved pick back through
        // `RegionUtils`.
        Apollo.emit("user_pick_city_changed");
        dismiss();
    }

    private CityEntity getNewHeader(String title) {
        CityEntity header = new CityEntity();
        header.type = CityEntity.TYPE_HEADER;
        header.title = title;
        return header;
    }

    /**
     * Returns a header plus one current-choice row. Its title is "暂未选择" when nothing is saved or
     * the saved agentId is empty, otherwise the saved name. The row gets a city only in the last
     * case.
     */
    private List<CityEntity> getCurrentCitySection() {
        CityEntity currentCity = new CityEntity();
        UserPickCity pickCity = RegionUtils.getUserPickCity();
        if (pickCity != null) {
            AvailableCityListResult.City city = new AvailableCityListResult.City();
            city.setAgentName(pickCity.name);
            // An empty agentId cannot be parsed as an int, so this returns early with a city-less
            // row.
            if (TextUtils.isEmpty(pickCity.agentId)) {
                currentCity.type = CityEntity.TYPE_USER_PICK;
                currentCity.title = "暂未选择";
                return Arrays.asList(getNewHeader("当前选择城市"), currentCity);
            }
            city.setAgentId(Integer.parseInt(pickCity.agentId));
            currentCity.city = city;
        }
        currentCity.type = CityEntity.TYPE_USER_PICK;
        currentCity.title = pickCity != null ? pickCity.name : "暂未选择";
        return Arrays.asList(getNewHeader("当前选择城市"), currentCity);
    }

    /**
     * Builds a header plus a location row from the current map location. With no location the
     * title is "暂未定位" and the row has no city; otherwise the adCode is parsed as the agent ID.
     */
    private List<CityEntity> getLocationCitySection() {
        CityEntity locationCity = new CityEntity();
        AMapLocation location = AppContext.get().getLocation().getAMapLocation();
        if (location != null) {
            AvailableCityListResult.City city = new AvailableCityListResult.City();
            city.setAgentName(location.getCity());
            city.setAgentId(Integer.parseInt(location.getAdCode()));
            locationCity.city = city;
        }
        locationCity.type = CityEntity.TYPE_LOCATION;
        locationCity.title = location == null ? "暂未定位" : location.getCity();
        return Arrays.asList(getNewHeader("定位城市"), locationCity);
    }

    /**
     * Maps the city list into rows. Example in normal mode with two cities: five rows (header,
     * current choice, header, city, city). In pick mode the same data gives three rows.
     */
    private void fetchContent() {
        bind(getDataLayer().getRegionDataSource().getAvailableCityList())
                .map(new Function<List<AvailableCityListResult.City>, List<CityEntity>>() {
                    @Override
                    public List<CityEntity> apply(List<AvailableCityListResult.City> cities) throws Exception {
                        List<CityEntity> items = new ArrayList<>();
                        if (mMode == MODE_NORMAL) {
                            items.addAll(getCurrentCitySection());
                        }
                        items.add(getNewHeader("已开通城市"));
                        for (AvailableCityListResult.City city : cities) {
                            CityEntity entity = new CityEntity();
                            // Type is left at its `TYPE_OPENED` default, which is what makes these
                            // rows clickable.
                            entity.title = city.getAgentName();
                            entity.city = city;
                            items.add(entity);
                        }
                        return items;
                    }
                })
                .subscribe(new Consumer<List<CityEntity>>() {
                    @Override
                    public void accept(List<CityEntity> cityEntities) throws Exception {
                        // Both outcomes stop the refresh spinner. The error view switched to below
                        // retries the load when tapped.
                        mSrlContent.setRefreshing(false);
                        mCapaLayout.toContent();
                        mAdapter.setNewData(cityEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mSrlContent.setRefreshing(false);
                        mCapaLayout.toError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fires on every destruction, whichever mode the dialog ran in.
        Apollo.emit("close_common_address");
    }

    /**
     * Maps each `CityEntity` type to its own row layout. All four layouts must contain `tv_title`,
     * since every type binds only its title there.
     */
    class Adapter extends BaseMultiItemQuickAdapter<CityEntity, BaseViewHolder> {

        public Adapter() {
            super(new ArrayList<CityEntity>());
            addItemType(CityEntity.TYPE_HEADER, R.layout.item_available_city_header);
            addItemType(CityEntity.TYPE_USER_PICK, R.layout.item_available_city_user_pick);
            addItemType(CityEntity.TYPE_LOCATION, R.layout.item_available_city_location);
            addItemType(CityEntity.TYPE_OPENED, R.layout.item_available_city_opened);
        }

        @Override
        protected void convert(BaseViewHolder helper, CityEntity item) {
            int itemType = item.getItemType();
            if (CityEntity.TYPE_HEADER == itemType) {
                helper.setText(R.id.tv_title, item.title);
            }
            if (CityEntity.TYPE_USER_PICK == itemType) {
                helper.setText(R.id.tv_title, item.title);
            }
            if (CityEntity.TYPE_LOCATION == itemType) {
                helper.setText(R.id.tv_title, item.title);
            }
            if (CityEntity.TYPE_OPENED == itemType) {
                helper.setText(R.id.tv_title, item.title);
            }
        }
    }

    /**
     * One list row; `type` selects the layout, and `city` is present only for rows backed by a
     * city.
     */
    class CityEntity implements MultiItemEntity {

        static final int TYPE_HEADER = 0x00;
        static final int TYPE_USER_PICK = 0x01;
        static final int TYPE_LOCATION = 0x02;
        static final int TYPE_OPENED = 0x03;

        /**
         * The default means any row not given a type explicitly is treated as a selectable opened
         * city.
         */
        public int type = TYPE_OPENED;
        public String title;
        public AvailableCityListResult.City city;

        @Override
        public int getItemType() {
            return type;
        }
    }
}
