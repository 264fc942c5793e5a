/*
 * AspectJ around-closure for the gallery click: its state holds the fragment at index 0 and the
 * join point at index 1, and run passes both to doOpenGalleryClick and returns null.
 */
package cn.torroria.cityfreight.ui.photo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenGalleryClickClosure extends AroundClosure {
    public OpenGalleryClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhotoPickDialogFragment.doOpenGalleryClick((PhotoPickDialogFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
