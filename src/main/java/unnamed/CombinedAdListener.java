package unnamed;

public interface CombinedAdListener extends AdEventListener, AdStateListener {}
