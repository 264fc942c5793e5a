// Stand-in for Fit (fit.Fit): saves and reads an object through its <Type>_Preference class,
// one preference file per name.
package fit;

import android.content.Context;

public class Fit {
    public static <T> void save(Context context, String name, T obj) {
        mapper((Class<T>) obj.getClass()).save(context, name, obj).apply();
    }

    /**
     * Returns null when nothing was ever saved under the name.
     */
    public static <T> T get(Context context, String name, Class<T> type) {
        if (context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().isEmpty()) {
            return null;
        }
        return mapper(type).get(context, name);
    }

    public static void clear(Context context, String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }

    @SuppressWarnings("unchecked")
    private static <T> MM<T> mapper(Class<T> type) {
        try {
            return (MM<T>) Class.forName(type.getName() + "_Preference").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no preference mapper for " + type.getName(), e);
        }
    }
}
