package unnamed;

/** Clock for dates shown or stored by the SDK: the device clock corrected to the server's (TimeWindowUtils). */
public final class ServerClock {

    private static final ServerClock INSTANCE = new ServerClock();

    private ServerClock() {
    }

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return TimeWindowUtils.getSyncedTime();
    }

    public long getCurrentTime() {
        return currentTimeMillis();
    }
}
