/*
 * Tells Gson to leave out every field whose declared type is ModelAdapter, while letting every
 * class through.
 */
package cn.torroria.cityfreight.config.dbflow;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class DBFlowExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        // The match uses equals, so a field typed as a ModelAdapter subclass is still included.
        return fieldAttributes.getDeclaredClass().equals(ModelAdapter.class);
    }

    @Override
    public boolean shouldSkipClass(Class<?> aClass) {
        return false;
    }
}
