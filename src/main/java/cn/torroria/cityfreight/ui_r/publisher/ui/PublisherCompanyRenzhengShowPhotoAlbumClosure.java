/*
 * Carries the arguments of one showPhotoAlbum call so the permission aspect can run
 * showPhotoAlbumBody later, when it proceeds.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Runs the body of showPhotoAlbum once the permission aspect proceeds.
public class PublisherCompanyRenzhengShowPhotoAlbumClosure extends AroundClosure {

    public PublisherCompanyRenzhengShowPhotoAlbumClosure(Object[] paramArrayOfObject) {
        super(paramArrayOfObject);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        // Slots are read in the order showPhotoAlbum built them. The boxed requestCode is unboxed
        // before the call, and null is returned because the method is void.
        Object[] arrayOfObject = this.state;
        PublisherCompanyRenzheng.showPhotoAlbumBody((PublisherCompanyRenzheng) arrayOfObject[0], arrayOfObject[1], Conversions.intValue(arrayOfObject[2]), (JoinPoint) arrayOfObject[3]);
        return null;
    }
}
