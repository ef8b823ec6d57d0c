/*
 * Requests one runtime permission through UtilCode's PermissionUtils, on behalf of the activity
 * given to the constructor. On denial, a toast is always shown, after a confirmation dialog if any
 * permission was denied permanently. On grant, a debug model built from the activity is added to
 * the DebugModelManager singleton and flushed. getRomTypeName, separately, maps the device prefix
 * from DeviceInfoHelper to a display string.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionRequester {

    private Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void requestPermission() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{},
            new byte[]{})).rationale((transActivity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // An empty permanent-denial list skips the dialog, leaving only the toast.
                if (!permissionsDeniedForever.isEmpty()) {
                    CommonHelper.showConfirmDialog(activity,
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                        false);
                }
                ToastHelper2.showToast(activity,
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onGranted(List<String> permissionsGranted) {
                // addModel must run before flush so that the new model is included in what gets
                // written.
                DebugModelManager.getInstance(CommonHelper.getApplication())
                    .addModel(
                        DebugModel.newDebugModel(CommonHelper.getApplication(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .appendItem(InformationEdit.createItem(activity)))
                    .flush();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }

    public static String getRomTypeName() {
        String type = DeviceInfoHelper.getPrefix(true);
        // The constant goes on the left of equals, so a null prefix falls through each comparison
        // to the empty result instead of throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        } else if (AdConfigConstants.configText45.equals(type)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        } else {
            // An unrecognised prefix gives an empty string, never null.
            return "";
        }
    }
}
