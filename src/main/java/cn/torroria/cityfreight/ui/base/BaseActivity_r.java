/*
 * Subclasses fill in the three hooks and get a ready, bound screen. The ButterKnife binding lasts
 * for the activity's lifetime and is released in onDestroy, and toast shows a short message on
 * this activity.
 */
package cn.torroria.cityfreight.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Plain base screen of the newer pages: sets the layout from getLayoutId, binds its views with
 * ButterKnife, then calls initView and initData in that order.
 */
public abstract class BaseActivity_r extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or ButterKnife finds no views to bind.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is set to null after the first release, so a later pass skips the unbind; an
        // unbinder that reports it is already unbound is ignored.
        if (mUnbinder != null) {
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound
            }
            mUnbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
