/*
 * Hosts the same truck list fragment as the plain list screen, but created through
 * newMyReleaseInstance. The FrameLayout is built in code and given fl_container as its id, because
 * that id is what the transaction adds into. The fragment is added only on a fresh start.
 */
package cn.torroria.mall.library.ui.truck.new_truck;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.ui.truck.TruckListDialogFragment;

/**
 * Route "/mall/truk/truk_my_release_path": the signed-in user's own truck releases, with 发布 and removal by long press.
 */
public class TrukMyReleaseActivity extends AppCompatActivity {

    public static final String PATH = "/mall/truk/truk_my_release_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_container);
        setContentView(container);
        // After a re-creation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, TruckListDialogFragment.newMyReleaseInstance(), TruckListDialogFragment.TAG)
                    .commit();
        }
    }
}
