package unnamed;

/**
 * EventBus event the main screen (com.syvetor.main.MainActivity) subscribes to, sticky (EventBusSubscriberIndex).
 */
public class AdLoadEvent {
}
