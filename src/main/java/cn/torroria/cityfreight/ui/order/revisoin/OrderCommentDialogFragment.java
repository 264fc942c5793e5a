/*
 * Shows a full-screen dialog in which the user rates an order with stars and optional text and
 * submits the evaluation. The order id and both party ids come from the arguments bundle that
 * newInstance builds. On submit, the rating, comment, user type and those ids go into a request
 * body and are sent through the user data source. A reply with state "0" shows the server message,
 * emits "order_evaluate_accomplish" through Apollo and closes the dialog.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.OrderEvaluateBody;
import cn.torroria.cityfreight.bean.response.OrderEvaluateResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderCommentDialogFragment extends BaseFullScreenDialogFragment {

      /**
       * These fields are package-private so the binding class in the same package can assign them.
       * They are null until binding and again after unbind.
       */
      SimpleToolBar toolbar;
      RatingBar rbStarLevel;
      TextView tvEvaluatePhrase;
      CheckBox cbOne;
      CheckBox cbTwo;
      CheckBox cbThree;
      CheckBox cbFour;
      EditText comment;
      Button btStartWork;

      @Override protected int getLayoutId() {
            return R.layout.fragment_dialog_new_evaluate;
      }

      /**
       * The listener is attached before the default rating of 5 is set, so a change made by
       * setRating reaches the phrase text.
       */
      @Override protected void afterCreate(Bundle savedInstanceState) {
            initToolbar();
            setStarText();
            rbStarLevel.setRating(5);
      }

      private void setStarText() {
            rbStarLevel.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                  @Override
                  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // The float rating is truncated to an int, so 3.5 maps to 3 and shows the
                        // case-3 phrase. Ratings below 1 match no case and leave the previous
                        // phrase in place.
                        int level = (int) rating;
                        switch (level) {
                        case 1:
                              tvEvaluatePhrase.setText("很差");
                              break;
                        case 2:
                              tvEvaluatePhrase.setText("一般");
                              break;
                        case 3:
                              tvEvaluatePhrase.setText("满意");
                              break;
                        case 4:
                              tvEvaluatePhrase.setText("非常满意");
                              break;
                        case 5:
                              tvEvaluatePhrase.setText("无可挑剔");
                              break;
                        }

                  }
            });
      }

      private void initToolbar() {
            toolbar.backMode(OrderCommentDialogFragment.this, "评价");
      }

      /**
       * The typed text is sent when present, and an empty string is sent when the field is empty.
       * Either way the comment is never null.
       */
      public void onViewClicked() {
            String string = comment.getText().toString();
            if (!TextUtils.isEmpty(string)) {
                  evaluate(string);
            } else {
                  evaluate("");
            }
      }


      private void evaluate(String str) {
            // The rating is read before the loading dialog is shown and is sent as a float string,
            // for example 4.0 becomes "4.0".
            float rating = rbStarLevel.getRating();
            showLoadingDialog();
            OrderEvaluateBody evaluateBody = new OrderEvaluateBody();
            // The arguments must come from newInstance. Without them getArguments() returns null
            // and this line throws.
            evaluateBody.setOrderId(getArguments().getString("orderId"));
            evaluateBody.setUserType(AuthUtil.get().getUserType() + "");
            evaluateBody.setComment(str);
            evaluateBody.setCommentFromId(getArguments().getString("commentFromId"));
            evaluateBody.setCommentToId(getArguments().getString("commentToId"));
            evaluateBody.setStarLevel(rating + "");
            Observable<OrderEvaluateResult> evaluateResultObservable = getDataLayer()
                  .getUserDataSource()
                  .orderEvaluate(evaluateBody);
            bind(evaluateResultObservable).subscribe(new Observer<OrderEvaluateResult>() {
                  @Override public void onSubscribe(Disposable d) {

                  }

                  // The loading dialog is hidden for every reply. Only state "0" shows a toast,
                  // emits the event and dismisses. Any other state leaves the dialog open without
                  // telling the user.
                  @Override public void onNext(OrderEvaluateResult value) {
                        hideLoadingDialog();
                        if ("0".equals(value.getState())) {
                              showToast(value.getMessage());
                              Apollo.emit("order_evaluate_accomplish");
                              OrderCommentDialogFragment.this.dismiss();
                        }
                  }

                  // A failed request hides the loading dialog and keeps the dialog open, so the
                  // user can submit again.
                  @Override public void onError(Throwable e) {
                        showToast("请检查您的网络");
                        hideLoadingDialog();
                  }

                  @Override public void onComplete() {

                  }
            });
      }

      /**
       * The keys written here must match the ones evaluate reads. The parameter order is order id,
       * comment-from id, then comment-to id, which differs from the order in which they are put
       * into the bundle.
       */
      public static OrderCommentDialogFragment newInstance(String id, String commentFromId,
                                                           String commentToId) {
            Bundle args = new Bundle();
            args.putString("orderId", id);
            args.putString("commentToId", commentToId);
            args.putString("commentFromId", commentFromId);
            OrderCommentDialogFragment fragment = new OrderCommentDialogFragment();
            fragment.setArguments(args);
            return fragment;
      }
}
