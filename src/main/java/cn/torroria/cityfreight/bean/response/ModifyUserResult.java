package cn.torroria.cityfreight.bean.response;

/**
 * 修改用户信息接口
 */

public class ModifyUserResult extends Entry {
}
