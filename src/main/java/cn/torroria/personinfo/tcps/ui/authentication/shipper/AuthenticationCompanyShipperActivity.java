/*
 * Company shipper verification screen; its layout hook returns 0 as the resource id.
 */
package cn.torroria.personinfo.tcps.ui.authentication.shipper;

import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * 货主认证（企业）
 */
public class AuthenticationCompanyShipperActivity extends BaseToolbarActivity {
    @Override
    protected int setLayoutResId() {
        return 0;
    }
}
