// Stand-in for TakePhoto (org.devio.takephoto.app): the library's base photo activity, a plain
// Activity here.
package org.devio.takephoto.app;

import android.app.Activity;

/**
 * Empty here, while TakePhoto's TakePhotoActivity implements TakeResultListener, creates its
 * TakePhoto through getTakePhoto and forwards lifecycle calls to it.
 */
public class TakePhotoActivity extends Activity {
}
