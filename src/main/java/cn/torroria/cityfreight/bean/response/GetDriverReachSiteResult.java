/*
 * Empty subclass of Entry; parsing fills only what Entry declares.
 */
package cn.torroria.cityfreight.bean.response;

public class GetDriverReachSiteResult extends Entry {
}
