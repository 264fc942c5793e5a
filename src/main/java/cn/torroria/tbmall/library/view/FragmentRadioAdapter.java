/*
 * Switches among fragments in one container by showing the chosen fragment and hiding the previous
 * one, not replacing it, so an added fragment keeps its view. Subclasses supply each fragment and
 * the container id. Lookups go first through a tag built from the container id and the position,
 * so a fragment the FragmentManager already holds under that tag is reused instead of built again.
 */
package cn.torroria.tbmall.library.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public abstract class FragmentRadioAdapter {

    private FragmentManager mFragmentManager; // Fragment 管理器
    private FragmentTransaction mTransaction; // Fragment 事务管理
    /**
     * -1 means nothing has been shown yet, so the first switch hides nothing.
     */
    private int currentItem = -1; // 当前的Fragment标识


    public FragmentRadioAdapter(FragmentManager manager) {
        mFragmentManager = manager;
    }

    /**
     * Fragment切换
     *
     * @param position 切换位置
     */
    public void setCurrentItem(int position) {
        // Selecting the position already shown does nothing and opens no transaction.
        if (currentItem != position) {
            mTransaction = mFragmentManager.beginTransaction();
            // 获取对应位置的 fragment 并检查
            Fragment fragment = getFragmentOfPosition(position);
            // 当前 fragment 是否新增? 如果是，新增 fragment
            if (!fragment.isAdded())
                mTransaction.add(getContainerId(), fragment, getTag(position));
            // 将当前 fragment 显示到最前端
            mTransaction.show(fragment);
            // 如果上一个 fragment 存在，将他们隐藏
            if (currentItem != -1)
                mTransaction.hide(getFragmentOfPosition(currentItem));
            // 提交修改
            mTransaction.commitNowAllowingStateLoss();
            // The commit runs synchronously, so the fragment is already added and findable by tag
            // before currentItem moves. A later hide of this position then finds the same
            // instance.
            currentItem = position;
            mTransaction = null;
        }
    }

    /**
     * 获取指定位置的 Fragment
     *
     * @param position 指定位置
     */
    private Fragment getFragmentOfPosition(int position) {
        Fragment fragment = mFragmentManager.findFragmentByTag(
                getTag(position));
        // getItem is called only when no fragment carries the tag. For example, container id 7 and
        // position 2 give the tag "FragmentRadioAdapter:7:2", and getItem(2) runs only if that tag
        // is absent.
        if (fragment == null) fragment = getItem(position);
        return fragment;
    }

    public String getTag(int position) {
        return "FragmentRadioAdapter:" + getContainerId() + ":" + position;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public abstract int getContainerId();
}
