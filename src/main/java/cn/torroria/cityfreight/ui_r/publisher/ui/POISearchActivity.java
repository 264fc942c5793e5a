/*
 * Lets the user pick an address and returns it to the caller. Typing in etContent runs a place
 * search for the current city through InputTask, which fills the search list; tapping a result, a
 * history entry or a saved common address puts the choice in a result Intent with code 100 and
 * finishes. Two tabs show common addresses from the user data source and a local search history
 * stored through AuthUtil under "search_histroy"; both are reloaded in onResume, so edits made in
 * PublishSetLocationActivity appear on return. When the "type" extra is 2 the common-address tab
 * is hidden and never loaded. The city starts from the "city" extra and can be changed with
 * CityPickerDialog.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.adapter.CommonlyAddressAdapter;
import cn.torroria.cityfreight.ui_r.publisher.adapter.POISearchListAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.CommonlyAddressBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.POISearchBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;
import cn.torroria.cityfreight.ui_r.publisher.inter.OnItemClick;
import cn.torroria.cityfreight.ui_r.publisher.utils.CityPickerDialog;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.InputTask;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.model.pocket.CommonResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class POISearchActivity extends BaseActivity implements OnItemClick {
    private static final String TAG = "POISearchActivity";
    /**
     * Shows search results, visible only while the typed key is non-empty.
     */
    RecyclerView list;
    TextView locationDowntownText;
    private CommonlyAddressAdapter mCommonlyAddressAdapter;

    POISearchListAdapter poiSearchListAdapter;
    POISearchListAdapter histroyListAdapter;
    List<POISearchBean> searchBeanList;
    List<POISearchBean> histroyBeanList;
    CityPickerDialog cityPickerDialog;

    EditText etContent;

    /**
     * The current city and typed text; search() sends both on every call.
     */
    String cityString = "";
    String keyString = "";

    /** 选择的地址的类型（2:非选择地址，只做管理操作） */
    private int address_select_type;

    /**
     * Result code passed to setResult for every selection, so the caller must compare against 100
     * rather than RESULT_OK.
     */
    private final static int POI_LOCAL_ADDRESS = 100;

    /**
     * Backing list shared with mCommonlyAddressAdapter; it is cleared and refilled in place so the
     * adapter sees the change after notifyDataSetChanged.
     */
    private List<PublisherChoiceLocationBean> commonlyAddressList;
    ImageView back;
    LinearLayout tabPanel;
    View divideLine;
    LinearLayout histroyNodata;
    //常用地址
    LinearLayout addNormal;
    //tab布局
    RadioButton rbNormalList;
    RadioButton rbHistroyList;
    //常用地址列表
    RecyclerView normalList;
    LinearLayout normalListPanel;
    RecyclerView histroyList;
    RelativeLayout histroyPanel;
    LinearLayout choiceLoacationPanel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publisher_poi_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Searches use the city the location screen sends, else this one, until the city picker
        // replaces it.
        cityString = "重庆市";
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one, so either keeps
        // the default city.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("city"))) {
            cityString = getIntent().getStringExtra("city");
        }
        locationDowntownText.setText(cityString);
        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing; only the value 2 changes behaviour in this
            // class.
            address_select_type = getIntent().getIntExtra("type", 0);
        }
        commonlyAddressList = new ArrayList<>();
        mCommonlyAddressAdapter = new CommonlyAddressAdapter(commonlyAddressList,
                new CommonlyAddressAdapter.ItemClickListener() {
                    @Override
                    public void itemClick(View view, PublisherChoiceLocationBean bean) {
                        if (bean == null) {
                            return;
                        }
                        Log.e(TAG, "onItemChildClick: ---->" + view.getId());
                        switch (view.getId()) {
                            // Tapping the row returns the saved address as it is, tagged with the
                            // address type the caller passed in.
                            case R.id.parent:
                                Intent intent = new Intent();
                                intent.putExtra("address_type", address_select_type);
                                intent.putExtra("infobean", bean);
                                setResult(POI_LOCAL_ADDRESS, intent);
                                finish();
                                break;
                            // Editing opens the set-location screen with type 2; the list is
                            // refreshed by onResume when the user comes back.
                            case R.id.modify:
                                Intent intent1 = new Intent(POISearchActivity.this,
                                        PublishSetLocationActivity.class);
                                intent1.putExtra("infobean", bean);
                                intent1.putExtra("address_type", 2);
                                startActivity(intent1);
                                break;
                            case R.id.delete:
                                // Deletion goes to the server by id, and deleteCommonlyAddress
                                // reloads the list afterwards.
                                deleteCommonlyAddress(bean.getId());
                                break;
                        }
                    }
                });
        normalList.setLayoutManager(new LinearLayoutManager(this));
        normalList.setAdapter(mCommonlyAddressAdapter);
        rbNormalList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    normalListPanel.setVisibility(View.VISIBLE);
                    histroyPanel.setVisibility(View.GONE);
                }
            }
        });
        rbHistroyList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    normalListPanel.setVisibility(View.GONE);
                    histroyPanel.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts on the history tab, and checking it fires the listener above, which shows the
        // history panel; getCommonlyList later switches to the common tab when it receives at
        // least one address.
        rbHistroyList.setChecked(true);
        //管理类型的情况下，隐藏常用地址
        if (address_select_type == 2) {
            rbNormalList.setVisibility(View.GONE);
            normalListPanel.setVisibility(View.GONE);
            divideLine.setVisibility(View.GONE);
        }
        // initData creates the history list and adapter that getQueryLog in onResume fills.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In management mode the server request for common addresses is skipped, matching the
        // hidden tab.
        if (address_select_type != 2) {
            getCommonlyList();
        }
        getQueryLog();
    }

    /**
     * Two POISearchListAdapter instances are built: the search one reports taps to this activity's
     * OnitemClick, and the history one to an inner listener that indexes histroyBeanList.
     */
    protected void initData() {
        searchBeanList = new ArrayList<>();
        histroyBeanList = new ArrayList<>();
        poiSearchListAdapter = new POISearchListAdapter(searchBeanList, this, this);
        histroyListAdapter = new POISearchListAdapter(histroyBeanList, this, new OnItemClick() {
            @Override
            public void OnitemClick(int position) {
                POISearchBean bean = histroyBeanList.get(position);
                if (bean == null) {
                    return;
                }
                choosenPoiBean(bean);
            }
        });
        list.setAdapter(poiSearchListAdapter);
        histroyList.setAdapter(histroyListAdapter);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, runs a search with the current key and
                // city; a non-empty key swaps the tab panel for the result list and an empty key
                // swaps it back.
                keyString = s.toString();
                locationDowntownText.setText(cityString);
                if (keyString.length() > 0) {
                    tabPanel.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                } else {
                    tabPanel.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                }
                search();
                Log.d("sdfsdfsdf2", poiSearchListAdapter.getSearchBeanList().size() + "");
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        histroyList.setLayoutManager(new LinearLayoutManager(this));

        // A picked city replaces cityString, and the search reruns only if some text is already
        // typed; otherwise the next keystroke uses the new city.
        cityPickerDialog =
                new CityPickerDialog(
                        this,
                        new CityPickerDialog.ChooseInterface() {
                            @Override
                            public void getCity(String s) {
                                Log.d("sdfsdfs", "-----" + s);
                                cityString = s;
                                locationDowntownText.setText(cityString);
                                if (!keyString.equals("")) {
                                    search();
                                }
                            }
                        });
        cityPickerDialog.setFullScreenWidth(getWidth());
    }

    /**
     * Returns the shorter side of the default display so the dialog gets the same width in either
     * orientation, e.g. 1080 for both 1080x1920 and 1920x1080.
     */
    private int getWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
    }

    /**
     * Empty; the binding calls it right after onViewClicked(View) for the city panel, so that
     * click does only what the switch below does.
     */
    public void onViewClicked() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choice_loacation_panel:
                cityPickerDialog.show();
                break;
            // Opens the set-location screen with an empty bean and type 2 to add a new common
            // address; onResume reloads the list on return.
            case R.id.add_normal:
                Intent intent1 = new Intent(POISearchActivity.this, PublishSetLocationActivity.class);
                PublisherChoiceLocationBean publisherChoiceLocationBean = new PublisherChoiceLocationBean();
                intent1.putExtra("infobean", publisherChoiceLocationBean);
                intent1.putExtra("address_type", 2);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Taps on the search list are looked up by position in searchBeanList, the list handed to
     * poiSearchListAdapter.
     */
    @Override
    public void OnitemClick(int position) {
        POISearchBean bean = searchBeanList.get(position);
        if (bean == null) {
            return;
        }

        choosenPoiBean(bean);
    }

    /**
     * Only latitude and longitude are copied into the returned bean. The pick is saved to history
     * before finish, so the next visit lists it first.
     */
    private void choosenPoiBean(POISearchBean bean) {
        Intent intent = new Intent();
        PublisherChoiceLocationBean poiBean = new PublisherChoiceLocationBean();
        poiBean.setLat(bean.getLatitude());
        poiBean.setLon(bean.getLongitude());
        intent.putExtra("address_type", address_select_type);
        intent.putExtra("infobean", poiBean);
        setResult(POI_LOCAL_ADDRESS, intent);
        addHistroy(bean);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears InputTask's static instance when the screen ends; search() reaches the task
        // through getInstance with this activity and poiSearchListAdapter.
        InputTask.mInstance = null;
    }

    private void search() {
        InputTask.getInstance(POISearchActivity.this, poiSearchListAdapter)
                .onSearch(keyString, cityString);
    }

    /**
     * The list is cleared on every response, so a non-zero state or empty data leaves the tab
     * empty; only state 0 with at least one address fills it and selects the common tab.
     */
    private void getCommonlyList() {
        String userId = AuthUtil.get().getId();
        bind(getDataLayer().getUserDataSource().getCommonlyAddList(userId))
                .subscribe(
                        new SimpleNextObserver<CommonlyAddressBean>() {
                            @Override
                            public void onNext(CommonlyAddressBean commonlyAddressBean) {
                                commonlyAddressList.clear();
                                if (commonlyAddressBean != null
                                        && commonlyAddressBean.state == 0
                                        && commonlyAddressBean.data != null
                                        && commonlyAddressBean.data.size() > 0) {
                                    rbNormalList.setChecked(true);
                                    commonlyAddressList.addAll(commonlyAddressBean.data);
                                }
                                mCommonlyAddressAdapter.notifyDataSetChanged();
                            }
                        });
    }

    /**
     * Shows the server's message and reloads the list whatever the outcome.
     */
    private void deleteCommonlyAddress(String addressId) {
        bind(getDataLayer().getUserDataSource().deleteCommonlyAdd(addressId))
                .subscribe(
                        new SimpleNextObserver<CommonResult>() {
                            @Override
                            public void onNext(CommonResult commonResult) {
                                showToast(commonResult.getMessage());
                                getCommonlyList();
                            }
                        });
    }

    /**
     * History is stored oldest first, so it is reversed for display with the latest pick on top;
     * the no-data view shows only when nothing is stored.
     */
    private void getQueryLog() {
        List<POISearchBean> list = (List<POISearchBean>) AuthUtil.getDataList("search_histroy", POISearchBean.class);
        Collections.reverse(list);
        histroyBeanList.clear();
        histroyBeanList.addAll(list);
        histroyNodata.setVisibility(histroyBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        histroyListAdapter.notifyDataSetChanged();
    }

    /**
     * 保存搜索记录
     */
    private void addHistroy(POISearchBean bean) {
        if (bean == null) {
            return;
        }
        List<POISearchBean> list = (List<POISearchBean>) AuthUtil.getDataList("search_histroy", POISearchBean.class);
        // Removes the most recent earlier entry with the same title, so a repeated pick moves to
        // the end instead of being listed twice.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getTitle().equals(bean.getTitle())) {
                list.remove(i);
                break;
            }
        }
        // Trims the oldest entry only when more than 20 are stored before the add: 21 stored drops
        // to 20 and returns to 21 after the add, while 20 stored grows to 21, so the list settles
        // at 21 entries.
        if (list.size() > 20) {
            list.remove(0);
        }
        list.add(bean);
        // Writes back under the same key that getQueryLog reads.
        AuthUtil.saveDataList("search_histroy", list);
    }
}
