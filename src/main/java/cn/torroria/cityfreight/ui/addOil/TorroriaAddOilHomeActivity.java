/*
 * Shows fuel stations for the device's current city, with a sort panel and filters for oil number
 * and station type. Each onResume clears the list, checks that location is on, turns the city into
 * an area code, and then calls getOilData. getOilData sends the city, position, phone, station
 * type and oil number. Every 200 reply gets a lowest price per station, is sorted and shown. The
 * first 200 reply also builds the filter labels on a background thread, which posts to handler so
 * the label views are set up on the main thread. The tab group, the three toggle panels and the
 * label listeners share currentOilTpe, currentOilModel, isFirstClick and isFSelect, which decide
 * whether a reply rebuilds the adapter or refills it.
 */
package cn.torroria.cityfreight.ui.addOil;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.addOil.adapter.AddOilRecycleView;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.AddOilLabelsBean;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.CityArealCodeBean;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilNameId;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilStationBean;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilStationReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.stringUtil.OilTypeString;
import cn.torroria.cityfreight.ui.addOil.router.AddOilHistoryRouter;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.view.MLabelLisView;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.scx.base.router.SRouter;
import com.scx.base.widget.recyclerview.decoration.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TorroriaAddOilHomeActivity extends BaseActivity {

    RadioButton oilNearly,
            oilRateLow;
    @BindView(R.id.oil_type_dis_content)
    RadioGroup oilTypeDisContent;
    @BindView(R.id.oil_type_name_content)
    LinearLayout oilTypeNameContent;
    @BindView(R.id.rv_list)
    RecyclerView rcyList;
    @BindView(R.id.state_layout)
    CapaLayout stateLayout;
    @BindView(R.id.title_tool_bar)
    SimpleToolBar toolbar;
    @BindView(R.id.item_oil_name_type)
    MLabelLisView itemOilNameType;
    @BindView(R.id.item_oil_1_labels)
    MLabelLisView itemOil1Labels;
    @BindView(R.id.item_oil_2_labels)
    MLabelLisView itemOil2Labels;
    @BindView(R.id.item_oil_3_labels)
    MLabelLisView itemOil3Labels;
    @BindView(R.id.oil_item_type1_title)
    TextView oilItemType1Title;
    @BindView(R.id.oil_item_type2_title)
    TextView oilItemType2Title;
    @BindView(R.id.oil_item_type3_title)
    TextView oilItemType3Title;
    @BindView(R.id.lv_oil_content)
    LinearLayout lvOilContent;
    @BindView(R.id.type1)
    LinearLayout type1;
    @BindView(R.id.type2)
    LinearLayout type2;
    @BindView(R.id.type3)
    LinearLayout type3;

    private String TAG = "AddOil";

    @BindView(R.id.rb_oil_model)
    RadioButton rbOilModel;
    @BindView(R.id.rb_oil_type)
    RadioButton rbOilType;
    @BindView(R.id.rg_choose)
    RadioGroup rgChoose;
    @BindView(R.id.rb_oil_distance)
    RadioButton rbOilDistance;
    @BindView(R.id.ss_view)
    NestedScrollView ssView;
    @BindView(R.id.iv_add_oil_des)
    LinearLayout ivAddOilDes;
    /**
     * Station type id sent as gasType. It stays empty until setOilNameType picks the first entry
     * of OilTypeString.oilTypeName or a type label is chosen.
     */
    private String currentOilTpe = "";
    /**
     * Oil number id sent as oilNo, where empty means all oil numbers. Inside updateLabel it
     * briefly holds a label name until findOilIdByName turns it into an id.
     */
    private String currentOilModel = "";
    /**
     * Stays true until the first 200 reply or the first tab change. While it is true, a 200 reply
     * copies its stations into oilListAll and starts the label build, so that build runs at most
     * once.
     */
    private boolean isFirstClick = true;
    /**
     * Set to true on the first tab change and never reset. From then on, replies refill the
     * existing adapter instead of building a new one.
     */
    private boolean isFSelect = false;
    /**
     * Gasoline, diesel and natural gas label lists. They are filled once on the background thread
     * in setOilModelLablesData and only read afterwards, by updateLabel on the main thread.
     */
    List<MLabelLisView.ItemBean> mlabelOilTypeGas = new ArrayList<>();
    List<MLabelLisView.ItemBean> mlabelOilTypecy = new ArrayList<>();
    List<MLabelLisView.ItemBean> mlabelOilTypeTrq = new ArrayList<>();
    // 加油站列表适配器
    AddOilRecycleView addOilRecycleView;
    /**
     * Name-to-id pairs appended by getGasOilModel, which can contain repeats. findOilIdByName
     * returns the first match.
     */
    List<OilNameId> oilNameIds = new ArrayList<>();
    /**
     * Stations from the first 200 reply only. The oil-number labels are built from this snapshot,
     * so later filtered replies never change them.
     */
    List<OilStationBean.ResultBean> oilListAll;
    // 是否是根据距离排序
    boolean isDistanceSelect = true;

    /**
     * Area code from getCityCode, sent with each station request.
     */
    private String cityCode = "";


    List<AddOilLabelsBean> mlist;
    /**
     * List the screen works on. getOilData replaces the reference with each reply, and setByPrice,
     * setByDistance and addStationData pass the current reference to the adapter.
     */
    List<OilStationBean.ResultBean> mOilList;

    /**
     * Sets up the toolbar, whose right text opens the fuel history screen, creates the lists and
     * registers the tab and toggle listeners. No data is requested here; loading starts in
     * onResume.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.leftIcon(getResources().getDrawable(R.drawable.back));
        toolbar.rightText("加油记录");
        toolbar.backMode(this, "加油中心");

        mlist = new ArrayList<AddOilLabelsBean>();
        mOilList = new ArrayList<>();

        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SRouter.nav(new AddOilHistoryRouter());
            }
        });
        oilListAll = new ArrayList<>();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_torroria_add_oil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Each time the screen returns, the shown list is emptied at once and a fresh city code is
        // fetched, and that in turn reloads the stations. If location is off, the list stays
        // empty.
        super.onResume();
        mOilList.clear();
        if (addOilRecycleView != null) {
            addOilRecycleView.notifyDataSetChanged();
        }
        getCityCode();
    }

    /**
     * Builds a new adapter around the current mOilList and the rate from the last 200 reply, using
     * "1.0" before any such reply. It wires item clicks to the detail screen, then resets the sort
     * panel to nearest first. getOilData calls it until a tab has been picked; any exception is
     * only logged.
     */
    private void addStationData() {
        try {
            //给RecyclerView设置布局管理器

            LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // The divider is added only while no adapter exists yet, so rebuilding the adapter
            // later does not stack a second decoration on the same RecyclerView.
            if (addOilRecycleView == null) {
                rcyList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#F4F4F4"), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(10), true, true));
            }
            // 不滑动
            rcyList.setNestedScrollingEnabled(false);
            rcyList.setLayoutManager(layoutManager);
            //初始化适配器
            addOilRecycleView = new AddOilRecycleView(this, mOilList, oilStationBean == null ? "1.0" : oilStationBean.getTorroriaRate());
            //给RecyclerView设置适配器
            rcyList.setAdapter(addOilRecycleView);
            // adapter的item监听
            addOilRecycleView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the detail screen with the tapped station as a Serializable under
                    // "data" and its gas id under "gasid". The position indexes mOilList, so
                    // mOilList must be the list the adapter shows.
                    Intent intent = new Intent(TorroriaAddOilHomeActivity.this, AddOilDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mOilList.get(position));
                    bundle.putString("gasid", mOilList.get(position).getGasId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            setDistanceNearly();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    private OilStationBean oilStationBean;

    /**
     * With location off, it only shows a toast and makes no request. Otherwise it asks the data
     * layer for the area code of the located city name. Status "1" stores a code and starts
     * getOilData, any other status shows the server's info or a fallback text, and a null reply
     * does nothing.
     */
    private void getCityCode() {
        if(!AppContext.get().checkLocation()){
            ToastUtils.showShort("请开启手机定位");
            return;
        }
        bind(getDataLayer().getUserDataSource().getCityCode(AppContext.get().getLocation().getAMapLocation().getCity())).subscribe(new SimpleObservable<CityArealCodeBean>() {
            @Override
            public void onNext(CityArealCodeBean cityArealCodeBean) {
                if (cityArealCodeBean != null) {
                    if ("1".equals(cityArealCodeBean.getStatus())) {
                        // A city known to OilTypeString uses that class's code. Any other city
                        // takes the adcode of the first district returned by the lookup.
                        if(OilTypeString.getInstance().isContainCity(AppContext.get().getLocation().getAMapLocation().getCity())){
                            cityCode = OilTypeString.getInstance().getCityCode(AppContext.get().getLocation().getAMapLocation().getCity());
                        }else {
                            cityCode = cityArealCodeBean.getDistricts().get(0).getAdcode();
                        }
                        getOilData();
                    } else {
                        ToastUtils.showShort(TextUtils.isEmpty(cityArealCodeBean.getInfo()) ? "获取城市编码失败" : cityArealCodeBean.getInfo());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showShort("获取城市编码异常");
            }
        });
    }

    /**
     * 设置油品属性
     */
    private void updateLabel() {
        // With no oil number chosen yet, the default is the first label of the first non-empty
        // group. Whenever labels were built, the gasoline list starts with the 全部 entry added in
        // setOilModelLablesData, so in practice the default is 全部.
        if (TextUtils.isEmpty(currentOilModel)) {
            if (mlabelOilTypeGas.size() > 0) {
                currentOilModel = mlabelOilTypeGas.get(0).getItemName();
            } else if (mlabelOilTypecy.size() > 0) {
                currentOilModel = mlabelOilTypecy.get(0).getItemName();
            } else if (mlabelOilTypeTrq.size() > 0) {
                currentOilModel = mlabelOilTypeTrq.get(0).getItemName();
            }

        }
        // The tab shows the name, and the conversion to an id waits until the end of the method.
        rbOilModel.setText(currentOilModel);
        // A group is shown and configured only if it has labels; an empty group's layout keeps
        // whatever visibility it already had.
        if (mlabelOilTypeGas.size() > 0) {
            type1.setVisibility(View.VISIBLE);
            oilItemType1Title.setText("汽油");
            itemOil1Labels.setMaxSelect(1);// 设置单选
            itemOil1Labels.setBgCheck(true);
            itemOil1Labels.setCheckBgIcon(R.drawable.oil_pop_check_bg);
            itemOil1Labels.setUnCheckBgIcon(R.drawable.oil_pop_uncheck_bg);
            itemOil1Labels.setLabels(mlabelOilTypeGas);
            itemOil1Labels.setVisibility(View.VISIBLE);
            // Picking a label stores its id and clears the other two groups, so only one oil
            // number is selected across all three. It then reloads the stations; deselect events
            // are ignored.
            itemOil1Labels.setOnLabelSelectChangeListener(new MLabelLisView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    if (isSelect) {
                        currentOilModel = findOilIdByName(data.toString());
                        itemOil2Labels.clearAllSelect();
                        itemOil3Labels.clearAllSelect();
                        rbOilModel.setText(data.toString());
                        getOilData();
                    }
                }
            });
        }
        // Diesel group, with the same single-select rules and the same clearing of the other two
        // groups.
        if (mlabelOilTypecy.size() > 0) {
            type2.setVisibility(View.VISIBLE);
            oilItemType2Title.setText("柴油");
            itemOil2Labels.setMaxSelect(1);// 设置单选
            itemOil2Labels.setBgCheck(true);
            itemOil2Labels.setCheckBgIcon(R.drawable.oil_pop_check_bg);
            itemOil2Labels.setUnCheckBgIcon(R.drawable.oil_pop_uncheck_bg);
            itemOil2Labels.setLabels(mlabelOilTypecy);
            itemOil2Labels.setVisibility(View.VISIBLE);
            itemOil2Labels.setOnLabelSelectChangeListener(new MLabelLisView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    if (isSelect) {
                        currentOilModel = findOilIdByName(data.toString());
                        itemOil1Labels.clearAllSelect();
                        itemOil3Labels.clearAllSelect();
                        rbOilModel.setText(data.toString());
                        getOilData();
                    }
                }
            });
        }
        // Natural gas group, configured the same way as the other two.
        if (mlabelOilTypeTrq.size() > 0) {
            type3.setVisibility(View.VISIBLE);
            oilItemType3Title.setText("天然气");
            itemOil3Labels.setMaxSelect(1);// 设置单选
            itemOil3Labels.setBgCheck(true);
            itemOil3Labels.setCheckBgIcon(R.drawable.oil_pop_check_bg);
            itemOil3Labels.setUnCheckBgIcon(R.drawable.oil_pop_uncheck_bg);
            itemOil3Labels.setLabels(mlabelOilTypeTrq);
            itemOil3Labels.setVisibility(View.VISIBLE);
            itemOil3Labels.setOnLabelSelectChangeListener(new MLabelLisView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                    if (isSelect) {
                        currentOilModel = findOilIdByName(data.toString());
                        itemOil2Labels.clearAllSelect();
                        itemOil1Labels.clearAllSelect();
                        rbOilModel.setText(data.toString());
                        getOilData();
                    }
                }
            });
        }
        // Turns the default name into an id. 全部 becomes "", which requests all oil numbers, and a
        // name missing from oilNameIds also becomes "".
        if (!TextUtils.isEmpty(currentOilModel)) {
            currentOilModel = findOilIdByName(currentOilModel);
        }

    }

    /**
     * 获取加油站列表
     */
    private void getOilData() {
        // Every filter change ends here, and each request carries the current position, phone,
        // cityCode, station type and oil number. Latitude and longitude are sent as strings by
        // concatenation.
        OilStationReq req = new OilStationReq();
        req.setLat(AppContext.get().getLocation().getAMapLocation().getLatitude() + "");
        req.setLon(AppContext.get().getLocation().getAMapLocation().getLongitude() + "");
        req.setPhone(AuthUtil.get().getTel());
        req.setCityCode(cityCode);
        Log.e("name",AppContext.get().getLocation()+"");
        req.setGasType(currentOilTpe);
        req.setOilNo(currentOilModel);
        bind(getDataLayer().getUserDataSource().getOilStationDataList(req)).subscribe(new SimpleObservable<OilStationBean>() {
            @Override
            public void onNext(OilStationBean bean) {
                // The state layout switches to content on any reply, including failed ones.
                stateLayout.toContent();
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        oilStationBean = bean;
                        // calculateLowMoney returns a new list of the same station objects with
                        // lowAmount filled in. Each branch below then hands this new list to an
                        // adapter.
                        mOilList = bean.getResult();
                        mOilList = calculateLowMoney(mOilList);

                        // Labels come only from the first 200 reply, taken before any filter is
                        // chosen.
                        if (isFirstClick) {
                            oilListAll.addAll(mOilList);
                            setOilModelLablesData();
                            isFirstClick = false;
                        }
                        // Before any tab is picked or while no adapter exists, addStationData builds
                        // the adapter and sorts by distance. After that the existing adapter is
                        // refilled in the order last chosen in the sort panel.
                        if (isFSelect && addOilRecycleView != null) {
                            if (isDistanceSelect) {
                                setByDistance();
                            } else {
                                setByPrice();
                            }
                        } else {
                            // sortByDistance sorts in place and returns the same list, so this
                            // assignment keeps the reference.
                            mOilList = sortByDistance(mOilList);
                            addStationData();
                        }
                    } else {
                        ToastUtils.showShort(TextUtils.isEmpty(bean.getMessage()) ? "获取数据失败" : bean.getMessage());
                        // Once a tab has been picked and the adapter exists, it is emptied. Otherwise
                        // addStationData builds it around the current mOilList.
                        if (isFSelect && addOilRecycleView != null) {
                            mOilList.clear();
                            addOilRecycleView.setNewData(mOilList);
                            addOilRecycleView.notifyDataSetChanged();
                        } else {
                            addStationData();
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                stateLayout.toContent();
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * Registers a click toggle for each of the three tab buttons and the listener for the tab
     * group. The counters live in one-element arrays because anonymous listeners can only capture
     * final locals and still need to change the count. The tab group listener also resets them.
     */
    private void initData() {
        final int[] rbOilModelClickNum = {0};
        rbOilModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click counting works as follows. A count of 1 leaves the panel as the tab change
                // set it, even counts hide it, and odd counts from 3 show it again. For example,
                // clicks 2, 3 and 4 give hide, show, hide.
                if ((++rbOilModelClickNum[0] % 2) == 0) {
                    lvOilContent.setVisibility(View.GONE);
                } else {
                    if ((rbOilModelClickNum[0] / 2) > 0) {
                        lvOilContent.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        final int[] rbOilTypeClickNum = {0};
        rbOilType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same counting as the oil-number toggle, applied to the station-type panel.
                if ((++rbOilTypeClickNum[0] % 2) == 0) {
                    oilTypeNameContent.setVisibility(View.GONE);
                } else {
                    if ((rbOilTypeClickNum[0] / 2) > 0) {
                        oilTypeNameContent.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        final int[] rbOilDistanceClickNum = {0};
        rbOilDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same counting again, applied to the sort panel.
                if ((++rbOilDistanceClickNum[0] % 2) == 0) {
                    oilTypeDisContent.setVisibility(View.GONE);
                } else {
                    if ((rbOilDistanceClickNum[0] / 2) > 0) {
                        oilTypeDisContent.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        // Any tab change sets isFSelect, so later replies refill the adapter. It also resets that
        // tab's counter, so the next clicks on it start toggling from a visible panel.
        rgChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isFirstClick = false;
                isFSelect = true;
                switch (checkedId) {
                    // The oil-number and station-type tabs open their own panel, close the other
                    // two and reload. The distance tab only opens the sort panel, because sorting
                    // needs no request.
                    case R.id.rb_oil_model:
                        rbOilModelClickNum[0] = 0;
                        // 隐藏 距离 和 油品类型
                        lvOilContent.setVisibility(View.VISIBLE);
                        oilTypeDisContent.setVisibility(View.GONE);
                        oilTypeNameContent.setVisibility(View.GONE);
                        getOilData();

                        break;
                    case R.id.rb_oil_type:
                        rbOilTypeClickNum[0] = 0;
                        lvOilContent.setVisibility(View.GONE);
                        oilTypeDisContent.setVisibility(View.GONE);
                        oilTypeNameContent.setVisibility(View.VISIBLE);
                        getOilData();

                        break;
                    case R.id.rb_oil_distance:
                        rbOilDistanceClickNum[0] = 0;
                        lvOilContent.setVisibility(View.GONE);
                        oilTypeDisContent.setVisibility(View.VISIBLE);
                        oilTypeNameContent.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Checks nearest first before registering the listener, so this check does not trigger the new
     * listener. After that, each choice updates the tab text, records isDistanceSelect, which
     * getOilData reads to keep the same order on later replies, and re-sorts the shown list.
     */
    private void setDistanceNearly() {
        oilTypeDisContent.check(R.id.oil_nearly);
        oilTypeDisContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.oil_nearly:
                        isDistanceSelect = true;

                        setByDistance();
                        rbOilDistance.setText("距离最近");
                        break;
                    case R.id.oil_rate_low:
                        rbOilDistance.setText("价格最低");
                        isDistanceSelect = false;
                        setByPrice();
                        break;

                }
            }
        });

    }

    /**
     * Sorts mOilList in place and passes it to the adapter, so the adapter must already exist.
     * getOilData checks for it, and the sort panel listener is only registered in addStationData
     * after the adapter is built.
     */
    private void setByPrice() {
        sortByPrice(mOilList);
        addOilRecycleView.setNewData(mOilList);
        addOilRecycleView.notifyDataSetChanged();
    }

    /**
     * Distance counterpart of setByPrice, with the same need for an existing adapter.
     */
    private void setByDistance() {
        sortByDistance(mOilList);
        addOilRecycleView.setNewData(mOilList);
        addOilRecycleView.notifyDataSetChanged();
    }

    /**
     * Sorts the given list in place by lowAmount, lowest first, and returns that same list. The
     * key is the price times 1000 truncated to int, so "6.8512" becomes 6851 and prices closer
     * than 0.001 can compare equal. A station with an empty lowAmount sorts after all others.
     */
    private List<OilStationBean.ResultBean> sortByPrice(List<OilStationBean.ResultBean> mListByType) {
        // 数据排序
        Collections.sort(mListByType, new Comparator<OilStationBean.ResultBean>() {
            @Override
            public int compare(OilStationBean.ResultBean o1, OilStationBean.ResultBean o2) {
                // Collections.sort is stable, so stations with equal keys keep their previous
                // order. For example, after a distance sort, stations with the same price stay
                // nearest first.
                int sortKey1 = TextUtils.isEmpty(o1.getLowAmount()) ? Integer.MAX_VALUE : (int) (Double.parseDouble(o1.getLowAmount()) * 1000);
                int sortKey2 = TextUtils.isEmpty(o2.getLowAmount()) ? Integer.MAX_VALUE : (int) (Double.parseDouble(o2.getLowAmount()) * 1000);
                return sortKey1 < sortKey2 ? -1 : (sortKey1 == sortKey2 ? 0 : 1);
            }
        });
        return mListByType;
    }

    /**
     * Same rule as sortByPrice applied to distance: "1.2345" becomes 1234, and a station with an
     * empty distance sorts after all others.
     */
    private List<OilStationBean.ResultBean> sortByDistance(List<OilStationBean.ResultBean> mListByType) {
        // 数据排序
        Collections.sort(mListByType, new Comparator<OilStationBean.ResultBean>() {
            @Override
            public int compare(OilStationBean.ResultBean o1, OilStationBean.ResultBean o2) {
                int sortKey1 = TextUtils.isEmpty(o1.getDistance()) ? Integer.MAX_VALUE : (int) (Double.parseDouble(o1.getDistance()) * 1000);
                int sortKey2 = TextUtils.isEmpty(o2.getDistance()) ? Integer.MAX_VALUE : (int) (Double.parseDouble(o2.getDistance()) * 1000);
                return sortKey1 < sortKey2 ? -1 : (sortKey1 == sortKey2 ? 0 : 1);
            }
        });
        return mListByType;
    }

    /**
     * 计算最低油价
     *
     * @param originData
     */
    private List<OilStationBean.ResultBean> calculateLowMoney(List<OilStationBean.ResultBean> originData) {
        // Changes the given station objects and returns them in a new list; null or empty input
        // gives an empty list.
        List<OilStationBean.ResultBean> mResultList = new ArrayList<>();
        if (originData != null && originData.size() > 0) {
            for (int i = 0; i < originData.size(); i++) {
                // Starts above any expected price so that the first parsed priceYfq replaces it.
                double smallMoney = 10000000;
                List<OilStationBean.ResultBean.OilPriceListBean> oilPriceListItem = originData.get(i).getOilPriceList();
                if (oilPriceListItem != null && oilPriceListItem.size() > 0) {
                    for (int j = 0; j < oilPriceListItem.size(); j++) {
                        // Takes the price p whenever p <= smallMoney, which keeps the minimum. For
                        // example, "7.10" then "6.90" gives 6.9, stored as "6.9".
                        if (!(smallMoney < Double.parseDouble(oilPriceListItem.get(j).getPriceYfq()))) {
                            smallMoney = Double.parseDouble(oilPriceListItem.get(j).getPriceYfq());
                        }
                    }
                    // Written only when the station has a price list. A station with neither a
                    // list nor a single oilPrice keeps the lowAmount it arrived with.
                    originData.get(i).setLowAmount(smallMoney + "");
                }
                // A single oilPrice, when present, overrides the minimum taken from the list.
                OilStationBean.ResultBean.OilPriceListBean oilPriceItem = originData.get(i).getOilPrice();
                if (oilPriceItem != null) {
                    originData.get(i).setLowAmount(oilPriceItem.getPriceYfq());
                }
            }
            mResultList.addAll(originData);
            return mResultList;
        }
        return mResultList;

    }

    /**
     * 获取油品类型标签
     */
    private List<AddOilLabelsBean> getGasOilModel(List<OilStationBean.ResultBean> originList) {
        // Runs on the background thread started by setOilModelLablesData and walks every price
        // entry of every station. Each entry also appends a name-to-id pair to oilNameIds, so the
        // same oil number can appear many times there.
        List<AddOilLabelsBean> mList = new ArrayList<>();
        if (originList != null && originList.size() > 0) {
            for (int i = 0; i < originList.size(); i++) {
                List<OilStationBean.ResultBean.OilPriceListBean> oilPriceListItem = originList.get(i).getOilPriceList();

                if (oilPriceListItem != null && oilPriceListItem.size() > 0) {
                    for (int j = 0; j < oilPriceListItem.size(); j++) {
                        // When mList.contains does not report the type, a new label group with one
                        // name and id is appended. Otherwise, every group whose oilType equals the
                        // entry's type has its data replaced by a one-item list holding this
                        // entry.
                        if (!mList.contains(oilPriceListItem.get(j).getOilType())) {
                            AddOilLabelsBean iDatas = new AddOilLabelsBean();
                            iDatas.setOilType(oilPriceListItem.get(j).getOilType() + "");
                            List<AddOilLabelsBean.OilTypeData> dataList = new ArrayList<>();
                            AddOilLabelsBean.OilTypeData tData = new AddOilLabelsBean.OilTypeData();
                            tData.setName(oilPriceListItem.get(j).getOilName());
                            tData.setId(oilPriceListItem.get(j).getOilNo() + "");
                            dataList.add(tData);
                            iDatas.setData(dataList);
                            mList.add(iDatas); //添加没有的类型
                            // ----------------放置id对应关系------------------
                            OilNameId oData = new OilNameId();
                            oData.setOilId(oilPriceListItem.get(j).getOilNo() + "");
                            oData.setOiName(oilPriceListItem.get(j).getOilName());
                            oilNameIds.add(oData);
                        } else {
                            for (int k = 0; k < mList.size(); k++) {
                                if (mList.get(k).getOilType().equals(oilPriceListItem.get(j).getOilType())) {
                                    List<AddOilLabelsBean.OilTypeData> dataList = new ArrayList<>();
                                    AddOilLabelsBean.OilTypeData tData = new AddOilLabelsBean.OilTypeData();
                                    tData.setName(oilPriceListItem.get(j).getOilName());
                                    tData.setId(oilPriceListItem.get(j).getOilNo() + "");
                                    dataList.add(tData);
                                    mList.get(k).setData(dataList);
                                    // ----------------放置id对应关系------------------
                                    OilNameId oData = new OilNameId();
                                    oData.setOilId(oilPriceListItem.get(j).getOilNo() + "");
                                    oData.setOiName(oilPriceListItem.get(j).getOilName());
                                    oilNameIds.add(oData);
                                }
                            }
                        }


                    }
                }
            }

        }
        return mList;
    }

    /**
     * 判断某个数据是否存在于指定数组之中
     */
    private boolean isContain(String str, List<MLabelLisView.ItemBean> data) {
        // Scans the list by item name and returns true at the first match; a null or empty list
        // gives false.
        boolean isContain = false;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (str.equals(data.get(i).getItemName())) {
                    return true;
                }
            }
        }
        return isContain;
    }

    /**
     * 填充标签数据
     */
    private void setOilModelLablesData() {
        // Builds the labels off the main thread from oilListAll, then posts what -1 to handler so
        // the label views are set up on the main thread. The three lists are only ever appended to
        // here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<AddOilLabelsBean> mLabelList = getGasOilModel(oilListAll);
                if (mLabelList != null && mLabelList.size() > 0) {
                    MLabelLisView.ItemBean all = new MLabelLisView.ItemBean();
                    all.setItemName("全部");
                    // 全部 goes first in the gasoline list whenever any label group exists, even if
                    // none of them is gasoline, so the gasoline group is always shown in that
                    // case.
                    mlabelOilTypeGas.add(0, all);
                    for (int i = 0; i < mLabelList.size(); i++) {
                        // Groups go into a list by the name OilTypeString gives their oilType, and
                        // a group matching none of the three names is dropped. isContain keeps
                        // names unique within each list.
                        if ("汽油".equals(OilTypeString.getInstance().getOilTypeName(mLabelList.get(i).getOilType()))) {
                            for (int j = 0; j < mLabelList.get(i).getData().size(); j++) {
                                if (!isContain(mLabelList.get(i).getData().get(j).getName(), mlabelOilTypeGas)) {
                                    MLabelLisView.ItemBean item = new MLabelLisView.ItemBean();
                                    item.setItemName(mLabelList.get(i).getData().get(j).getName());
                                    item.setItemId(mLabelList.get(i).getData().get(j).getId());
                                    mlabelOilTypeGas.add(item);
                                }
                            }
                        } else if ("柴油".equals(OilTypeString.getInstance().getOilTypeName(mLabelList.get(i).getOilType()))) {
                            for (int j = 0; j < mLabelList.get(i).getData().size(); j++) {
                                if (!isContain(mLabelList.get(i).getData().get(j).getName(), mlabelOilTypecy)) {
                                    MLabelLisView.ItemBean item = new MLabelLisView.ItemBean();
                                    item.setItemName(mLabelList.get(i).getData().get(j).getName());
                                    item.setItemId(mLabelList.get(i).getData().get(j).getId());
                                    mlabelOilTypecy.add(item);
                                }
                            }
                        } else if ("天然气".equals(OilTypeString.getInstance().getOilTypeName(mLabelList.get(i).getOilType()))) {
                            for (int j = 0; j < mLabelList.get(i).getData().size(); j++) {
                                if (!isContain(mLabelList.get(i).getData().get(j).getName(), mlabelOilTypeTrq)) {
                                    MLabelLisView.ItemBean item = new MLabelLisView.ItemBean();
                                    item.setItemName(mLabelList.get(i).getData().get(j).getName());
                                    item.setItemId(mLabelList.get(i).getData().get(j).getId());
                                    mlabelOilTypeTrq.add(item);
                                }

                            }
                        }
                    }
                }
                // Posted even when no labels were found, so updateLabel and setOilNameType still
                // run and the station-type labels still appear.
                handler.sendEmptyMessage(-1);

            }
        }).start();

    }

    /**
     * 设置油品类型
     */

    private void setOilNameType() {
        // Station types come from OilTypeString.oilTypeName, not from the reply. Each label's name
        // maps to the id that is sent as gasType.
        String[] oilType = OilTypeString.getInstance().oilTypeName;
        List<MLabelLisView.ItemBean> mList = new ArrayList<MLabelLisView.ItemBean>();
        for (int i = 0; i < oilType.length; i++) {
            MLabelLisView.ItemBean v = new MLabelLisView.ItemBean();
            v.setItemName(oilType[i]);
            mList.add(v);
        }

        // When no type is chosen yet, it defaults to the id of the first type, which the next
        // request then sends.
        if (TextUtils.isEmpty(currentOilTpe)) {
            currentOilTpe = oilType[0];
            currentOilTpe = OilTypeString.getInstance().getOilStationTypeId(currentOilTpe);
        }

        itemOilNameType.setMaxSelect(1);// 设置单选
        itemOilNameType.setBgCheck(true);
        itemOilNameType.setCheckBgIcon(R.drawable.oil_pop_check_bg);
        itemOilNameType.setUnCheckBgIcon(R.drawable.oil_pop_uncheck_bg);
        itemOilNameType.setLabels(mList);
        itemOilNameType.setOnLabelSelectChangeListener(new MLabelLisView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Picking a type shows its name on the tab, stores its id and reloads the
                // stations.
                if (isSelect) {
                    rbOilType.setText(data.toString());
                    currentOilTpe = OilTypeString.getInstance().getOilStationTypeId(data.toString());


                    getOilData();
                }
            }
        });
    }

    /**
     * Created in a field initializer while the activity is being constructed on the main thread,
     * so the message from the label thread is handled there. what -1 is the only message used.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                // updateLabel runs before setOilNameType, so the oil-number default is settled
                // before the station-type default.
                updateLabel();
                setOilNameType();

            }
        }
    };

    /**
     * 根据名称查找油品类型id
     */
    private String findOilIdByName(String oiName) {
        // 全部 maps to "", meaning all oil numbers. Any other name returns the id of the first pair
        // with that name, or "" if none matches. For example, with a pair named 95# holding id 95,
        // "95#" gives "95".
        String str = "";
        if ("全部".equals(oiName)) {
            return str;
        }
        if (oilNameIds != null && oilNameIds.size() > 0) {
            for (int i = 0; i < oilNameIds.size(); i++) {
                if (oiName.equals(oilNameIds.get(i).getOiName())) {
                    return oilNameIds.get(i).getOilId();
                }
            }
        }
        return str;
    }
}
