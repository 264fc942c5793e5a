/*
 * Screen that depends on BaseActivity for its set-up: the base inflates the layout named by
 * getLayoutId and then calls afterCreate, which only configures the toolbar.
 */
package cn.torroria.cityfreight.jmessage;

import android.os.Bundle;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * The mall's chat list (its conversations with shops). The IM service here delivers no
 * messages, so there are no conversations and the list shows that it is empty.
 */
public class JMessageConnectionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jmessage_connection;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The toolbar can be found here because BaseActivity calls afterCreate only after
        // setContentView.
        SimpleToolBar toolBar = findViewById(R.id.toolbar);
        toolBar.backMode(this, "消息");
    }
}
