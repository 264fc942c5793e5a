/*
 * DBFlow uses this adapter to turn rows into Region objects. newInstance makes an empty Region,
 * and loadFromCursor then writes each column straight into its package-private fields. The static
 * Property constants let queries name the columns with their value types.
 */
package cn.torroria.cityfreight.bean.other;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * DBFlow's table class for {@link Region}, written by hand in the generated form (no annotation
 * processor runs): one Property per column, the table name, its CREATE statement and the cursor load.
 */
public final class Region_Table extends ModelAdapter<Region> {

    public static final Property<Integer> id = new Property<Integer>(Region.class, "id");

    public static final Property<Integer> parent_id = new Property<Integer>(Region.class, "parent_id");

    public static final Property<String> name = new Property<String>(Region.class, "name");

    public static final Property<String> pinyin = new Property<String>(Region.class, "pinyin");

    public static final Property<Integer> type = new Property<Integer>(Region.class, "type");

    public static final Property<Integer> depth = new Property<Integer>(Region.class, "depth");

    public static final Property<String> adcode = new Property<String>(Region.class, "adcode");

    public Region_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Region> getModelClass() {
        return Region.class;
    }

    @Override
    public final String getTableName() {
        // The backticks quote the name for SQL, and the name must match the table created in
        // getCreationQuery.
        return "`Region`";
    }

    @Override
    public final String getCreationQuery() {
        // The columns mirror Region's fields one to one, and id is the primary key, so a second
        // row with an id already stored conflicts with the first.
        return "CREATE TABLE IF NOT EXISTS `Region`(`id` INTEGER, `parent_id` INTEGER, `name` TEXT, `pinyin` TEXT,"
                + " `type` INTEGER, `depth` INTEGER, `adcode` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final Region newInstance() {
        return new Region();
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Region model) {
        // Columns are looked up by name, so a cursor that omits some columns still loads.
        // getColumnIndex returns -1 for a missing column, and that field falls back to its
        // default.
        int index;
        index = cursor.getColumnIndex("id");
        // A missing or NULL column gives 0 for ints and null for strings, so a NULL id cannot be
        // told apart from a stored 0.
        model.id = index != -1 && !cursor.isNull(index) ? cursor.getInt(index) : 0;
        index = cursor.getColumnIndex("parent_id");
        model.parent_id = index != -1 && !cursor.isNull(index) ? cursor.getInt(index) : 0;
        index = cursor.getColumnIndex("name");
        model.name = index != -1 && !cursor.isNull(index) ? cursor.getString(index) : null;
        index = cursor.getColumnIndex("pinyin");
        model.pinyin = index != -1 && !cursor.isNull(index) ? cursor.getString(index) : null;
        index = cursor.getColumnIndex("type");
        model.type = index != -1 && !cursor.isNull(index) ? cursor.getInt(index) : 0;
        index = cursor.getColumnIndex("depth");
        model.depth = index != -1 && !cursor.isNull(index) ? cursor.getInt(index) : 0;
        index = cursor.getColumnIndex("adcode");
        model.adcode = index != -1 && !cursor.isNull(index) ? cursor.getString(index) : null;
    }
}
