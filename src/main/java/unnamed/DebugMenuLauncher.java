/*
 * Opens the debug menu behind a runtime permission request. When the permission is granted, it
 * gathers debug models from the debug screens and the component provider into the
 * DebugModelManager singleton and flushes them. On denial it tells the user instead. The request
 * is assembled with the fluent PermissionUtils chain, and nothing runs until request() is called
 * at its end.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * Static entry point only; holds no state.
 */
public class DebugMenuLauncher {

	/**
	 * The same activity is passed to every model factory and to the denial dialog and toast.
	 */
	public static void openDebugMenu(Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[] {
                
        }, new byte[] {
        
        }))
        .rationale((transActivity, shouldRequest) -> {
            // Whenever a rationale is due, the request is repeated at once without explaining
            // anything first.
            shouldRequest.again(true);
        })
        .callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                
                DebugModel appInfoModel = InformationDisplay.getDebugModel(activity);
                
                DebugModel adModel =  new DebugCreateRoute().getDebugModel(activity);
                
                DebugModel debugCreateJump = new DebugCreateJump().getDebugModel(activity);
                
                DebugModel debugCreateJumpAd = new DebugCreateJumpAd().getDebugModel(activity);
                
                DebugModel debugCreateGetUserInfo = InformationEdit.getDebugModel(activity);

                // Models are handed to the manager in this fixed order. The first is built here,
                // with its only item coming from InformationEdit.createItem.
                DebugModelManager debugModelManager = DebugModelManager.getInstance(CommonHelper.getApplication()).addModel(DebugModel.newDebugModel(CommonHelper.getApplication(),StringDecoder.decode(new byte[] {
                        
                }, new byte[] {
                
                }))
                        .appendItem(InformationEdit.createItem(activity)))
                        .addModel(debugCreateJumpAd)
                        .addModel(appInfoModel)
                        .addModel(adModel)
                        .addModel(debugCreateJump)
                        .addModel(debugCreateGetUserInfo)
                        .addModel(FunctionSwitch.getDebugModel());

                // The component provider may have no debug model; it is added only when non-null,
                // after all the fixed ones.
                DebugModel componentManagerModel = ComponentManager.Companion.getInstance().getProvider().getDebugModel();
                if (componentManagerModel != null) {
                    debugModelManager.addModel(componentManagerModel);
                }

                // flush comes last so it sees every added model.
                debugModelManager.flush();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // A permanent denial also shows a confirm dialog; the toast below appears on every
                // denial.
                if (!permissionsDeniedForever.isEmpty()) {
                    CommonHelper.showConfirmDialog(activity, StringDecoder.decode(new byte[] {
                        
                    }, new byte[] {
                    
                    }), false);
                }

                ToastHelper2.showToast(activity, StringDecoder.decode(new byte[] {
                    
                }, new byte[] {
                
                }));
            }

        })
        .theme((activityTheme) -> {
            // Switches the permission request screen to full screen.
            ScreenUtils.setFullScreen(activityTheme);
        }).request();
	}
}
