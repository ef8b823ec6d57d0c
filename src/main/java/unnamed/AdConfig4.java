package unnamed;

/**
 * The config that ConfigStore2 keeps as one JSON string (fastjson bean).
 */
public class AdConfig4 {
}
