// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): makes and fills the view of one banner page.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    /**
     * Makes the page's view; called once per page.
     */
    View createView(Context context);

    /**
     * Shows data, the item at position of the banner's list, in the view made by createView.
     */
    void UpdateUI(Context context, int position, T data);
}
