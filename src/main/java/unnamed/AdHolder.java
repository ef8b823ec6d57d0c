package unnamed;

/**
 * The screen waiting behind the privacy-policy check (the splash): told the dialog's state
 * (0 shown, 1 agreed, 2 refused) and when it may go on.
 */
public interface AdHolder {
    void setStatus(int status);

    void complete();
}
