/*
 * Edits the user's invoice details in a full-screen dialog with eight text fields. afterCreate
 * sets up the toolbar and calls loadData, which fetches the saved invoice by the user's id. If a
 * saved invoice exists, loadData fills the fields and records its id and the isUpdata flag.
 * onClick validates the fields and builds a bean from their trimmed text. It sends the bean to
 * upInvoice when a saved record was found, or to addInvoice otherwise, and the dialog closes when
 * that request completes.
 */
package cn.torroria.cityfreight.ui.mine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.IdBody;
import cn.torroria.cityfreight.bean.response.AddAdressResult;
import cn.torroria.cityfreight.bean.response.InvoiceResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class InvoiceManagementFragment extends BaseFullScreenDialogFragment {
    SimpleToolBar toolBar;
    EditText etCompany;
    EditText etInvoiceContent;
    EditText etBankNum;
    EditText etDepositBank;
    EditText etName;
    EditText etTel;
    EditText etDutyParagraph;
    EditText etDetailedAddress;
    Button btSave;
    /**
     * Only loadData's response sets this flag. Until the response arrives it stays false, so a
     * save made in that window goes through addInvoice without an id.
     */
    private boolean isUpdata = false;
    /**
     * This is the id of the loaded invoice record, which is attached to the bean only on the
     * update path.
     */
    private String id;

    @Override protected int getLayoutId() {
        return R.layout.fragment_dialog_invoice;
    }

    @Override protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        loadData();
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one with that field's own
     * message. For example, a blank title and a blank phone show only the title message. Length is
     * tested on the untrimmed text, while the trimmed text is what gets saved.
     */
    public void onClick() {
        if (etCompany.getText().toString().length() == 0) {
            showToast(getString(R.string.invoice_title_null));
            return;
        }
        if (etInvoiceContent.getText().toString().length() == 0) {
            showToast(getString(R.string.invoice_content_null));
            return;
        }
        if (etBankNum.getText().toString().length() == 0) {
            showToast(getString(R.string.account_null));
            return;
        }
        if (etDutyParagraph.getText().toString().length() == 0) {
            showToast(getString(R.string.duty_paragraph_null));
            return;
        }
        if (etDepositBank.getText().toString().length() == 0) {
            showToast(getString(R.string.opening_bank_null));
            return;
        }
        if (etName.getText().toString().length() == 0) {
            showToast(getString(R.string.recipients_null));
            return;
        }
        if (etTel.getText().toString().length() == 0) {
            showToast(getString(R.string.addressee_phone_null));
            return;
        }
        if (etDetailedAddress.getText().toString().length() == 0) {
            showToast(getString(R.string.details_address_null));
            return;
        }
        InvoiceResult.DataBean dataBean = new InvoiceResult.DataBean();
        dataBean.setUserId(AuthUtil.get().getId());
        dataBean.setInvoiceHead(etCompany.getText().toString().trim());
        dataBean.setInvoiceContent(etInvoiceContent.getText().toString().trim());
        dataBean.setAccountNum(etBankNum.getText().toString().trim());
        dataBean.setDutyParagraph(etDutyParagraph.getText().toString().trim());
        // The deposit-bank field fills bankAccount and the bank-number field fills accountNum, and
        // initData maps them back the same way.
        dataBean.setBankAccount(etDepositBank.getText().toString().trim());
        dataBean.setAddressee(etName.getText().toString().trim());
        dataBean.setAddresseeTel(etTel.getText().toString().trim());
        dataBean.setDetailAdress(etDetailedAddress.getText().toString().trim());
        // The request's onComplete or onError hides this loading dialog.
        showLoadingDialog();
        if (isUpdata) {
            dataBean.setId(id);
            upData(dataBean);
        } else {
            saveData(dataBean);
        }
    }

    private void upData(InvoiceResult.DataBean dataBean) {
        bind(getDataLayer().getUserDataSource().upInvoice(dataBean)).subscribe(
            new Observer<AddAdressResult>() {
                @Override public void onSubscribe(Disposable d) {
                }

                // This only shows a toast; the dialog closes later, in onComplete.
                @Override public void onNext(AddAdressResult addAdressResult) {
                    showToast(getString(R.string.modify_successfully));
                }

                // On failure the dialog stays open with the entered text, so the user can save
                // again.
                @Override public void onError(Throwable e) {
                    showToast("请检查网络设置");
                    hideLoadingDialog();
                }

                @Override public void onComplete() {
                    hideLoadingDialog();
                    dismissAllowingStateLoss();
                }
            });
    }

    private void initToolbar() {
        toolBar.backMode(this, "开票信息");
    }

    private void initData(InvoiceResult.DataBean dataBean) {
        // Each field is set only when its value is non-null, so a partly filled record leaves the
        // other fields as they were.
        if (dataBean.getInvoiceHead() != null) {
            etCompany.setText(dataBean.getInvoiceHead());
        }
        if (dataBean.getInvoiceContent() != null) {
            etInvoiceContent.setText(dataBean.getInvoiceContent());
        }
        if (dataBean.getAccountNum() != null) {
            etBankNum.setText(dataBean.getAccountNum());
        }
        if (dataBean.getBankAccount() != null) {
            etDepositBank.setText(dataBean.getBankAccount());
        }
        if (dataBean.getAddressee() != null) {
            etName.setText(dataBean.getAddressee());
        }
        if (dataBean.getAddresseeTel() != null) {
            etTel.setText(dataBean.getAddresseeTel());
        }
        if (dataBean.getDutyParagraph() != null) {
            etDutyParagraph.setText(dataBean.getDutyParagraph());
        }
        if (dataBean.getDetailAdress() != null) {
            etDetailedAddress.setText(dataBean.getDetailAdress());
        }
    }

    private void saveData(InvoiceResult.DataBean dataBean) {
        bind(getDataLayer().getUserDataSource().addInvoice(dataBean)).subscribe(
            new Observer<AddAdressResult>() {
                @Override public void onSubscribe(Disposable d) {
                }

                @Override public void onNext(AddAdressResult saveAddAdressResult) {
                    // As with an update, the dialog closes only in onComplete, after this toast.
                    showToast(getString(R.string.save_successfully));
                }

                @Override public void onError(Throwable e) {
                    showToast("请检查网络设置");
                    hideLoadingDialog();
                }

                @Override public void onComplete() {
                    hideLoadingDialog();
                    dismissAllowingStateLoss();
                }
            });
    }

    private void loadData() {
        IdBody IdBody = new IdBody();
        IdBody.setId(AuthUtil.get().getId());
        bind(getDataLayer().getUserDataSource().getInvoice(IdBody)).subscribe(
            new Observer<InvoiceResult>() {
                @Override public void onSubscribe(Disposable d) {
                }

                @Override public void onNext(InvoiceResult invoiceResult) {
                    // A null data body means no invoice is saved yet, so a later save adds a new
                    // one.
                    if (invoiceResult.getData() != null) {
                        isUpdata = true;
                        id = invoiceResult.getData().getId();
                        initData(invoiceResult.getData());
                    } else {
                        isUpdata = false;
                    }
                }

                @Override public void onError(Throwable e) {
                    // The fields stay empty and isUpdata stays false, so a save after this failure
                    // is sent as a new invoice.
                    showToast("请检查网络设置");
                    hideLoadingDialog();
                }

                @Override public void onComplete() {
                    hideLoadingDialog();
                }
            });
    }
}
