/*
 * A RecyclerView adapter that shows each string of its list as one text row in the cause-list item
 * layout.
 */
package cn.torroria.cityfreight.ui.mine.mywallet.adapter;

import cn.torroria.cityfreight.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CauseListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CauseListAdapter(List<String> data) {
        super(R.layout.item_cause_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown exactly as given, with no trimming or formatting.
        helper.setText(R.id.tv_cause, item);
    }
}
