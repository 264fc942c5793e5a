/*
 * Carries the AuthStep3DialogFragment arguments in a Bundle under two fixed keys. The builder or
 * newAuthStep3DialogFragment writes them, and injectArguments reads them back into the fragment's
 * fields. The key strings on both sides must stay identical.
 */
package cn.torroria.cityfreight.ui.mine.certification.authentication.step3;

import android.os.Bundle;

import cn.torroria.cityfreight.bean.body.AuthenticationDriverBody;
import cn.torroria.cityfreight.bean.response.CarServiceLabelResult;

import java.util.ArrayList;

public final class AuthStep3DialogFragmentBuilder {
    /**
     * One Bundle per builder, so calling build twice attaches the same Bundle instance to both
     * fragments.
     */
    private final Bundle mArguments = new Bundle();

    public AuthStep3DialogFragmentBuilder(AuthenticationDriverBody authenticationDriverBody, ArrayList<CarServiceLabelResult.LabelsBean> carServiceList) {
        mArguments.putParcelable("authenticationDriverBody", authenticationDriverBody);
        mArguments.putSerializable("carServiceList", carServiceList);
    }

    public static AuthStep3DialogFragment newAuthStep3DialogFragment(AuthenticationDriverBody authenticationDriverBody, ArrayList<CarServiceLabelResult.LabelsBean> carServiceList) {
        return new AuthStep3DialogFragmentBuilder(authenticationDriverBody, carServiceList)
                .build();
    }

    public static final void injectArguments(AuthStep3DialogFragment fragment) {
        Bundle args = fragment.getArguments();
        // Throws when the fragment was created without arguments or either key is absent. A key
        // stored with a null value passes, because only key presence is checked.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (args.containsKey("authenticationDriverBody")) {
            fragment.mAuthenticationDriverBody = args.getParcelable("authenticationDriverBody");
        } else {
            throw new IllegalStateException("required argument authenticationDriverBody is not set");
        }
        if (args.containsKey("carServiceList")) {
            fragment.mCarServiceList = (ArrayList<CarServiceLabelResult.LabelsBean>) args.getSerializable("carServiceList");
        } else {
            throw new IllegalStateException("required argument carServiceList is not set");
        }
    }

    public AuthStep3DialogFragment build() {
        AuthStep3DialogFragment fragment = new AuthStep3DialogFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Overload that attaches the same arguments to a caller-supplied subclass instance.
     */
    public <F extends AuthStep3DialogFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
