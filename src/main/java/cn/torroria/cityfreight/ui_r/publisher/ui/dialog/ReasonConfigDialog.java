/*
 * Fetches a list of reasons for the given type from the server and lets the user pick one, or pick
 * the trailing "其他" row and type their own. The dialog and its adapter share one list: the
 * adapter's constructor appends a "其他" row, and a successful load replaces the contents with the
 * server reasons plus a fresh "其他" row. Loading starts in the constructor and runs asynchronously.
 * show() displays the dialog only after a successful load and otherwise toasts the stored error.
 * Confirm passes the chosen text to the callback and does not dismiss the dialog.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.mvp.base.BaseMVPObserver;
import cn.torroria.cityfreight.ui_r.mvp.base.RetrofitUtils;
import cn.torroria.cityfreight.ui_r.publisher.bean.ReasonConfigBean;
import cn.torroria.cityfreight.ui_r.publisher.utils.MyDialog;
import cn.torroria.cityfreight.util.MyInputFilter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReasonConfigDialog extends MyDialog {
    RecyclerView recyclerView;
    TextView title;
    TextView titletips;
    EditText content;
    TextView comfir;
    TextView cancel;
    Context context;
    private List<ReasonConfigBean.DataBean> beanList;
    ReasonConfigAdapter configAdapter;
    private DialogReasonComfir dialogComfir;
    //是否配置成功
    boolean isLoadSuc = false;
    /**
     * This default text is what show() toasts before any response arrives; it is replaced by the
     * failure text or by the server's message field.
     */
    String loadErrorMsg = "原因内容配置失败，请稍后再试";
    /**
     * The type is sent with the config request; the value 4 also switches the title and prompt to
     * the cancel-order wording.
     */
    private int type;
    public ReasonConfigDialog(Context context,int type, DialogReasonComfir dialogComfir) {
        super(context, 1f, Gravity.CENTER);
        this.context = context;
        this.dialogComfir = dialogComfir;
        this.type = type;
        initView();
        initData();
    }

    private void initView() {
        beanList = new ArrayList<>();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_reason_cancel_order, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        title = (TextView) view.findViewById(R.id.title);
        titletips = (TextView) view.findViewById(R.id.title_tips);
        content = (EditText) view.findViewById(R.id.content);
        content.setFilters(new MyInputFilter[]{new MyInputFilter(context)});
        comfir = (TextView) view.findViewById(R.id.comfir);
        cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 means no row is checked; the adapter sets it when the user unchecks the
                // selected row.
                if (configAdapter.getReasonItem() == -1) {
                    Toast.makeText(mContext, "请选择原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The last row is the "其他" entry in both the initial and the loaded list, so
                // picking it requires typed text. For example, 3 server reasons give 4 rows, and
                // index 3 needs the text field filled.
                if (configAdapter.getReasonItem() == beanList.size() - 1) {
                    if (content.getText().toString().equals("")) {
                        Toast.makeText(mContext, "请输入原因", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialogComfir.comfirReason(content.getText().toString());

                } else {
                    dialogComfir.comfirReason(beanList.get(configAdapter.getReasonItem()).content);
                }
            }
        });
        if (type == 4) {
            title.setText("取消订单");
            titletips.setText("请选择取消订单的原因：");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Created after beanList exists, because the adapter stores and appends to that same
        // instance.
        configAdapter = new ReasonConfigAdapter(beanList, mContext);
        recyclerView.setAdapter(configAdapter);
        setContentView(view);
    }

    private void initData(){
        RetrofitUtils.getInStance().getReasonConfig(type, new BaseMVPObserver() {
            @Override
            public void onFailed(String error) {
            isLoadSuc =false;
            loadErrorMsg = error;
            }

            @Override
            public void onSucced(JSONObject response) throws JSONException {
                // Only state 0 counts as success; any other state keeps the dialog from showing
                // and keeps the server's message for the next show().
                if (response.getInt("state") == 0) {
                    isLoadSuc = true;
                    ReasonConfigBean configBean = new Gson().fromJson(response.toString(), ReasonConfigBean.class);
                    // Clearing first removes the "其他" row the adapter added, so after each
                    // successful load the list ends with exactly one such row.
                    beanList.clear();
                    beanList.addAll(configBean.data);
                    beanList.add(new ReasonConfigBean.DataBean("其他"));
                    configAdapter.notifyDataSetChanged();
                } else {
                    isLoadSuc = false;
                    loadErrorMsg = response.getString("message");
                }
            }
        });

    }

    @Override
    public void show() {
        // If show() runs before the request answers, isLoadSuc is still false and the default
        // error toast appears instead of the dialog.
        if(isLoadSuc){
        super.show();
        }else {
            Toast.makeText(mContext,loadErrorMsg,Toast.LENGTH_SHORT).show();
        }
    }

    private void getCancelOrderConfig() {

    }


    class ReasonConfigAdapter extends RecyclerView.Adapter<ReasonConfigAdapter.MyReasonConfig> {
        List<ReasonConfigBean.DataBean> beanList;
        Context context;
        int currentItemCheck;

        public ReasonConfigAdapter(List<ReasonConfigBean.DataBean> beanList, Context context) {
            this.beanList = beanList;
            this.context = context;
            this.beanList.add(new ReasonConfigBean.DataBean("其他"));
            // Row 0 starts checked, so getReasonItem returns 0 before any tap; while only the
            // placeholder row exists, that index is also the last row.
            currentItemCheck = 0;
        }

        @Override
        public MyReasonConfig onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_check_reason, parent, false);
            return new MyReasonConfig(view);
        }

        @Override
        public void onBindViewHolder(MyReasonConfig holder, final int position) {
            holder.checkBox.setText(beanList.get(position).content);
            // The listener is removed before setChecked so that rebinding a recycled holder does
            // not fire the old position's listener and overwrite currentItemCheck.
            holder.checkBox.setOnCheckedChangeListener(null);
            if (position == currentItemCheck) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        // The full rebind unchecks the previously checked box. Its listener is
                        // detached during bind before that uncheck, so currentItemCheck is not
                        // reset to -1.
                        currentItemCheck = position;
                        notifyDataSetChanged();
                        // The free-text field is visible only while the "其他" row is checked; the
                        // row is matched by its text, not its position.
                        if (TextUtils.equals(beanList.get(position).content, "其他")) {
                            content.setVisibility(View.VISIBLE);
                        } else {
                            content.setVisibility(View.GONE);
                        }
                    } else {
                        // Tapping the selected box again unchecks it and clears the selection to
                        // -1, which confirm then rejects.
                        if (currentItemCheck == position) {
                            currentItemCheck = -1;
                        }
                    }

                }
            });
        }

        public int getReasonItem() {
            return currentItemCheck;
        }

        @Override
        public int getItemCount() {
            return beanList == null ? 0 : beanList.size();
        }

        public class MyReasonConfig extends RecyclerView.ViewHolder {
            CheckBox checkBox;

            public MyReasonConfig(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.item_reason);
            }
        }
    }


    public interface DialogReasonComfir {
        void comfirReason(String reason);
    }
}
