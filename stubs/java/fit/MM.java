// Stand-in for Fit (fit.*), a SharedPreferences object mapper: the contract of a generated
// <Type>_Preference class that saves one object into a preference file and reads it back.
package fit;

import android.content.Context;
import android.content.SharedPreferences;

public interface MM<T> {
    SharedPreferences.Editor save(Context context, String name, T obj);

    T get(Context context, String name);
}
