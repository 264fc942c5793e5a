/*
 * Declares no fields of its own, so it holds exactly Entry's content.
 */
package cn.torroria.cityfreight.bean.response;

public class GetLoadingCompletedResult extends Entry {
}
