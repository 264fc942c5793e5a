/*
 * A full-screen dialog that loads details about the party being rated, shows them, and submits a
 * star rating with a text comment for an order. newInstance packs the rated party's id, the order
 * id and a state string into the arguments. afterCreate reads them back, sets up the toolbar and
 * calls loadData, whose result either fills the header views or closes the dialog. The confirm
 * button calls onViewClicked, which sends addComment only for a non-blank comment; when that
 * completes, the dialog emits a list refresh event and closes.
 */
package cn.torroria.cityfreight.ui.order;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.AddCommenBody;
import cn.torroria.cityfreight.bean.body.EvaluationBody;
import cn.torroria.cityfreight.bean.response.AddCommenResult;
import cn.torroria.cityfreight.bean.response.ProceedEvaluationResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProceedEvaluation extends BaseFullScreenDialogFragment {

    /**
     * View fields have package visibility so the binding class in the same package can assign them
     * and later null them on unbind.
     */
    SimpleToolBar toolBar;
    ImageView driverHead;
    TextView tvDriver;
    TextView tvServicetimes;
    TextView tvCarPlate;
    TextView tvLevel;
    RatingBar rbLevel;
    RatingBar rbEvaluteLevel;
    Button btSure;
    EditText comment;
    Unbinder unbinder;
    /**
     * Holds the last loadData response; initData reads it and assumes getData() is non-null, which
     * onNext checks before calling it.
     */
    private ProceedEvaluationResult proceedEvaluationResult;
    /**
     * id is sent as the lookup id when loading and as the comment's target id; state is sent as
     * the lookup state and as the comment's user type.
     */
    private String id;
    private String mOrderId;
    private String state;

    /**
     * These argument keys must match the ones afterCreate reads; the order id is stored under
     * "OrderId".
     */
    public static ProceedEvaluation newInstance(String id, String mOrderId, String state) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("OrderId", mOrderId);
        args.putString("state", state);
        ProceedEvaluation fragment = new ProceedEvaluation();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_evaluate_order;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // getArguments() is non-null only when the fragment was built through newInstance, so that
        // is the required way to create it.
        id = getArguments().getString("id");
        mOrderId = getArguments().getString("OrderId");
        state = getArguments().getString("state");
        initToolbar();
        init();
    }

    public void onViewClicked() {
        // Whitespace-only input counts as empty because of trim(); only a non-blank comment
        // triggers the request, and otherwise a toast appears and the dialog stays open.
        if (comment.getText().toString().trim().length() > 0) {
            addComment();
        } else {
            showToast(getString(R.string.comment_null));
        }
    }

    private void initToolbar() {
        toolBar.backMode(this, getString(R.string.appraise));
    }


    private void init() {
        loadData();
    }

    private void addComment() {
        showLoadingDialog();
        AddCommenBody body = new AddCommenBody();
        body.setOrderId(mOrderId);
        body.setCommentToId(id);
        // The comment's author id comes from AuthUtil.get(), not from the arguments.
        body.setCommentFromId(AuthUtil.get().getId());
        body.setUserType(state);
        // star level is sent as a whole number
        body.setStarLevel("" + (int) rbEvaluteLevel.getRating());
        body.setComment(comment.getText().toString());
        // The refresh event and the closing of the dialog happen only in onComplete; onNext
        // ignores the result, and onError only hides the spinner, leaving the dialog and the typed
        // text in place.
        bind(getDataLayer().getUserDataSource().addComment(body))
                .subscribe(new Observer<AddCommenResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddCommenResult addCommenResult) {


                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();

                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                        // Notifies any Apollo receiver registered for the "list_refresh" tag.
                        Apollo.emit("list_refresh");
                        dismissAllowingStateLoss();

                    }
                });

    }

    private void loadData() {
        showLoadingDialog();
        EvaluationBody body = new EvaluationBody();
        body.setId(id);
        body.setState(state);
        bind(getDataLayer().getUserDataSource().getBeCommentInfo(body))
                .subscribe(new Observer<ProceedEvaluationResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProceedEvaluationResult proceedDetailResult) {
                        hideLoadingDialog();
                        proceedEvaluationResult = proceedDetailResult;
                        // A missing response or missing data closes the dialog instead of showing
                        // empty fields, because initData dereferences getData() without checking
                        // it.
                        if (proceedEvaluationResult != null && proceedEvaluationResult.getData() != null) {
                            initData();
                        } else {
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onComplete() {
                        // On success, hideLoadingDialog runs twice: once in onNext and again here.
                        hideLoadingDialog();
                    }
                });
    }


    private void initData() {
        // Name and plate are set only when non-null, so otherwise the layout's text stays; the
        // count and score get fixed suffixes, and the bar uses getAvg() while the label uses
        // getAvgs().
        if (proceedEvaluationResult.getData().getName() != null) {
            tvDriver.setText(proceedEvaluationResult.getData().getName());
        }
        if (proceedEvaluationResult.getData().getLicense_plate() != null) {
            tvCarPlate.setText(proceedEvaluationResult.getData().getLicense_plate());
        }
        tvServicetimes.setText(proceedEvaluationResult.getData().getOrderCount() + "单");
        rbLevel.setRating(proceedEvaluationResult.getData().getAvg());
        tvLevel.setText(proceedEvaluationResult.getData().getAvgs() + "分");
    }
}
