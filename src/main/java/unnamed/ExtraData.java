package unnamed;

/**
 * Extra data that the main business service can hand to the main screen (none by default).
 */
public class ExtraData {
}
