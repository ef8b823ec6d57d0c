package unnamed;

/**
 * EventBus event the main screen (com.syvetor.main.MainActivity) subscribes to, sticky (EventBusSubscriberIndex); its fields are not read anywhere.
 */
public class ConfigEvent {
}
