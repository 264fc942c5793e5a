/*
 * Screen where the user rates an order and leaves a written comment. The order id and the
 * commented user's id come from the intent extras "id" and "userid". Three rating bars start at 5,
 * and each listener copies its whole-number rating into a text label. The comment box uses
 * MyInputFilter, and a counter shows 150 minus the current text length. Submitting builds a
 * CommentReq with the three whole-number scores as strings, the current user's id and a user type
 * taken from the role. On state 0 it emits "has_cri_success" and closes the screen.
 */
package cn.torroria.cityfreight.ui.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.order.model.CommentReq;
import cn.torroria.cityfreight.util.MyInputFilter;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pocket.CommonResult;

public class OrderCommentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled in by OrderCommentActivity_ViewBinding when ButterKnife.bind runs.
     */
    SimpleToolBar toolbar;
    TextView TvEvalabel;
    EditText EtComment;
    TextView actDoevaluateRemainingWords;
    Button BtSubmit;
    RatingBar cyzScore;
    TextView cyzPoint;
    RatingBar orderScore;
    TextView orderPoint;
    RatingBar appScore;
    TextView appPoint;

    String orderId;
    String userId;
    /**
     * Used only for the remaining-characters counter. For example, 30 typed characters show 120.
     */
    final  int maxNumber = 150;

    protected void initView() {
       // If an extra is missing, its field stays null and is sent that way in the request.
       if (getIntent() != null){
           orderId = getIntent().getStringExtra("id");
           userId =  getIntent().getStringExtra("userid");
       }
        toolbar.getTvCenter().setText("发表评论");
        toolbar.showBackIcon();
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The ratings are set before the listeners are attached, so these calls do not update the
        // point labels. Those keep whatever text the layout gives them.
        cyzScore.setRating(5);
        appScore.setRating(5);
        orderScore.setRating(5);
        cyzScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated, so a rating of 3.5 is shown as "3".
                int s = (int)ratingBar.getRating();
                cyzPoint.setText(s+"");
            }
        });
        appScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int s = (int)ratingBar.getRating();
                appPoint.setText(s+"");
            }
        });
        orderScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int s = (int)ratingBar.getRating();
                orderPoint.setText(s+"");
            }
        });
        // setFilters replaces the whole filter array, so any input filters declared in the layout
        // no longer apply.
        EtComment.setFilters(new MyInputFilter[]{new MyInputFilter(this)
        });
        EtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                actDoevaluateRemainingWords.setText((maxNumber-len)+"");
            }
        });
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Nothing is registered with this listener here. Submit clicks arrive through onViewClicked,
     * which the binding class wires up.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated binding. It must run before any code touches
        // those fields.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_page;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The submit button is the only view whose clicks reach this method.
            case R.id._bt_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The text is sent as it is, with no check for empty content.
        String content = EtComment.getText().toString();
        // The loading dialog is hidden again in both onNext and onError.
        showLoadingDialog();
        CommentReq commentReq = new CommentReq();
        commentReq.setContent(content);
        commentReq.setCommentedId(userId);
        // The mapping is score from cyzScore, secondScore from orderScore and thirdScore from
        // appScore, each truncated to a whole number.
        commentReq.setScore((int)cyzScore.getRating()+"");
        commentReq.setSecondScore((int)orderScore.getRating()+"");
        commentReq.setThirdScore((int)appScore.getRating()+"");
        commentReq.setOrderId(orderId);
        commentReq.setUserId(ConfigModuleCommon.getSUser().getUserId());
        // Role type 0 sends "0", and any other role sends "1".
        if (ConfigModuleCommon.getSUser().getRoleType() == 0){
            commentReq.setUserType("0");
        }else {
            commentReq.setUserType("1");
        }
        bind(getDataLayer().getUserDataSource().orderComment(commentReq)).subscribe(new SimpleNextObserver<CommonResult>() {
            @Override
            public void onNext(CommonResult value) {
                hideLoadingDialog();
                // The server message is shown for any non-null result, but only state 0 emits the
                // event and closes the screen. A null result only hides the loading dialog.
                if (value != null){
                    ToastUtil.show(value.getMessage());
                    if (value.getState() == 0){
                        Apollo.emit("has_cri_success");
                        finish();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }
}
