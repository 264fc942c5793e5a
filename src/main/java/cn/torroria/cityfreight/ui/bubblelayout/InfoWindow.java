/*
 * Empty class with no fields or behavior.
 */
package cn.torroria.cityfreight.ui.bubblelayout;

public class InfoWindow {

}
