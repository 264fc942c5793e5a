// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): told which banner page was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /**
     * position indexes the list given to ConvenientBanner.setPages.
     */
    void onItemClick(int position);
}
