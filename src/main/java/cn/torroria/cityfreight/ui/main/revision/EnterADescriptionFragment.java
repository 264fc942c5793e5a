/*
 * Lets the user type a description in a full-screen dialog, prefilled from the arguments. On
 * confirm it emits the trimmed text through Apollo under the event tag the caller passed to
 * newInstance, then dismisses itself. EnterADescriptionFragment_ViewBinding sets up the view
 * fields and routes clicks to onViewClicked.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;

public class EnterADescriptionFragment extends BaseFullScreenDialogFragment {
    public static final String ENTER_DESCRIB = "enter_describ";
    public static final String ARG_CALLBACK_EVENT_TAG = "event_tag";
    SimpleToolBar toolbar;
    EditText etDescribe;
    TextView tvMakeSure;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_adescription;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        iniToolBar();
        initData();
    }

    /**
     * Fills the field only when the passed text is not blank. If the arguments or the string are
     * null, the NullPointerException is caught and logged, and the field stays empty.
     */
    private void initData() {
        try {
            String data = getArguments().getString(ENTER_DESCRIB);
            // Trimming only decides whether to fill the field. The text that is set keeps its
            // spaces, so " a " stays " a ".
            if (!TextUtils.isEmpty(data.trim()))
                etDescribe.setText(data);
        }catch (NullPointerException e){
            Log.d("NullPointerException","我他么知道这个数据可能为空,别BB");
        }
    }

    private void iniToolBar() {
        toolbar.backMode(this, "输入描述");
    }


    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_make_sure){
            String describeData = etDescribe.getText().toString().trim();
            // A blank field emits an empty string. Receivers listen on the tag that newInstance
            // stored.
            Apollo.emit(getArguments().getString(ARG_CALLBACK_EVENT_TAG), describeData);
            dismiss();
        }

    }
    public static EnterADescriptionFragment newInstance(String eventTag,String describleData) {
        Bundle args = new Bundle();
        args.putString(ENTER_DESCRIB,describleData);
        args.putString(ARG_CALLBACK_EVENT_TAG,eventTag);
        EnterADescriptionFragment fragment = new EnterADescriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
