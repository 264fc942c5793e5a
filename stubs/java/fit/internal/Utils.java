// Stand-in for Fit (fit.internal.Utils): the editor of a named preference file.
package fit.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class Utils {
    public static SharedPreferences.Editor getSharedPreferenceEditor(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }
}
