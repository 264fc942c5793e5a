/*
 * Maps user type codes to DRIVER (0) or PUBLISHER (1); get throws IllegalArgumentException for any
 * other code, such as 2.
 */
package cn.torroria.cityfreight.constant;

public enum UserType {
  DRIVER(0),
  PUBLISHER(1);

  public int value;

  UserType(int i) {
    value = i;
  }

  public static UserType get(int i) {
    switch (i) {
      case 0:
        return DRIVER;
      case 1:
        return PUBLISHER;
      default:
        throw new IllegalArgumentException("未知的用户类型");
    }
  }
}
