/*
 * Shows a full-screen list of the user's bank cards, loaded from the user data source, with the
 * card whose id was passed to newInstance marked as checked and an "add card" row always placed
 * last. afterCreate relies on SelectBankCardDialogFragment_ViewBinding having already filled the
 * view fields. It then sets up the toolbar, error retry and adapter before the first load. Tapping
 * a card row emits that BankCardEntity on "select_bank_card" through Apollo and dismisses. Tapping
 * the add row opens AddCardDialogFragment as a child dialog, and a "bank_card_add_clos" event
 * closes this dialog.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.BankCardListResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectBankCardDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * These two values are written into BankCardEntity.isCheck when the list is built.
     */
    public static final boolean PITCH_ON = true;
    public static final boolean UNSELECTED = false;
    SimpleToolBar toolbar;
    RecyclerView recyclerview;
    CapaLayout stateLayout;
    LinearLayout picturesDisplay;
    /**
     * initRecyclerView and initData share this one instance. Each successful load replaces its
     * whole data set through setNewData.
     */
    Adapter mAdapter = new Adapter();

    /**
     * The id is stored under "bankCardId" and compared with every card id in onNext. Build
     * instances through this method so that getArguments() is non-null when cards arrive.
     */
    public static SelectBankCardDialogFragment newInstance(String bankCardId) {
        Bundle b = new Bundle();
        b.putString("bankCardId", bankCardId);
        SelectBankCardDialogFragment fragment = new SelectBankCardDialogFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * initStateLayout runs before initData, so the error view's retry is already wired if the
     * first load fails.
     */
    @Override
    public void afterCreate(Bundle savedInstanceState) {

        initToolbar();

        initStateLayout();

        initRecyclerView();

        initData();
    }


    private void initStateLayout() {
        // A retry reruns the whole load: the loader shows again and the list is rebuilt from
        // scratch.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    private void initData() {

        // Shown at the start of every load; only the failure paths below hide it again.
        picturesDisplay.setVisibility(View.VISIBLE);

        stateLayout.toLoad();

        bind(getDataLayer().getUserDataSource().getBankCardList())
                .subscribe(new Observer<BankCardListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BankCardListResult bankCardListResult) {
                        // State 0 is the only success. Any other state is handled exactly like a
                        // network error.
                        if (bankCardListResult.getState() == 0) {

                            List<BankCardListResult.DataBean> data = bankCardListResult.getData();

                            stateLayout.toContent();

                            ArrayList<BankCardEntity> bankCardEntities = new ArrayList<>();


                            // With null or empty data the list holds only the add row, so the user
                            // can still add a card.
                            if (data == null || data.size() <= 0) {

                                BankCardEntity bankCardEntity = new BankCardEntity();
                                bankCardEntity.type = BankCardEntity.TYPE_ADD_BANK_CARD;
                                bankCardEntities.add(bankCardEntity);
                                mAdapter.setNewData(bankCardEntities);
                                return;
                            }

                            for (BankCardListResult.DataBean dataBean : data) {

                                BankCardEntity bankCardEntity = new BankCardEntity();
                                bankCardEntity.bankCardName = dataBean.getBankName();
                                bankCardEntity.cardNumber = dataBean.getCardNo();
                                bankCardEntity.type = BankCardEntity.TYPE_HEADER;
                                // When the argument is empty, isCheck keeps its default of false
                                // and no row is checked. For example, argument "12" with card ids
                                // "7" and "12" checks only the second row.
                                String bankCardId = getArguments().getString("bankCardId");
                                if (!TextUtils.isEmpty(bankCardId)) {
                                    if (dataBean.getId().equals(bankCardId)) {
                                        bankCardEntity.isCheck = PITCH_ON;
                                    } else {
                                        bankCardEntity.isCheck = UNSELECTED;
                                    }
                                }
                                bankCardEntity.bankCardID = dataBean.getId();
                                bankCardEntities.add(bankCardEntity);
                            }
                            // Appended after every card, so the add row is always the last
                            // position.
                            BankCardEntity bankCardEntity = new BankCardEntity();
                            bankCardEntity.type = BankCardEntity.TYPE_ADD_BANK_CARD;
                            bankCardEntities.add(bankCardEntity);
                            mAdapter.setNewData(bankCardEntities);
                        } else {
                            // The error state hides picturesDisplay so it does not show over the
                            // error view.
                            picturesDisplay.setVisibility(View.GONE);
                            stateLayout.toError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        picturesDisplay.setVisibility(View.GONE);
                        stateLayout.toError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initToolbar() {
        toolbar.backMode(this, "选择银行卡");
    }

    private void initRecyclerView() {

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                handleItemClick(adapter, position);
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * position indexes the adapter's current data list, and the row's item type decides the
     * action.
     */
    private void handleItemClick(BaseQuickAdapter adapter, int position) {
        BankCardEntity bankCardEntity = ((BankCardEntity) adapter.getData().get(position));
        if (bankCardEntity.getItemType() == BankCardEntity.TYPE_HEADER) {
            // The whole entity is sent, so receivers get the id, name and number together; the
            // dialog then closes.
            Apollo.emit("select_bank_card", bankCardEntity);
            dismiss();
        } else if (bankCardEntity.getItemType() == BankCardEntity.TYPE_ADD_BANK_CARD) {
            // Shown through the child fragment manager, so the add dialog is nested under this
            // one.
            new AddCardDialogFragment().show(getChildFragmentManager(), null);
        }
    }

    /**
     * Apollo calls this when "bank_card_add_clos" is emitted, closing the selection dialog as
     * well.
     */
    @Receive("bank_card_add_clos")
    public void closeFragment() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_select_bank_card;
    }


    /**
     * Maps TYPE_HEADER to item_select_bank_card and TYPE_ADD_BANK_CARD to item_add_bank_card.
     * initData sets one of these two types on every entity it builds.
     */
    class Adapter extends BaseMultiItemQuickAdapter<BankCardEntity, BaseViewHolder> {

        public Adapter() {
            super(new ArrayList<>());
            addItemType(BankCardEntity.TYPE_HEADER, R.layout.item_select_bank_card);
            addItemType(BankCardEntity.TYPE_ADD_BANK_CARD, R.layout.item_add_bank_card);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankCardEntity item) {
            // The add row's layout is static, so nothing is bound for it.
            if (item.getItemType() == BankCardEntity.TYPE_HEADER) {
                if (item.isCheck) {
                    // The check icon follows isCheck, so re-rendering the list after changing
                    // isCheck would move the mark.
                    helper.setImageDrawable(R.id.iv_select, AppContext.get().getResources().getDrawable(R.drawable.ic_bank_card_check));
                } else {
                    helper.setImageDrawable(R.id.iv_select, AppContext.get().getResources().getDrawable(R.drawable.ic_bank_card_no_check));
                }
                // Name and number are joined as name(number): "Bank A" with "6222" gives "Bank
                // A(6222)". A null field prints as "null".
                helper.setText(R.id.tv_bank_card_name, item.bankCardName + "(" + item.cardNumber + ")");
            }
        }
    }

    /**
     * Row model for the adapter. It is an inner class, so each instance holds a reference to the
     * enclosing fragment. type picks the row layout through getItemType.
     */
    public class BankCardEntity implements MultiItemEntity {
        static final int TYPE_HEADER = 0;
        static final int TYPE_ADD_BANK_CARD = 1;
        static final int TYPE_OPENED = 2;
        public int type = TYPE_OPENED;
        public String bankCardName;
        public String cardNumber;
        public boolean isCheck;
        public String bankCardID;

        @Override
        public int getItemType() {
            return type;
        }
    }

}
