package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * Result of an Alipay sign-in.
 */
public interface AuthCallback2 {

    void onSuccess(AlipayAuthBean authBean);

    void onCancel();

    void onError(String message);
}
