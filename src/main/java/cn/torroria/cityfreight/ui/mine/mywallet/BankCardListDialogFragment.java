/*
 * Lists the user's bank cards in a full-screen dialog and chooses how a new card is added.
 * afterCreate sets up the toolbar, the retry handler, the list and then the first load, in that
 * order. initData turns each server record into a TYPE_HEADER BankCardEntity and then appends one
 * TYPE_ADD_BANK_CARD entry at the end. doYouHaveABankCard is set during loading and read at click
 * time to pick between the first-card flow (SetPasswordDialogFragment) and the additional-card
 * flow (AddCardDialogFragment). Both are shown as child dialogs. The "bank_card_add_clos" event
 * dismisses this dialog.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.bean.response.BankCardListResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BankCardListDialogFragment extends BaseFullScreenDialogFragment {

    public static final boolean PITCH_ON   = true;
    public static final boolean UNSELECTED = false;
    SimpleToolBar                   toolbar;
    RecyclerView                    recyclerview;
    /**
     * Built with the fragment, so it exists before initRecyclerView registers its item listener
     * and attaches it.
     */
    Adapter                         mAdapter      = new Adapter();
    CapaLayout stateLayout;
    /**
     * Set on each successful load: true when the server list has at least one card, false when it
     * is null or empty. A failed request leaves the previous value.
     */
    boolean doYouHaveABankCard = false;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initStateLayout();
        initRecyclerView();
        initData();

    }

    /**
     * Tapping the error view repeats the whole load, so a failed request can be retried without
     * reopening the dialog.
     */
    private void initStateLayout() {
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    /**
     * Shows the loading state, then content on state 0, or the error view on any other state or a
     * failed request (which also toasts a network hint). Example: two cards from the server give
     * three rows (card, card, add-card), while an empty or null list gives just the add-card row.
     * setNewData replaces the rows, so a retry does not duplicate them.
     */
    private void initData() {
        stateLayout.toLoad();
        bind(getDataLayer().getUserDataSource().getBankCardList()).subscribe(new Observer<BankCardListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BankCardListResult bankCardListResult) {
                if (bankCardListResult.getState() == 0) {
                    List<BankCardListResult.DataBean> dataBeans = bankCardListResult.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        stateLayout.toContent();
                        doYouHaveABankCard = true;
                        ArrayList<BankCardEntity> bankCardEntities = new ArrayList<>();
                        for (BankCardListResult.DataBean dataBean : dataBeans) {
                            BankCardEntity bankCardEntity = new BankCardEntity();
                            bankCardEntity.bankCardName = dataBean.getBankName();
                            bankCardEntity.cardNumber = dataBean.getCardNo();
                            bankCardEntity.type = BankCardEntity.TYPE_HEADER;
                            bankCardEntity.bankCardID = dataBean.getId();
                            // cardNo is the field the adapter displays; cardNumber holds the same
                            // value.
                            bankCardEntity.cardNo = dataBean.getCardNo();
                            bankCardEntity.cardType = dataBean.getCardType();
                            bankCardEntity.cardLogImg = dataBean.getCardLogImg();
                            bankCardEntities.add(bankCardEntity);
                        }
                        // The trailing add-card row carries no card fields; convert binds nothing
                        // for it.
                        BankCardEntity bankCardEntity = new BankCardEntity();
                        bankCardEntity.type = BankCardEntity.TYPE_ADD_BANK_CARD;
                        bankCardEntities.add(bankCardEntity);
                        mAdapter.setNewData(bankCardEntities);
                    } else {
                        stateLayout.toContent();
                        doYouHaveABankCard = false;
                        ArrayList<BankCardEntity> bankCardEntities = new ArrayList<>();
                        BankCardEntity bankCardEntity = new BankCardEntity();
                        bankCardEntity.type = BankCardEntity.TYPE_ADD_BANK_CARD;
                        bankCardEntities.add(bankCardEntity);
                        mAdapter.setNewData(bankCardEntities);
                    }
                } else {
                    stateLayout.toError();
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast("请检查您的网络");
                stateLayout.toError();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void initToolbar() {
        toolbar.backMode(this, "银行卡");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_select_bank_card;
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
     * Reads the tapped entity from the adapter's current data by position. Taps on card rows do
     * nothing; only the add-card row opens a dialog.
     */
    private void handleItemClick(BaseQuickAdapter adapter, int position) {
        BankCardEntity bankCardEntity = (BankCardEntity) adapter.getData().get(position);

        if (bankCardEntity.getItemType() == BankCardEntity.TYPE_HEADER) {

        } else if (bankCardEntity.getItemType() == BankCardEntity.TYPE_ADD_BANK_CARD) {
            // With no card yet, the first-card flow starts with "first_bank_card" and three nulls.
            // Otherwise AddCardDialogFragment asks for the existing password.
            if (!doYouHaveABankCard) {
                SetPasswordDialogFragment setPasswordDialogFragment = SetPasswordDialogFragment
                        .newInstance("first_bank_card", null, null, null);
                setPasswordDialogFragment.show(getChildFragmentManager(), null);
            } else {
                AddCardDialogFragment addCardDialogFragment = new AddCardDialogFragment();
                addCardDialogFragment.show(getChildFragmentManager(), null);
            }
        }
    }

    /**
     * Listens to the same event as AddCardDialogFragment, so one emit can close both dialogs.
     */
    @Receive("bank_card_add_clos")
    public void closeFragment() {
        dismiss();
    }

    /**
     * Maps each item type to its row layout; BankCardEntity.getItemType picks which one a row
     * uses.
     */
    class Adapter extends BaseMultiItemQuickAdapter<BankCardEntity, BaseViewHolder> {

        public Adapter() {
            super(new ArrayList<>());
            addItemType(BankCardEntity.TYPE_HEADER, R.layout.item_list_bank_card);
            addItemType(BankCardEntity.TYPE_ADD_BANK_CARD, R.layout.item_add_list_bank_card);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankCardEntity item) {
            // Only card rows are bound; ic_bank_card_placeholder is passed for both drawable
            // arguments of the image load.
            if (item.getItemType() == BankCardEntity.TYPE_HEADER) {
                helper.setText(R.id.bankCardNumber, item.cardNo);
                ConfigImageLoader.getInstance().load((ImageView) helper.getView(R.id.img_bankCard), item.cardLogImg,
                        R.drawable.ic_bank_card_placeholder, R.drawable.ic_bank_card_placeholder, null
                );
                // cardType 1 and 2 set the type label; any other value leaves the label untouched.
                if (item.cardType == 1) {
                    helper.setText(R.id.tv_typeOfBankCard, "借记卡");
                } else if (item.cardType == 2) {
                    helper.setText(R.id.tv_typeOfBankCard, "信用卡");
                }
            }
        }
    }

    /**
     * One list row. initData sets type on every entity it creates to one of the two types Adapter
     * registers, overriding the TYPE_OPENED default.
     */
    public class BankCardEntity implements MultiItemEntity {
        static final int TYPE_HEADER         = 0;
        static final int TYPE_ADD_BANK_CARD  = 1;
        static final int TYPE_OPENED         = 2;
        public       int     type            = TYPE_OPENED;
        public       String  bankCardName;//银行卡名称
        public       String  cardNumber;//卡号
        public       boolean isCheck;//是否选择
        public       String  bankCardID;//银行卡id
        public       String  cardNo;//银行卡卡号
        public       int     cardType;//银行卡类型：1-借记卡  2-信用卡
        public String cardLogImg;//银行卡图片地址

        @Override
        public int getItemType() {
            return type;
        }
    }
}
