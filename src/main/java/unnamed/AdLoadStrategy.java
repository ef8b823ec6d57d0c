package unnamed;

/** Load strategy hook kept in AdConfig6 (setLoadStrategy / getLoadStrategyRef); nothing is asked of it yet. */
public interface AdLoadStrategy {
}
