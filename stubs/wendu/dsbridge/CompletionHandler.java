/** Stand-in for the DSBridge library's CompletionHandler: how a JS-called native method hands back its result. */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
