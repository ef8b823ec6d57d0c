/*
 * Creates and shows Android toasts, reusing one static Toast for the show methods. showToast and
 * showToastWithDuration post work to the main thread through ThreadUtils2, lazily create the
 * shared Toast from the application context, then set its text and show it, so each call changes
 * the same Toast instance. makeToast and makeToastFromRes return a new Toast on every call without
 * storing it. On API 25 every Toast created here gets ToastHandlerHook.replaceHandler applied
 * before use.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {
    /**
     * Shared by both show methods and replaced only through setToast, so the duration chosen when
     * it was first built applies to all later shows.
     */
    private static Toast toast;
    
    /**
     * Returns its argument so the Toast can be stored and used in one expression; a Toast passed
     * in here does not get the API 25 hook.
     */
    public static Toast setToast(Toast toast1) {
        long nano1 = System.currentTimeMillis();
        toast = toast1;
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000850L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast1;
    }
    
    /**
     * 通过指定Context和提示信息创建一个标准的Toast。
     *
     * @param context  上下文
     * @param text     提示内容
     * @param duration 提示时间(长或短)
     * @return 返回能立即显示的Toast对象。
     */
    
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long nano1 = System.currentTimeMillis();
        Toast result = Toast.makeText(context, text, duration);
        // N_MR1 is API 25; only that version gets the handler replacement.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastHandlerHook.replaceHandler(result);
        }
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000850L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public static Toast getToast() {
        long nano1 = System.currentTimeMillis();
        Toast toast1 = toast;
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000850L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast1;
    }
    
    public static void showToastWithDuration(final Context context, final String charSequence, final boolean isLong) {
        long nano1 = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long nano3 = System.currentTimeMillis();
                // Checked again inside the class lock so only one Toast is built if two callers
                // reach this point together.
                if (ToastUtils2.getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (ToastUtils2.getToast() == null) {
                            // The application context keeps the long-lived static Toast from
                            // holding an Activity; isLong matters only on this first creation,
                            // later calls keep the existing duration.
                            ToastUtils2.setToast(Toast.makeText(context
                                    .getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastHandlerHook.replaceHandler(ToastUtils2.getToast());
                            }
                        }
                    }
                }
                // Text is replaced on every call before show, so the reused Toast displays the
                // latest message.
                ToastUtils2.getToast().setText(charSequence);
                ToastUtils2.getToast().show();
                long nano4 = System.currentTimeMillis();
                if (nano4 - nano3 > 1717489000850L) {
                    System.out.println((nano4 - nano3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000850L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 通过指定Context，字符串标识符和提示时间创建一个标准的Toast
     *
     * @param context  上下文
     * @param resId    提示内容
     * @param duration 提示时间(长或短)
     * @return 返回能立即显示的Toast对象。
     */
    
    public static Toast makeToastFromRes(Context context, @StringRes int resId, int duration) {
        long nano1 = System.currentTimeMillis();
        // The resource text is looked up on the calling thread and handed to makeToast, which
        // applies the API 25 hook too.
        Toast result = makeToast(context, context.getResources().getText(resId), duration);
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000850L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public static void showToast(final Context context, final String charSequence) {
        long nano1 = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long nano3 = System.currentTimeMillis();
                if (ToastUtils2.getToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (ToastUtils2.getToast() == null) {
                            // Unlike showToastWithDuration, a Toast first built here is always
                            // LENGTH_LONG, and that length then holds for both show methods.
                            ToastUtils2.setToast(Toast.makeText(context
                                    .getApplicationContext(), "", Toast.LENGTH_LONG));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastHandlerHook.replaceHandler(ToastUtils2.getToast());
                            }
                        }
                    }
                }
                ToastUtils2.getToast().setText(charSequence);
                ToastUtils2.getToast().show();
                long nano4 = System.currentTimeMillis();
                if (nano4 - nano3 > 1717489000850L) {
                    System.out.println((nano4 - nano3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long nano2 = System.currentTimeMillis();
        if (nano2 - nano1 > 1717489000850L) {
            System.out.println((nano2 - nano1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
