// Stand-in for DBFlow (com.raizlabs.android.dbflow): IProperty is anything that can stand in a select
// list: a column (Property) or a function such as COUNT (Method).
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The SQL text of this column or function. */
    String getQuery();
}
