package cn.torroria.cityfreight.ui.addOil.gps;

import cn.torroria.cityfreight.util.gpsnavi.GPSNaviActivity;

/**
 * Navigation to a gas station: the GPS navigation screen, started with the station as the end
 * ("elat"/"elng") and the current location as the start ("slat"/"slng").
 */
public class NavigationGpsActivity extends GPSNaviActivity {
}
