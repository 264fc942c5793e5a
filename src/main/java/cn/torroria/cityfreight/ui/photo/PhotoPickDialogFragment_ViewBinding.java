/*
 * Binds the photo dialog's four views to its fields and wires their clicks. Open gallery and take
 * photo call the permission-guarded click methods, while both the cancel text and the root frame
 * call cancelClick, so a tap on the backdrop also closes the dialog. The source view must already
 * contain all four ids, and unbind undoes every binding.
 */
package cn.torroria.cityfreight.ui.photo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class PhotoPickDialogFragment_ViewBinding implements Unbinder {
    private PhotoPickDialogFragment target;
    /**
     * The bound views are kept so unbind can detach their listeners.
     */
    private View view2131298021;
    private View view2131298113;
    private View view2131297844;
    private View view2131296746;

    public PhotoPickDialogFragment_ViewBinding(final PhotoPickDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, naming the field and method in
        // the message.
        view = Utils.findRequiredView(source, R.id.tv_open_gallery, "field 'mTvOpenGallery' and method 'openGalleryClick'");
        target.mTvOpenGallery = Utils.castView(view, R.id.tv_open_gallery, "field 'mTvOpenGallery'", TextView.class);
        view2131298021 = view;
        // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
        // quick double tap does not launch two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openGalleryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'mTvTakePhoto' and method 'takePhotoClick'");
        target.mTvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'mTvTakePhoto'", TextView.class);
        view2131298113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takePhotoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'cancelClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        view2131297844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_root, "field 'mFlRoot' and method 'cancelClick'");
        target.mFlRoot = Utils.castView(view, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
        view2131296746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoPickDialogFragment target = this.target;
        // A second unbind throws; clearing target first makes that check hold.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOpenGallery = null;
        target.mTvTakePhoto = null;
        target.mTvCancel = null;
        target.mFlRoot = null;

        // Listeners are removed so the views no longer hold the anonymous classes that reference
        // the fragment.
        view2131298021.setOnClickListener(null);
        view2131298021 = null;
        view2131298113.setOnClickListener(null);
        view2131298113 = null;
        view2131297844.setOnClickListener(null);
        view2131297844 = null;
        view2131296746.setOnClickListener(null);
        view2131296746 = null;
    }
}
