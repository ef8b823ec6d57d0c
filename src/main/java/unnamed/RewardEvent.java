package unnamed;

/**
 * EventBus event the main screen (com.syvetor.main.MainActivity) subscribes to (EventBusSubscriberIndex).
 */
public class RewardEvent {
}
