/*
 * Hosts the shared truck list fragment full screen, inside a FrameLayout built in code. The
 * container gets the fl_container id so the fragment transaction can find it. The fragment is
 * added only on a fresh start.
 */
package cn.torroria.mall.library.ui.truck.new_truck;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.ui.truck.TruckListDialogFragment;

/**
 * Route "/mall/truk/truk_list_path": second-hand trucks for sale (the list shown as a screen of its own).
 */
public class TrukListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_container);
        setContentView(container);
        // After a re-creation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            // TruckListDialogFragment.TAG lets the fragment manager find this instance again
            // later.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, TruckListDialogFragment.newInstance(), TruckListDialogFragment.TAG)
                    .commit();
        }
    }
}
