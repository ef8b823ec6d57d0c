package unnamed;

/** Answer of SessionManager2.bindUser: whether the bind request succeeded, and the error message if not. */
public interface BindCallback {
    void onResult(boolean success, String message);
}
