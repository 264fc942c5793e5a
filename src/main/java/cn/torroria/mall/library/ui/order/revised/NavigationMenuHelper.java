/*
 * Builds a popup menu with two optional entries and shows it dropped down from an anchor view. The
 * visibility flags must be set before build, because build reads them once while inflating; later
 * setter calls change nothing until a new popup is built. The unread count may be set at any time
 * and reaches the badge once the badge exists. Each entry first closes the popup and then goes on
 * only if isLogin confirms sign-in.
 */
package cn.torroria.mall.library.ui.order.revised;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.ui.order.OrderWrapperDialogFragment;
import cn.torroria.mall.library.util.AuthUtil;

/**
 * The mall toolbar's drop-down menu: "消息" (the host's chat list, with the unread count) and
 * "我的订单" (the mall order pages). Both need a signed-in user; otherwise the host's sign-in page
 * opens. Configure with the setters, then build once, then show it under the toolbar icon.
 */
public class NavigationMenuHelper {

    private final Context mContext;
    private final FragmentManager mFragmentManager;
    /**
     * Read only in build; both default to false, so an item that is never set visible stays
     * hidden.
     */
    private boolean mMsgVisible;
    private boolean mMyOrderVisible;
    /**
     * Kept so a count set before build is shown as soon as the badge view is created.
     */
    private int mMsgCount;

    private PopupWindow mPopupWindow;
    private TextView mTvMsgCount;

    private NavigationMenuHelper(Context context, FragmentManager fragmentManager) {
        mContext = context;
        mFragmentManager = fragmentManager;
    }

    /**
     * The fragment manager shows the order pages.
     */
    public static NavigationMenuHelper create(Context context, FragmentManager fragmentManager) {
        return new NavigationMenuHelper(context, fragmentManager);
    }

    public void setMsgVisibility(boolean visible) {
        mMsgVisible = visible;
    }

    public void setMyOrderVisibility(boolean visible) {
        mMyOrderVisible = visible;
    }

    /**
     * Makes the popup with the items set visible so far.
     */
    public void build() {
        View content = LayoutInflater.from(mContext).inflate(R.layout.torroria_popup_navigation_menu, null);
        View msg = content.findViewById(R.id.ll_menu_msg);
        View myOrder = content.findViewById(R.id.tv_menu_my_order);
        // Kept for later setMsgCount calls; showMsgCount does nothing until this is set.
        mTvMsgCount = (TextView) content.findViewById(R.id.tv_menu_msg_count);
        msg.setVisibility(mMsgVisible ? View.VISIBLE : View.GONE);
        myOrder.setVisibility(mMyOrderVisible ? View.VISIBLE : View.GONE);
        showMsgCount();

        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AuthProvider auth = AuthUtil.getAuthProvider();
                if (isLogin(auth)) {
                    auth.showChatList();
                }
            }
        });
        myOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (isLogin(AuthUtil.getAuthProvider())) {
                    // The order pages open as a dialog on the given fragment manager, on the 全部
                    // tab.
                    OrderWrapperDialogFragment.newInstance().show(mFragmentManager, OrderWrapperDialogFragment.TAG);
                }
            }
        });

        // The popup is sized to its content, and the last argument makes it focusable.
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the menu close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * Shows the menu under anchor, its end edge aligned with the anchor's and moved by the offsets.
     */
    public void show(View anchor, int xOff, int yOff) {
        // show builds the popup on first use, so calling build is optional; calling build again
        // replaces both the popup and the badge view.
        if (mPopupWindow == null) {
            build();
        }
        mPopupWindow.showAsDropDown(anchor, xOff, yOff, Gravity.END);
    }

    /**
     * The unread chat messages; 0 hides the number.
     */
    public void setMsgCount(int count) {
        mMsgCount = count;
        showMsgCount();
    }

    private void showMsgCount() {
        if (mTvMsgCount == null) {
            return;
        }
        if (mMsgCount > 0) {
            // Counts above 99 are capped in the text, so 150 shows as 99+ and 5 as 5; 0 or a
            // negative count hides the badge.
            mTvMsgCount.setText(mMsgCount > 99 ? "99+" : String.valueOf(mMsgCount));
            mTvMsgCount.setVisibility(View.VISIBLE);
        } else {
            mTvMsgCount.setVisibility(View.GONE);
        }
    }

    private void dismiss() {
        // Does nothing when the popup was never built or is already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Returns false without a provider; when the user is signed out it also opens the host's
     * sign-in page, so callers only need to stop.
     */
    private boolean isLogin(AuthProvider auth) {
        if (auth == null) {
            return false;
        }
        if (!Boolean.TRUE.equals(auth.isLogin())) {
            auth.showLoginPage();
            return false;
        }
        return true;
    }
}
