/*
 * Requests one runtime permission. Once it is granted, two debug panels are registered; if it is
 * denied, the user is told.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionHelper2 {

    public static void requestDebugPermissions(Activity hostActivity) {
        // The rationale callback calls again(true) at once and shows nothing itself.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{},new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel networkModel = InformationDisplay.getDebugModel(hostActivity);
                        // The lambda delays SdkInformationDisplay until the model calls it.
                        DebugModel sdkModel = DebugModel.newDebugModel(
                                hostActivity,
                                StringDecoder.decode(new byte[]{},new byte[]{}),
                                () -> SdkInformationDisplay.getSdkInfo(hostActivity)
                        );
                        // The models go to the application-wide manager, and flush runs once after
                        // both are added.
                        DebugModelManager.getInstance(CommonHelper.getApplication())
                                .addModel(networkModel)
                                .addModel(sdkModel)
                                .flush();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // Only a permanent denial adds the dialog; the toast below appears on
                        // every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            CommonHelper.showConfirmDialog(hostActivity, StringDecoder.decode(new byte[]{},new byte[]{}), false);
                        }
                        ToastHelper2.showToast(hostActivity, StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
