/*
 * Builds the chat screen in afterCreate. The title comes from the extras, a ListView shows
 * messages through an ArrayAdapter, and the draft is placed in the input. Send appends the trimmed
 * text to that list locally, and refreshEmpty shows the empty hint only while the list has no
 * entries.
 */
package cn.torroria.cityfreight.jmessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.widget.toolbar.SimpleToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat with a shop's IM account, opened from the mall with the extras "conv_title" (the shop's
 * name, the title), "targetId" (its IM account), "targetAppKey" and "draft" (text put in the
 * input). The IM service here delivers no messages, so the list holds only what is written on
 * this screen.
 */
public class ChatActivity extends BaseActivity {

    /**
     * This list backs the adapter. Its entries exist only in this activity instance and are not
     * saved or restored when the activity is recreated.
     */
    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tvEmpty;
    private EditText etInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("conv_title");
        // Falls back from conv_title to targetId, and to the fixed title 聊天 when both are empty.
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("targetId");
        }
        SimpleToolBar toolBar = findViewById(R.id.toolbar);
        toolBar.backMode(this, TextUtils.isEmpty(title) ? "聊天" : title);

        ListView lvMessages = findViewById(R.id.lv_messages);
        tvEmpty = findViewById(R.id.tv_empty);
        etInput = findViewById(R.id.et_input);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        lvMessages.setAdapter(adapter);

        String draft = getIntent().getStringExtra("draft");
        if (!TextUtils.isEmpty(draft)) {
            etInput.setText(draft);
            // Puts the cursor after the draft so typing continues it.
            etInput.setSelection(draft.length());
        }
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Runs once at start, so an empty list shows the hint.
        refreshEmpty();
    }

    private void send() {
        String text = etInput.getText().toString().trim();
        // Text that is blank after trimming, such as three spaces, is not sent; a toast asks for
        // content instead.
        if (TextUtils.isEmpty(text)) {
            showToast("请输入消息内容");
            return;
        }
        messages.add("我：" + text);
        // The adapter shares this list, so it must be told about the change before it redraws.
        adapter.notifyDataSetChanged();
        etInput.setText("");
        refreshEmpty();
    }

    private void refreshEmpty() {
        tvEmpty.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
