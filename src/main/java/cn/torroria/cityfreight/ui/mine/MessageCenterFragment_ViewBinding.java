/*
 * Assigns the list, toolbar and refresh layout of a MessageCenterFragment from its root view, and
 * nulls them again on unbind.
 */
package cn.torroria.cityfreight.ui.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.RefreshLayout;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class MessageCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind; a second unbind throws IllegalStateException.
     */
    private MessageCenterFragment target;

    public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another type.
        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
        target.idSwipeLy = Utils.findRequiredViewAsType(source, R.id.srl_common, "field 'idSwipeLy'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMessage = null;
        target.toolBar = null;
        target.idSwipeLy = null;
    }
}
