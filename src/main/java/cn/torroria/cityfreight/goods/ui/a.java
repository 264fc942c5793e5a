/*
 * Declares an empty public class with no members in the UI package.
 */
package cn.torroria.cityfreight.goods.ui;

public class a {}
