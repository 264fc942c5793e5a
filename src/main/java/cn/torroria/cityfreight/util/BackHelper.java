/*
 * Routes back presses to the Fragments that are currently resumed in a bound Activity. Bound
 * Activities each get a list in a shared static map, keyed by the Activity's hashCode. Lifecycle
 * callbacks add a Fragment on resume and remove it on pause. bind must run before Fragments
 * resume, and unbind drops the list and the callbacks. isHandled walks the list from the newest
 * entry back and stops at the first visible BackPressable that consumes the event.
 */
package cn.torroria.cityfreight.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集 Activity 下的 Fragment （存活的），并设置 相关监听
 * 代替 Activity#onBackPressed
 */
public class BackHelper extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Both fields are static, so every Activity shares one callback object and one map.
     */
    private static BackHelper sInstance;
    private static SparseArray<List<Fragment>> sMap;

    public static synchronized BackHelper get() {  //单例   线程安全
        if (sInstance == null) {
            sInstance = new BackHelper();
        }
        return sInstance;
    }

    /**
     * Creates the Activity's list only if it is missing, so binding twice keeps the existing
     * entries. Registering with recursive=true also reports nested child Fragments.
     */
    public void bind(AppCompatActivity activity) {  //收
        if (sMap == null) {
            sMap = new SparseArray<>();
        }
        if (sMap.get(activity.hashCode()) == null) {
            List<Fragment> list = new ArrayList<>();
            sMap.put(activity.hashCode(), list);  //以 Activity 的hash码为键，存储新集合
        }
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
    }

    /**
     * Clears and removes this Activity's list. When no Activity is left, the map itself is dropped
     * and bind recreates it.
     */
    public void unbind(AppCompatActivity activity) { //清

        if (sMap != null) {
            if (sMap.get(activity.hashCode()) != null) {

                sMap.get(activity.hashCode()).clear();
                sMap.remove(activity.hashCode());  //根据索引删除map

            }

            if (sMap.size() == 0) {
                sMap = null;  //map 已空，将引用置空
            }
        }
        activity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
    }

    //调用
    public boolean isHandled(AppCompatActivity activity) {//是否已经处理事件

        // Returns false when the Activity was never bound or has no resumed Fragments. Otherwise
        // it asks the most recently resumed Fragment first.
        if (sMap != null) {
            if (sMap.get(activity.hashCode()) != null) {
                if (!sMap.get(activity.hashCode()).isEmpty()) {
                    //从后往前依次判断是否有 Fragment 处理了返回事件
                    for (int i = sMap.get(activity.hashCode()).size() - 1; i >= 0; i--) {
                        if (isFragmentHandled(sMap.get(activity.hashCode()).get(i))) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    //判断当前Fragment 是可执行
    private static boolean isFragmentHandled(Fragment fragment) { //是否已经处理 返回事件分片
        // A Fragment handles the press only if it is visible, its user-visible hint is set, it
        // implements BackPressable and its onBackPressed returns true. Short-circuiting means
        // onBackPressed is never called on hidden Fragments.
        return fragment != null
                && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && fragment instanceof BackPressable
                && ((BackPressable) fragment).onBackPressed();
    }

    /**
     * Implemented by Fragments that want to consume back presses; true means the press was used.
     */
    public interface BackPressable {
        boolean onBackPressed();
    }

    @Override//重写此方法
    public void onFragmentResumed(FragmentManager fm, Fragment f) { //收
        // Fragments of an Activity with no list are ignored, so only bound Activities are tracked.
        super.onFragmentResumed(fm, f);
        //键: Activity 的hash码  值: 集合
        if (sMap.get(f.getActivity().hashCode()) != null) {
            sMap.get(f.getActivity().hashCode()).add(f);
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) { //清
        // Removal on pause keeps the list to Fragments that are resumed at this moment.
        super.onFragmentPaused(fm, f);
        if (sMap.get(f.getActivity().hashCode()) != null) {
            sMap.get(f.getActivity().hashCode()).remove(f);
        }
    }
}
