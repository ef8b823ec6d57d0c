package unnamed;

/**
 * The config that ConfigStore2 keeps as one JSON string (fastjson bean); nothing reads its fields yet.
 */
public class AdConfig4 {
}
