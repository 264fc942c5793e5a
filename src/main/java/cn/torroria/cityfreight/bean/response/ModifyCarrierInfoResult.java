/*
 * Declares nothing, so it carries exactly Entry's parsed content.
 */
package cn.torroria.cityfreight.bean.response;

public class ModifyCarrierInfoResult extends Entry {
}
