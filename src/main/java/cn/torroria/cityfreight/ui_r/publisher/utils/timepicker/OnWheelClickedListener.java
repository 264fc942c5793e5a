package cn.torroria.cityfreight.ui_r.publisher.utils.timepicker;

/**
 * Implemented by code that reacts when an item of a WheelView is tapped.
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when wheel item clicked
	 * @param wheel the wheel view
	 * @param itemIndex the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
