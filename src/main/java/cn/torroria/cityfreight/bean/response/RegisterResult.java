/*
 * Registration reply that holds only what Entry declares.
 */
package cn.torroria.cityfreight.bean.response;

public class RegisterResult extends Entry {
}
