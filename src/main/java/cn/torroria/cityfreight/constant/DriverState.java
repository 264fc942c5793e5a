/*
 * Driver authentication states with codes 0 to 3; get combines two status codes into one state,
 * and getFormatStatus turns a state's code into a Chinese label.
 */
package cn.torroria.cityfreight.constant;

public enum DriverState {
  AUTH_NONE(0),
  AUTH_FAILED(1),
  AUTHING(2),
  AUTH_SUCCESS(3);

  public int value;

  DriverState(int driverState) {
    value = driverState;
  }

  /**
   * stateCode 1 always gives AUTH_FAILED, (3,3) gives AUTH_SUCCESS, (2,3) and (3,2) give AUTHING,
   * and (0,2) gives AUTH_NONE. Every inner case returns, so fall-through happens only for an
   * authStatus outside 0 to 3; that value matches no later inner case either and ends at
   * AUTH_NONE, as does any stateCode outside 0 to 3.
   */
  public static DriverState get(int stateCode, int authStatus) {
    switch (stateCode) {
      case 0:
        switch (authStatus) {
          case 0:
            return AUTH_NONE;
          case 1:
            return AUTH_FAILED;
          case 2:
            return AUTH_NONE;
          case 3:
            return AUTH_NONE;
        }
      case 1:
        switch (authStatus) {
          case 0:
            return AUTH_FAILED;
          case 1:
            return AUTH_FAILED;
          case 2:
            return AUTH_FAILED;
          case 3:
            return AUTH_FAILED;
        }
      case 2:
        switch (authStatus) {
          case 0:
            return AUTH_NONE;
          case 1:
            return AUTH_FAILED;
          case 2:
            return AUTHING;
          case 3:
            return AUTHING;
        }
      case 3:
        switch (authStatus) {
          case 0:
            return AUTH_NONE;
          case 1:
            return AUTH_FAILED;
          case 2:
            return AUTHING;
          case 3:
            return AUTH_SUCCESS;
        }
    }
    return AUTH_NONE;
  }

  /**
   * 格式化认证状态
   */
  public String getFormatStatus() {
    // Codes outside 0 to 3 fall back to the same label as 0.
    switch (value) {
      case 0:
        return "未认证";
      case 1:
        return "认证未通过";
      case 2:
        return "认证中";
      case 3:
        return "已认证";
      default:
        return "未认证";
    }
  }
}
