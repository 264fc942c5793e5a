/*
 * Holds just two callback interfaces, one for item clicks and one for long clicks, each receiving
 * the view and an int position.
 */
package cn.torroria.tbmall.library.view;

import android.view.View;

public class RecycleViewLisitenter {

    public interface onItemLongClickLisitenter{
        void onItemLongClick(View view,int position);
    }

    public interface onItemClickLisitenter{
        void onItemClick(View view,int position);
    }

}
