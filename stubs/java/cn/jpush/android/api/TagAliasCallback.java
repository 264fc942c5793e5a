// Stand-in for JPush (cn.jpush.android.api): the answer to an alias/tag call.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
