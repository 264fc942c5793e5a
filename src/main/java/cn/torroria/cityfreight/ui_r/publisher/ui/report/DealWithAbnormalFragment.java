/*
 * Shows a fixed notice that a reported problem is being handled, ending in a blue, non-underlined
 * link that asks the hosting OrderReportAbnormalActivity to swap the report form back in. The text
 * view is filled by DealWithAbnormalFragment_ViewBinding, and the notice is built in afterCreate.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.report;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFragment;

public class DealWithAbnormalFragment extends BaseFragment {
    public static final String TAG = DealWithAbnormalFragment.class.getSimpleName();
    TextView mTvDescribe;

    /**
     * Kept from afterCreate and handed on by the link click; showReportFragment returns at once
     * when it is non-null, which is the case when this fragment was recreated from saved state.
     */
    private Bundle savedInstanceState;

    public static DealWithAbnormalFragment newInstance() {
        Bundle arguments = new Bundle();
        DealWithAbnormalFragment fragment = new DealWithAbnormalFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal_with_abnormal;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        initView();
    }

    private void initView() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("您提交的问题工作人员正在积极帮您处理，如您需要重新描述问题，请点击 ");
        SpannableString spannableString = new SpannableString("重新提交");
        // The span covers the whole link text, so a tap on any of its characters switches
        // fragments; the cast requires the host to be OrderReportAbnormalActivity and throws
        // ClassCastException otherwise.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((OrderReportAbnormalActivity) getActivity()).showReportFragment(savedInstanceState);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link look first, so the underline and color set after
                // it override that look.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.main_blue_color));
            }
        }, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(spannableString);
        mTvDescribe.setText(ssb);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // the link would not respond.
        mTvDescribe.setMovementMethod(LinkMovementMethod.getInstance());
    }


}
