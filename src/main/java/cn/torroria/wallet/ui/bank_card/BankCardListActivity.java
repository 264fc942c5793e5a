/*
 * Lists the user's bound bank cards and lets the user open, unbind or add one. The presenter's
 * card list is kept in bankCardListResultData and mirrored in the same order into BankCardEntity
 * rows for the adapter. A row position therefore indexes straight back into the model list, both
 * for taps and for the swipe unbind menu. The list is requested after a short delay at start,
 * again on every resume and whenever a BankCardEvent arrives. Unbinding goes through the password
 * sheet, as does selectAddNewBankCardAction, while the toolbar add button navigates directly. A
 * successful unbind or an empty list closes the page.
 */
package cn.torroria.wallet.ui.bank_card;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
import cn.torroria.wallet.ui.password.CheckPasswordFragment;
import cn.torroria.wallet.utils.BankUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorsalix.capa.CapaLayout;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.router.wallet.ForgetWalletPayPwdRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BankCardListActivity extends BaseToolbarActivity<BankCardContract.P> implements BankCardContract
        .V {
    SwipeMenuRecyclerView mRv;
    CapaLayout stateLayout;
    /**
     * Created together with the activity, so it exists before initRv attaches it;
     * getBankCardListResult still checks it for null.
     */
    Adapter mAdapter = new Adapter();
    /**
     * Holds the latest successful list from the presenter. Row positions index into it, and a
     * failed fetch leaves the previous list in place.
     */
    private List<BankCardModel.DataBean> bankCardListResultData;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_bank_card_list;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.addRightImageButton(R.mipmap.ic_wallet_add_, R.id.topbar_right_id_1).setOnClickListener(new
                View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toolbar add button goes straight to the add-card route without the
                        // password step that selectAddNewBankCardAction uses.
                        SRouter.nav(new AddBankCardRoute());
                    }
                });
        toolbar.setTitle("银行卡");
    }

    @Override
    protected void initView() {
        super.initView();
        setBackground(ColorUtils.getColor(R.color.window_background));
        setPresenter(new BankCardListPresenter(this));
        initRv();
        // On first display, both this delayed request and the one in onResume run, so the
        // presenter is asked twice.
        if (mRv != null) {
            mRv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBankList();
                }
            }, 300);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        getBankList();
    }

    private void initRv() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on the adapter rows matching bankCardListResultData position for
                // position, as built in getBankCardListResult.
                BankCardDetailActivity.start(getHostActivity(), bankCardListResultData.get(position));
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each row gets a single right-hand unbind item, as wide as the margin_70
                // dimension and as tall as the row.
                int width = getResources().getDimensionPixelSize(R.dimen.margin_70);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                SwipeMenuItem deleteItem = new SwipeMenuItem(BankCardListActivity.this).setBackground(R
                        .color.red).setTextColor(Color.WHITE).setText("解绑").setWidth(width).setHeight
                        (height);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        mRv.setSwipeMenuCreator(mSwipeMenuCreator);
        mRv.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {//当前菜单位置
                Log.v("name", "click----------" + menuBridge.getPosition());
                // A swipe click can come before the first load or after the list has shrunk, so a
                // null list or an out-of-range position is ignored.
                if (bankCardListResultData == null) {
                    return;
                }
                if (bankCardListResultData.size() <= menuBridge.getPosition()) {
                    return;
                }
                // Passes the model at the swiped position; checkPassword reads its account number
                // for the unbind body.
                checkPassword(bankCardListResultData.get(menuBridge.getPosition()));
            }
        });
        mRv.setAdapter(mAdapter);
    }


    private void getBankList() {
        // Skipped while no presenter is set.
        if (getPresenter() != null) {
            getPresenter().getBankCardList();
        }
    }

    @Override
    public void onUnBindingBankResult(boolean b, Object t) {
        // On success the whole list page closes rather than reloading. A failure is not reported
        // here.
        if (b) {
            showToast("解除绑定成功!");
            finish();
        }
    }

    @Override
    public void getBankCardListResult(boolean checkStatus, List<BankCardModel.DataBean>
            bankCardListModel, Object t) {
        if (mAdapter == null) {
            return;
        }
        if (checkStatus) {
            bankCardListResultData = bankCardListModel;
            // A success with a null list and a success with an empty list are handled the same
            // way: the empty state is shown, the adapter is cleared and the page finishes.
            if (bankCardListResultData != null && bankCardListResultData.size() > 0) {
                List<BankCardEntity> list = new ArrayList<>();
                // Each model becomes one row of type TYPE_HEADER, the only type the adapter has a
                // layout for. cardNumber and cardNo both take the account number, so
                // getBankCardLast4Num works from it.
                for (BankCardModel.DataBean bean : bankCardListResultData) {
                    BankCardEntity entity = new BankCardEntity();
                    entity.bankCardName = bean.getBankName();
                    entity.cardNumber = bean.getAccountNumber();
                    entity.type = BankCardEntity.TYPE_HEADER;
                    entity.bankCardID = bean.getId();
                    entity.cardNo = bean.getAccountNumber();
                    entity.cardType = bean.getCardType();
                    entity.cardLogImg = bean.getCardLogImg();
                    list.add(entity);
                }
                mAdapter.setNewData(list);
                // The content state is shown only after the new rows are in the adapter.
                stateLayout.toContent();
            } else {
                stateLayout.toEmpty();
                mAdapter.setNewData(new ArrayList<BankCardEntity>());
                finish();
            }
        } else {
            // On failure, the rows and bankCardListResultData keep their last values behind the
            // error state.
            stateLayout.toError();
        }
    }


    /**
     * Serves as the adapter's row model and as a Parcelable copy of a card; its item type picks
     * the row layout.
     */
    public static class BankCardEntity implements MultiItemEntity, Parcelable {
        /**
         * Item type constants. A new entity defaults to TYPE_OPENED, and this screen sets
         * TYPE_HEADER on every row it builds.
         */
        static final int TYPE_HEADER = 0;
        static final int TYPE_ADD_BANK_CARD = 1;
        static final int TYPE_OPENED = 2;


        public String bankCardName;
        public String cardNumber;
        public boolean isCheck;
        public int type = TYPE_OPENED;
        public String bankCardID;
        public String cardLogImg;
        public String cardNo;
        public String cardType;
        public String txSNBinding;

        public boolean isDebitCard() {
            // Compares cardType as a string against the two codes each check accepts. A null
            // cardType makes both this check and isCreditCard false.
            return "1".equals(cardType) || "10".equals(cardType);
        }

        public boolean isCreditCard() {
            return "2".equals(cardType) || "20".equals(cardType);
        }

        public String getBankCardLast4Num() {
            // Returns the last four characters of cardNo; for example, "12345678" gives "5678". A
            // null value or one shorter than four characters gives an empty string.
            if (cardNo == null || cardNo.length() < 4) return "";
            return cardNo.substring(cardNo.length() - 4);
        }

        public String getTxSNBinding() {
            return txSNBinding;
        }

        public void setTxSNBinding(String txSNBinding) {
            this.txSNBinding = txSNBinding;
        }

        public BankCardEntity() {
        }


        public String getBankCardName() {
            return bankCardName;
        }

        public void setBankCardName(String bankCardName) {
            this.bankCardName = bankCardName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getBankCardID() {
            return bankCardID;
        }

        public void setBankCardID(String bankCardID) {
            this.bankCardID = bankCardID;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCardLogImg() {
            return cardLogImg;
        }

        public void setCardLogImg(String cardLogImg) {
            this.cardLogImg = cardLogImg;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, so reordering either
         * side alone would scramble the values. isCheck travels as one byte, where any nonzero
         * value means true.
         */
        protected BankCardEntity(Parcel in) {
            this.bankCardName = in.readString();
            this.cardNumber = in.readString();
            this.isCheck = in.readByte() != 0;
            this.bankCardID = in.readString();
            this.type = in.readInt();
            this.cardLogImg = in.readString();
            this.cardNo = in.readString();
            this.cardType = in.readString();
            this.txSNBinding = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bankCardName);
            dest.writeString(this.cardNumber);
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
            dest.writeString(this.bankCardID);
            dest.writeInt(this.type);
            dest.writeString(this.cardLogImg);
            dest.writeString(this.cardNo);
            dest.writeString(this.cardType);
            dest.writeString(this.txSNBinding);
        }

        public static int getTypeAddBankCard() {
            return TYPE_ADD_BANK_CARD;
        }

        public static int getTypeHeader() {
            return TYPE_HEADER;
        }

        public static int getTypeOpened() {
            return TYPE_OPENED;
        }

        public static final Parcelable.Creator<BankCardEntity> CREATOR = new
                Parcelable.Creator<BankCardEntity>() {
                    @Override
                    public BankCardEntity createFromParcel(Parcel source) {
                        return new BankCardEntity(source);
                    }

                    @Override
                    public BankCardEntity[] newArray(int size) {
                        return new BankCardEntity[size];
                    }
                };

        @Override
        public int getItemType() {
            return type;
        }
    }


    /**
     * Renders only TYPE_HEADER rows. An entity of any other type gets no layout registered here,
     * and convert leaves it unfilled.
     */
    class Adapter extends BaseMultiItemQuickAdapter<BankCardEntity, BaseViewHolder> {

        public Adapter() {
            super(new ArrayList<>());
            addItemType(BankCardEntity.TYPE_HEADER, R.layout.w_item_wallet_list_bank_card);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankCardEntity item) {
            if (item.getItemType() == BankCardEntity.TYPE_HEADER) {
                helper.setText(R.id.bankCardNumber1, item.getBankCardLast4Num());
                helper.setText(R.id.tv_nameOfBankCard1, item.bankCardName);
                ImageView ivBank = helper.getView(R.id.iv_bank_select);
                // The logo is resolved from the bank name, and the type label shows the raw
                // cardType string.
                ivBank.setImageDrawable(BankUtils.getBankIcon(mContext, item.getBankCardName()));
                helper.setText(R.id.tv_typeOfBankCard1, item.getCardType());
            }
        }
    }

    /**
     * Opens the password sheet and, once a password is entered, asks the presenter to unbind the
     * given card.
     */
    private void checkPassword(BankCardModel.DataBean cardInfo) {
        CheckPasswordFragment fragment = CheckPasswordFragment.newInstance(2, "解绑银行卡");
        fragment.setOnDismissListener(new CheckPasswordFragment.DismissListener() {
            @Override
            public void onDismiss(String password) {
                if (getPresenter() == null) return;
                if (cardInfo != null) {
                    UnBindingBody body = new UnBindingBody();
                    // The body carries the fixed app type "2", the card's account number, the
                    // entered password and the current user's id from the common config.
                    body.setAppType("2");
                    body.setBankNo(cardInfo.getAccountNumber());
                    body.setPassword(password);
                    body.setUserId(ConfigModuleCommon.getSUser().getUserId());
                    getPresenter().unBindingBankCard(body);
                }
            }

            @Override
            public void onForget() {
                if (toolbar != null) {
                    // Waits 200 ms before opening the reset route, and does nothing if the toolbar
                    // is already null.
                    toolbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SRouter.nav(new ForgetWalletPayPwdRoute());
                        }
                    }, 200);
                }
            }
        });
        addFragmentBottomAnimation(fragment);
    }

    // 凭密码跳到添加银行卡页面
    public void selectAddNewBankCardAction() {
        // Any entered password leads to the add-card route after 300 ms; this class does not check
        // the password further.
        CheckPasswordFragment fragment = CheckPasswordFragment.newInstance(3, "添加银行卡");
        fragment.setOnDismissListener(new CheckPasswordFragment.DismissListener() {
            @Override
            public void onDismiss(String password) {
                if (toolbar != null) {
                    toolbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SRouter.nav(new AddBankCardRoute());
                        }
                    }, 300);
                }
            }

            @Override
            public void onForget() {
                if (toolbar != null) {
                    toolbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // On the forget path, a user who already has rows is sent to reset the
                            // password, while a user with no rows goes to add a card instead.
                            if (mAdapter.getData().size() > 0) {
                                SRouter.nav(new ForgetWalletPayPwdRoute());
                            } else {
                                SRouter.nav(new AddBankCardRoute());
                            }
                        }
                    }, 300);
                }
            }
        });
        addFragmentBottomAnimation(fragment);
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // A BankCardEvent triggers a fresh list request; other events reach only the base handler.
        if (event instanceof BankCardEvent) {
            getBankList();
        }
    }

    @Override
    protected String getPageName() {
        return "银行卡列表";
    }

    @Override
    public boolean useEventBus() {
        // Returns true, which opts this page into the event subscription that subscribeEvent
        // handles.
        return true;
    }
}
