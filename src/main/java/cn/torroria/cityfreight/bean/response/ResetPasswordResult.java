/*
 * Password reset reply that holds only what it inherits from Entry.
 */
package cn.torroria.cityfreight.bean.response;

public class ResetPasswordResult extends Entry {
}
