/*
 * Screen from which a shipper invites others. It builds an invite link from the current
 * publisher's invite code, then lets the user share it through a choice popup, show it as a QR
 * code, or open the invite results screen. Saving the QR code goes through saveFile, which passes
 * the call to the storage-permission aspect's around advice as a closure whose run calls
 * doSaveFile. Share outcome callbacks arrive here and are only logged.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.invite;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.FileUtil;
import cn.torroria.cityfreight.util.ShareUtil;
import cn.torroria.cityfreight.util.VersionUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.facebook.stetho.common.LogUtil;
import com.torroria.permissions.library.PermissionAspect;
import com.torroria.permissions.library.annotation.Permission;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import static cn.torroria.cityfreight.ui_r.MallMainActivity.onThisMachine;

/**
 * ModuleName: 货主APP/邀请有礼的邀请界面
 */
public class InvitePrizeActivity extends BaseActivity implements PlatformActionListener {
    /**
     * Static description of the saveFile execution point, built once in the class initializer and
     * reused for each join point that saveFile creates.
     */
    private static JoinPoint.StaticPart saveFileStaticPart;
    /**
     * Invite link set in afterCreate and used by both share calls and both QR popups, so it has to
     * be set before any click is handled.
     */
    private String url;

    static {
        initJoinPoints();
    }

    // 为 saveFile 构造切点信息，供权限切面使用
    private static void initJoinPoints() {
        // The signature describes saveFile(Bitmap) returning void, so renaming saveFile or
        // changing its parameters means updating this description too.
        Factory factory = new Factory("InvitePrizeActivity.java", InvitePrizeActivity.class);
        saveFileStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "saveFile",
                        "cn.torroria.cityfreight.ui_r.publisher.ui.invite.InvitePrizeActivity", "android.graphics.Bitmap",
                        "bitmap", "", "void"), 126);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after super.finish so the closing uses the left_in and right_out pair
        // instead of the default transition.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // VersionUtil.isDev picks the dev or production host; both links carry the publisher's
        // invite code and userType=1 and pass through onThisMachine.
        if (VersionUtil.isDev()) {
            url = onThisMachine("http://203.0.113.10:8081/app-api/page/tcpsInviteRegister.html?inviteCode=" + AuthUtil.getPublisherInfo().inviteCode + "&userType=1");
        } else {
            url = onThisMachine("https://www.freight-invite.example/app-api/page/tcpsInviteRegister.html?inviteCode=" + AuthUtil.getPublisherInfo().inviteCode + "&userType=1");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_invite_prize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_share:
                // Type comes from SharePopup: 1 and 2 send the same title and text to
                // ShareUtil.onShare with that type and this activity as outcome listener, while 3
                // opens the face-to-face QR popup.
                SharePopup sharePopup = new SharePopup(this, type -> {
                    switch (type) {
                        case 1:
                            ShareUtil.onShare(this, 1, "沙师弟", "更便宜的价格，更优质的服务，沙师弟为您省运费！", "", url, this);
                            break;
                        case 2:
                            ShareUtil.onShare(this, 2, "沙师弟", "更便宜的价格，更优质的服务，沙师弟为您省运费！", "", url, this);
                            break;
                        case 3:
                            FaceToFaceInvitePopup popup = new FaceToFaceInvitePopup(this, url, bitmap -> saveFile(bitmap));
                            popup.setPopupWindowFullScreen(true);
                            popup.showPopupWindow();
                            break;
                        default:
                            break;
                    }
                });
                sharePopup.setPopupWindowFullScreen(true);
                sharePopup.showPopupWindow();

                break;
            case R.id.btn_invite:
                // Same popup as share type 3, reached directly without going through the share
                // chooser.
                FaceToFaceInvitePopup popup = new FaceToFaceInvitePopup(this, url, bitmap -> saveFile(bitmap));
                popup.setPopupWindowFullScreen(true);
                popup.showPopupWindow();
                break;
            case R.id.btn_lookfor_result:
                startActivity(new Intent(this, InviteResultActivity.class));
                break;
        }
    }

    /**
     * The annotation names the storage permissions; the body does not save directly but builds a
     * join point and hands the aspect a closure holding this activity, the bitmap and that point.
     */
    @Permission(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void saveFile(Bitmap bitmap) {
        JoinPoint point = Factory.makeJP(saveFileStaticPart, this, this, bitmap);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        // The closure reads this array by position: index 0 the activity, 1 the bitmap, 2 the join
        // point, so the order must not change.
        Object[] state = {this, bitmap, point};
        aspect.aroundJoinPoint(new InvitePrizeActivitySaveFileClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Does the actual save under a fixed file name; in the code shown it is reached only through
     * the closure's run.
     */
    static final void doSaveFile(InvitePrizeActivity activity, Bitmap bitmap, JoinPoint point) {
        FileUtil.saveBitmap(activity, bitmap, "邀请二维码");
    }

    /**
     * Share outcome callbacks only write a log line; the user gets no feedback from them.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtil.i("分享成功!");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtil.i("分享失败!");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.i("取消分享!");
    }

}
