/*
 * Role choice reply that adds no fields beyond those of Entry.
 */
package cn.torroria.cityfreight.bean.response;

public class RoleChoicesResult extends Entry {
}
