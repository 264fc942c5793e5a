/*
 * An empty type, declaring no fields, methods or supertype of its own.
 */
package cn.torroria.cityfreight.bean.response.info;

public class SubmitAddressBody {
}
