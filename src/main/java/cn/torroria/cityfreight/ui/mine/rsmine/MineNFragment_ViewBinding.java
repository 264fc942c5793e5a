/*
 * Wires MineNFragment to its inflated layout: the constructor looks up each view by id, casts it,
 * stores it on the fragment's fields and sends every clickable view to the fragment's single
 * onViewClicked handler. It keeps its own references to the nine clickable views so that unbind
 * can detach their listeners after nulling the fragment's ten view fields. Binding has to happen
 * before the fragment reads any view field, and unbind may run only once.
 */
package cn.torroria.cityfreight.ui.mine.rsmine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineNFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private MineNFragment target;

    /**
     * Held only so unbind can remove the click listeners; the setting, fee-standard and evaluate
     * views have no fragment field and are referenced only here.
     */
    private View usernameView;
    private View modifyAuthDataView;
    private View minePocketView;
    private View authInfoView;
    private View orderView;
    private View addOilView;
    private View settingView;
    private View feeStandardView;
    private View evaluateView;

    public MineNFragment_ViewBinding(MineNFragment target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming the field when the id is absent from the
        // layout, so every view listed here must exist in frag_rs_mine_page.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
        target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
        usernameView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // dispatched, so a quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_auth_data, "field 'tvModifyAuthData' and method 'onViewClicked'");
        target.tvModifyAuthData = Utils.castView(view, R.id.tv_modify_auth_data, "field 'tvModifyAuthData'", TextView.class);
        modifyAuthDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvAuthStatus, stateLayout and srRefresh are looked up without click listeners.
        target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mine_pocket, "field 'tvMinePocket' and method 'onViewClicked'");
        target.tvMinePocket = Utils.castView(view, R.id.tv_mine_pocket, "field 'tvMinePocket'", TextView.class);
        minePocketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auth_info, "field 'tvAuthInfo' and method 'onViewClicked'");
        target.tvAuthInfo = Utils.castView(view, R.id.tv_auth_info, "field 'tvAuthInfo'", TextView.class);
        authInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_oil, "field 'tvAddOil' and method 'onViewClicked'");
        target.tvAddOil = Utils.castView(view, R.id.tv_add_oil, "field 'tvAddOil'", TextView.class);
        addOilView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
        target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
        // The next three views are click-only: they get a listener but no fragment field.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feestandard, "method 'onViewClicked'");
        feeStandardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluate_, "method 'onViewClicked'");
        evaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineNFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are nulled so the fragment holds no views after its view goes away;
        // fragment code reading them later sees null.
        target.ivUserHead = null;
        target.tvUsername = null;
        target.tvModifyAuthData = null;
        target.tvAuthStatus = null;
        target.tvMinePocket = null;
        target.tvAuthInfo = null;
        target.tvOrder = null;
        target.tvAddOil = null;
        target.stateLayout = null;
        target.srRefresh = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the fragment.
        usernameView.setOnClickListener(null);
        usernameView = null;
        modifyAuthDataView.setOnClickListener(null);
        modifyAuthDataView = null;
        minePocketView.setOnClickListener(null);
        minePocketView = null;
        authInfoView.setOnClickListener(null);
        authInfoView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        addOilView.setOnClickListener(null);
        addOilView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        feeStandardView.setOnClickListener(null);
        feeStandardView = null;
        evaluateView.setOnClickListener(null);
        evaluateView = null;
    }
}
