/*
 * Contract for a wheel's text items: item count, item text by index, and maximum text length.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils.timepicker;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {

	int getItemsCount();
	String getItem(int index);
	int getMaximumLength();
}
