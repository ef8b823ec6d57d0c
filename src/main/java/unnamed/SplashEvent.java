package unnamed;

/**
 * EventBus event the splash screen (com.syvetor.main.view.SplashScreen) subscribes to (EventBusSubscriberIndex); its fields are not read anywhere.
 */
public class SplashEvent {
}
