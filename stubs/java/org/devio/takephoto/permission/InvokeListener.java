// Stand-in for TakePhoto (org.devio.takephoto.permission): asked before each TakePhoto call
// whether it may run now.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
