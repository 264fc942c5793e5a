/*
 * Edits an order remark of up to 200 characters and returns it to the calling screen. initData
 * attaches a watcher that keeps an "n/200" counter and cuts off longer text, then prefills the
 * field from the "note" extra. The confirm button returns the text under "remark" with result code
 * 1000, and back finishes without a result.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity_r;

public class PublisherComfirOrderRemarksActivity extends BaseActivity_r {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ed_note)
    EditText edNote;
    @BindView(R.id.comfir)
    TextView comfir;
    @BindView(R.id.tv_lengthcount)
    TextView tvLengthcount;

    /**
     * Passed to setResult as the result code, so the caller must check for 1000 rather than
     * RESULT_OK.
     */
    private static final int RemarksResultCode = 1000;
    String contentRemarks;

    @Override
    protected void initData() {
        edNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Holds the latest text and is refreshed on every edit.
                contentRemarks = editable.toString();
                // For example, 57 characters shows "57/200".
                if (contentRemarks.length() <= 200) {

                    tvLengthcount.setText(contentRemarks.length() + "/200");
                } else {
                    // Pasting 230 characters replaces the text with its first 200. That setText
                    // runs this watcher again, which then finds 200 characters and shows
                    // "200/200".
                    edNote.setText(contentRemarks.substring(0, 200));
                }

            }
        });
        // The prefill goes through setText, so the watcher above runs and the counter reflects the
        // incoming note.
        String note = getIntent().getStringExtra("note");
        if (!note.equals(""))
        {
            edNote.setText(note);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @OnClick({R.id.back, R.id.comfir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.comfir:
                // Whitespace-only input counts as empty, so a prompt toast appears and nothing is
                // returned. The text that is returned is not trimmed.
                if (TextUtils.isEmpty(edNote.getText().toString().trim())) {
                    toast("请输入订单备注");
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("remark",edNote.getText().toString());
                setResult(RemarksResultCode,intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publisher_createorder_remarks;
    }
}
