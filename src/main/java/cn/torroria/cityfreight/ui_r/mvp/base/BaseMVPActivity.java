/*
 * Base activity for the MVP screens. onCreate hides the title, applies the immersive status bar,
 * inflates and binds the layout, creates the presenter through setPresenter and attaches this
 * activity as its view, then calls initView and initData. onDestroy detaches and drops the
 * presenter and unbinds the views. As a BaseView it shows presenter results as short toasts and
 * supplies itself as the context.
 */
package cn.torroria.cityfreight.ui_r.mvp.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.cityfreight.ui_r.publisher.utils.StatusBarUtil;

import com.scx.base.widget.dialog.LoadingDialog;
import com.scx.base.widget.dialog.SimpleLoadingDialog;

public abstract class BaseMVPActivity<P extends IBasePresenter> extends AppCompatActivity implements BaseView {
   private Unbinder mUnbinder;
  /**
   * 注册Presenter，与BaseView接口关联.用于设置对象、以后用
   */
  protected abstract P setPresenter();

  public P mPresenter;

  /**
   * 这里关联布局
   */
  protected abstract int getLayoutId();

  /**
   * 初始化view
   */
  protected abstract void initView(Bundle savedInstanceState);

  /**
   * 获取数据
   */
  protected abstract void initData();

  private LoadingDialog mLoadingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //隐藏标题
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    //沉浸式状态栏
    StatusBarUtil.setImmersiveStatusBar(this,true);
    // The title feature request above must precede setContentView, since Android refuses feature
    // requests once content is added; the status bar call is repeated after inflation.
    setContentView(getLayoutId());
    mUnbinder = ButterKnife.bind(this);
    StatusBarUtil.setImmersiveStatusBar(this,true);
        /*
        *传进来的mPresenter和view关联起来产生作用
        **/
    mPresenter = setPresenter();
    // setPresenter must return a non-null presenter; it is attached before initView and initData
    // so both can use mPresenter and its view proxy.
    mPresenter.attech(this);
    initView(savedInstanceState);
    initData();
  }

  public void hideBar() {
    // Below Lollipop nothing is changed, since setStatusBarColor needs API 21.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      // 清除透明状态栏标志，这样就可以调用window.setStatusBarColor(Color.TRANSPARENT)
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // 状态栏颜色为透明色
      // 盖在后面的view颜色又能被显示
      window.setStatusBarColor(Color.TRANSPARENT);
      // 布局延伸到状态栏下方
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
     //取消与view的关联,以便内存回收
    mPresenter.detech();
    // Dropped after detech so the presenter no longer reachable from here can be collected along
    // with the activity.
    mPresenter = null;
    mUnbinder.unbind();
  }

  @Override
  public void showFail(String message) {
    toast(message);
  }

  @Override
  public void showSuccess(String data) {
    toast(data);
  }


  public void d(String message) {
    // The tag is the class's toString plus a suffix, i.e. the word class, the full class name,
    // then four dashes.
    Log.d(this.getClass() + "----", message);
  }

  public void toast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public Activity getContext() {
    return this;
  }

  public void showLoadingDialog() {
    showLoadingDialog("加载中...");
  }

  public void showLoadingDialog(final String msg) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Created on the first call and reused; running through runOnUiThread lets background
        // threads show it.
        if (mLoadingDialog == null) {
          mLoadingDialog = new SimpleLoadingDialog(BaseMVPActivity.this);
        }
        mLoadingDialog.showLoading(msg);
      }
    });
  }
}
