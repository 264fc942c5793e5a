/*
 * Shows one driver's profile to a publisher and lets the publisher call or collect that driver.
 * afterCreate reads the driver id and phone from the launching intent and calls getDriverInfo.
 * When the response state is 0, getDriverInfo fills the header, the follow button, the vehicle
 * picture grid and the comment list. A tap on the follow button goes through onViewClicked to
 * followDriver, which sends the toggled flag and, on success, calls getDriverInfo again so
 * isFollow and the button are rebuilt from the server's answer. The view fields are filled by the
 * matching _ViewBinding class that ButterKnife.bind attaches.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.view.MListView;
import cn.torroria.cityfreight.ui_r.publisher.adapter.PicShowAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.DriverHomePageInfoBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.FollowDriverInfoBean;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.adapters.CommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.mall.library.util.observer.BaseObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scx.base.router.SRouter;
import com.torroria.common.router.ScanPictureRouterPath;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PublishCheckDriverHomePageActivity extends BaseActivity {

    ImageView back;
    ImageView driverIcon;
    TextView driverName;
    TextView driverNumber;
    TextView driverPoint;
    TextView follow;
    RecyclerView gvLoad;
    TextView carNumber;
    TextView carType;
    MListView commentList;
    LinearLayout commentPanel;
    ImageView call;
    /**
     * driverId and driverTel come from the intent extras "driverid" and "drivertel". They stay ""
     * when there is no intent, and getStringExtra gives null when an extra is absent. driverId
     * goes into both requests; driverTel is sent only with the follow request.
     */
    String driverId = "", driverTel = "";

    /**
     * Backs the 4-column vehicle picture grid; the same instance is reused on every reload and its
     * list is replaced through setNewData.
     */
    PicShowAdapter loanAdapter = new PicShowAdapter<String>(this, new ArrayList<String>());//展示图片用Adapter
    /**
     * The phone number from the profile response, which is what the call button dials, unlike
     * driverTel from the intent; it stays null until a profile loads, so tapping call before then
     * shows the failure toast.
     */
    String tel;
    /**
     * Serves as both the grid's data and the list handed to the picture viewer, so tapping
     * position n opens the viewer on the same picture.
     */
    ArrayList<String> picData;// 车辆图片
    List<DriverHomePageInfoBean.DataBean.ListBean> listBeans;
    CommonAdapter commonAdapter;
    /**
     * Mirrors isCollectionDriver from the last loaded profile; followDriver reads it to choose the
     * flag it sends.
     */
    int isFollow = 0;//0未关注

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        picData = new ArrayList<>();
        listBeans = new ArrayList<>();
        if (intent != null) {
            driverId = intent.getStringExtra("driverid");
            driverTel = intent.getStringExtra("drivertel");
        }
        getDriverInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publisher_check_driver_homepage;
    }


    private void getDriverInfo() {
        // The loading dialog is hidden in doError or doComplete, not in doNext.
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().checkDriverInfo(AuthUtil.getPublisherInfo().userId, driverId)).subscribe(new BaseObserver<DriverHomePageInfoBean>() {
            @Override
            public void doNext(DriverHomePageInfoBean bean) {
                // Any state other than 0 leaves every view as it was; only the dialog is dismissed
                // when the stream ends.
                if (bean.state == 0) {
                    if (bean.data.photoUrl != null && !TextUtils.isEmpty(bean.data.photoUrl)) {
                        ConfigImageLoader.getInstance().load(driverIcon, bean.data.photoUrl, null);
                    }
                    driverName.setText(bean.data.name);
                    driverNumber.setText(bean.data.orderNum + "");
                    driverPoint.setText(bean.data.score + "");//司机信用度
                    carNumber.setText(bean.data.license);
                    carType.setText(bean.data.carType);

                    isFollow = bean.data.isCollectionDriver;
                    setFollowBtnUI(isFollow);
                    /*初始化数据*/
                    tel = bean.data.tel;//记录司机手机号,用于拨打电话

                    // The layout manager and adapter are set again on each reload, which keeps the
                    // same shared adapter instance attached.
                    gvLoad.setLayoutManager(new GridLayoutManager(PublishCheckDriverHomePageActivity.this, 4));
                    gvLoad.setAdapter(loanAdapter);//车辆图片
                    // Clearing first keeps a reload after a follow from appending duplicate
                    // pictures. The list ends with zero, one or two entries, front before side,
                    // and null or empty URLs are skipped. Example: front set and side empty gives
                    // one cell at position 0.
                    picData.clear();
                    if (bean.data.carFrontImg != null && !TextUtils.isEmpty(bean.data.carFrontImg)) {
                        picData.add(bean.data.carFrontImg);
                    }
                    if (bean.data.carSideImg != null && !TextUtils.isEmpty(bean.data.carSideImg)) {
                        picData.add(bean.data.carSideImg);
                    }
                    loanAdapter.setNewData(picData);
                    loanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String imgUrl = (String) adapter.getData().get(position);
                            // Passes the whole picData list and the tapped index so the viewer can
                            // page between the pictures.
                            SRouter.navFadeAni(PublishCheckDriverHomePageActivity.this, new ScanPictureRouterPath(picData, position));
                        }
                    });
                    /*评论列表*/
                    commonAdapter = new CommonAdapter<DriverHomePageInfoBean.DataBean.ListBean, RecyclerView.ViewHolder>(
                            PublishCheckDriverHomePageActivity.this,
                            bean.data.list,
                            R.layout.item_driverhomepage_comment) {
                        // Binds one comment row: fbzScore sets the rating stars and fbzContent the
                        // text.
                        @Override
                        public void convert(ViewHolder holder, DriverHomePageInfoBean.DataBean.ListBean bean, int position) {
                            RatingBar ratingBar = (RatingBar) holder.getView(R.id._ra_score);
                            TextView tv = (TextView) holder.getView(R.id.comtent);
                            ratingBar.setRating(bean.fbzScore);
                            tv.setText(bean.fbzContent);
                        }
                    };
                    // A new CommonAdapter over bean.data.list is built on each load and replaces
                    // the previous one on the list view.
                    commentList.setDivider(getResources().getDrawable(R.drawable.shape_grey_divier));
                    commentList.setAdapter(commonAdapter);
                    ViewUtils.setListViewHeight(commentList);//处理listview和scrollview冲突
                    // Hides the whole comment section when the server returns no comments, whether
                    // the list is null or empty.
                    if (bean.data.list == null || bean.data.list.size() == 0) {
                        commentPanel.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void doError(Throwable e) {
                hideLoadingDialog();
            }

            @Override
            public void doComplete() {
                hideLoadingDialog();
            }

            @Override
            public void doSubscribe(Disposable d) {

            }
        });
    }

    private void followDriver() {
        showLoadingDialog();
        // Sends "2" when the driver is currently collected (isFollow 1) and "1" otherwise, so 0 or
        // any unexpected value asks to collect.
        String flag = ((isFollow == 1) ? "2" : "1");
        bind(getDataLayer().getUserDataSource().followDriver(
                AuthUtil.getPublisherInfo().userId,
                driverId,
                flag,
                driverTel))
                .subscribe(new BaseObserver<FollowDriverInfoBean>() {
                    @Override
                    public void doNext(FollowDriverInfoBean bean) {
                        // The dialog is hidden here because doComplete does nothing; getDriverInfo
                        // then shows it again for the reload.
                        hideLoadingDialog();
                        // Only on state 0 is the message shown and the profile reloaded; otherwise
                        // isFollow and the button stay unchanged.
                        if (bean.state == 0) {
                            showToast(bean.message);
                            getDriverInfo();
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void doComplete() {

                    }

                    @Override
                    public void doSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Click target for back, call and follow, wired up by the binding class; any other id falls
     * through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call:
                // isEmpty covers both a null tel before the first load and an empty phone in the
                // response.
                if (!TextUtils.isEmpty(tel)) {
                    CallServiceMaterialDialogUtil.showTel(this, tel);
                } else {
                    showToast("获取司机电话失败");
                }
                break;
            case R.id.follow:
                followDriver();
                break;
        }
    }

    /**
     * 0 shows the collect style and 1 shows the cancel style; any other value leaves the button's
     * text and colors as they were.
     */
    private void setFollowBtnUI(int isFollowState) {
        switch (isFollowState) {
            case 0://未关注
                follow.setText("收藏司机");
                follow.setTextColor(getResources().getColor(R.color.white));
                follow.setBackground(getResources().getDrawable(R.drawable.shape_mainsolid_rad6));
                break;
            case 1://已关注
                follow.setText("取消收藏");
                follow.setTextColor(getResources().getColor(R.color.text_11));
                follow.setBackground(getResources().getDrawable(R.drawable.shape_greynosolid_rad6));
                break;
        }
    }
}
