/*
 * Declares an empty class with no fields, methods or state of its own.
 */
package cn.torroria.cityfreight.config.dbflow;

public class AppDatabase {
}
