/*
 * Key strings held as interface constants; all thirteen values differ, and several differ from
 * their names, e.g. USER_CHOOSE_TYPE is "user_type" while USER_ROLE_TYPE is "user_type_role".
 */
package cn.torroria.cityfreight.constant;

public interface SpKey {
  String LOGIN_RESULT = "login_result";
  String USER_CHOOSE_TYPE = "user_type";
  String USER_ROLE_TYPE = "user_type_role";
  String USER_LOCATION_LAT = "user_lacation_lat";
  String USER_LOCATION_LON = "user_lacation_long";
  String USER_PICK_CITY = "user_pick_city";
  String CUR_LOCATION_CITY = "cur_location_city";
  String LATEST_APK_PATH = "latest_apk_path";
  String DRIVER_INFO = "driver_info";
  String PUBLISHER_INFO = "publisher_info";
  String LOCATION_REPORT_INTERVAL = "location_report_interval";
  String SEARCH_HISTROY = "search_histroy";
  String DRIVER_RATIO = "driver_ratio";
}
