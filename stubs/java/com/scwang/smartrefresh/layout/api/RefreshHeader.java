// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api): a header shown at the top while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** The view SmartRefreshLayout shows at its top while a refresh runs. */
    View getView();
}
