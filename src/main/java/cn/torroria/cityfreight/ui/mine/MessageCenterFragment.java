/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. afterCreate sets
 * up the toolbar and adapter and then starts a refresh. onRefresh resets pageNum to 1 and replaces
 * the list; onLoadMore advances pageNum and appends. listData is shared with the adapter, so every
 * change to it is followed by notifyDataSetChanged. A list_refresh event reruns the refresh.
 */
package cn.torroria.cityfreight.ui.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import butterknife.BindView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.MessageListBody;
import cn.torroria.cityfreight.bean.response.MessageListResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.adapter.MessageCenterAdapterBase;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.view.RefreshLayout;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterFragment extends BaseFullScreenDialogFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.lv_message)
    ListView lvMessage;

    @BindView(R.id.toolbar)
    SimpleToolBar toolBar;
    @BindView(R.id.srl_common)
    RefreshLayout idSwipeLy;

    private MessageCenterAdapterBase mMessageCenterAdapter;
    /**
     * The same instance is handed to the adapter and only changed in place, never reassigned.
     */
    private List<MessageListResult.DataBean> listData = new ArrayList<>();
    private int pageSize = 10;
    /**
     * 1-based page index; the first request always asks for page 1.
     */
    private int pageNum = 1;

    public static MessageCenterFragment newInstance() {
        return new MessageCenterFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        setHolder();
        onRefresh();
    }

    private void setHolder() {
        // The adapter gets the activity's fragment manager, not this dialog's child manager.
        mMessageCenterAdapter = new MessageCenterAdapterBase(getActivity(), listData, R.layout.item_message, getActivity().getSupportFragmentManager());
        lvMessage.setAdapter(mMessageCenterAdapter);
        idSwipeLy.setOnRefreshListener(this);
        idSwipeLy.setOnLoadListener(this);
        // The spinner is shown up front because afterCreate calls onRefresh right after this.
        idSwipeLy.setRefreshing(true);
    }

    /**
     * 初始化数据
     *
     * @param isRefresh 是否是刷新的方式
     */
    private void initData(boolean isRefresh) {
        MessageListBody body = new MessageListBody();
        body.setId(AuthUtil.get().getId());
        // Paging values travel as strings; pageNum 3 with pageSize 10 sends "3" and "10".
        body.setPageNum(pageNum + "");
        body.setPageSize(pageSize + "");
        bind(getDataLayer().getUserDataSource().getMessageList(body)).subscribe(new Observer<MessageListResult>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(MessageListResult messageListResult) {
                if (messageListResult.getData() != null && messageListResult.getData().size() > 0) {// 有数据
                    if (isRefresh) {// 是刷新的方式
                        // A refresh that returns rows replaces the whole list, while load-more
                        // below appends to it.
                        listData.clear();
                        listData.addAll(messageListResult.getData());
                        mMessageCenterAdapter.notifyDataSetChanged();
                        idSwipeLy.setRefreshing(false);
                    } else {
                        listData.addAll(messageListResult.getData());
                        mMessageCenterAdapter.notifyDataSetChanged();
                        idSwipeLy.setLoading(false);

                    }
                } else {// 数据为空
                    if (isRefresh) {
                        // An empty refresh clears the list and shows a toast. An empty load-more
                        // only stops the footer and keeps pageNum advanced, so the next load-more
                        // asks for the following page.
                        listData.clear();
                        mMessageCenterAdapter.notifyDataSetChanged();
                        showToast(getString(R.string.none_message));
                        idSwipeLy.setRefreshing(false);
                    } else {
                        idSwipeLy.setLoading(false);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On error the indicator for the running mode is stopped and the list is left
                // unchanged. A failed load-more steps back, so the next one asks that page again.
                if (isRefresh) {
                    idSwipeLy.setRefreshing(false);
                } else {
                    pageNum--;
                    idSwipeLy.setLoading(false);

                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void initToolbar() {
        toolBar.backMode(this, "消息中心");
    }

    @Override
    public void onRefresh() {
        // Reset before the request so initData sends page 1.
        pageNum = 1;
        initData(true);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onError steps it back if the load fails.
        pageNum++;
        initData(false);
    }

    /**
     * 刷新列表
     */
    @Receive("list_refresh")
    public void refreshList() {
        onRefresh();
    }
}
