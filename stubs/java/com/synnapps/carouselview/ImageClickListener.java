// Stand-in for CarouselView (com.synnapps.carouselview.ImageClickListener): told which carousel page was tapped.
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
